/*
 * Runs on its own thread to find an application update, download it and offer to install it. run
 * first checks the time since the last check. It then reads a package list from the first
 * configured server that answers and picks the package whose version range contains the running
 * version. It downloads that package and, once the file is on disk, queues a prompt on the Swing
 * event thread that calls back into executeInstaller. Servers are taken from urls, filled by
 * addUrl.
 */
package unnamed;

import com.cytenia.edoc.VersionInfo;
import com.cytenia.edoc.Main;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateChecker extends Thread {

    private static final Logger LOG = LoggerFactory.getLogger(UpdateChecker.class);
    private String baseUrl;
    /**
     * Appended to each server string as-is, with no separator added, to form the list location.
     */
    private String urlSuffix;
    private ArrayList<String> urls;

    public UpdateChecker(String baseUrl, String updateFileName) {
        this.baseUrl = baseUrl;
        this.urlSuffix = updateFileName;
        urls = new ArrayList<String>();
    }

    public void addUrl(String url) {
        urls.add(url);
    }

    @Override
    public void run() {
        UpdatePackage updatePkg = fetchPackage();

        if (updatePkg != null) {
            applyPackage(updatePkg);
        }
    }

    private void applyPackage(UpdatePackage updatePkg) {
        try {
            LOG.info("Updating package");
            updatePkg.update();
            File file = updatePkg.getFile();
            if (file != null && file.exists()) {
                // invokeLater moves the confirmation dialog onto the Swing event thread, because
                // this method runs on the checker thread.
                SwingUtilities.invokeLater(new UpdatePromptTask(this, file));
            }
        } catch (Exception ex) {
            LOG.warn("Unable to update package: " + updatePkg.getName(), ex);
        }
    }

    private UpdatePackage fetchPackage() {

        if (isTimeToCheck()) {

            ArrayList<UpdatePackage> packages = readUpdateList();
            if (packages != null) {
                return selectPackage(packages);
            } else {
                LOG.info("The update XML file cannot be read on the server");
            }

        } else {
            LOG.info("The delay between updates is too short");
        }

        return null;
    }

    private boolean isTimeToCheck() {

        boolean isTime = false;

        // frequency in milliseconds (default = once per week)
        long last = Preferences.getLong("Update.Last", 0);
        long freq = Preferences.getLong("Update.Delay", 604800000L);
        long now = System.currentTimeMillis();

        // is it time to check?
        if ((now - last) > freq) {
            isTime = true;
            // The timestamp is stored as soon as a check is due and before any download, so a
            // failed check still waits a full delay. A stored Last of 0 makes the first run always
            // due.
            Preferences.setLong("Update.Last", now);
        }

        return isTime;
    }

    private ArrayList<UpdatePackage> readUpdateList() {

        // Servers are tried in order, and a download or URL failure moves on to the next. The
        // first list that downloads is returned even if parsing gave null; an empty urls list
        // gives null.
        for (int i = 0; i < urls.size(); i++) {
            File file = null;
            try {
                // append the update file name to the server address
                String name = urls.get(i) + urlSuffix;

                Downloader downloader = new Downloader(new URL(name));
                file = downloader.downloadToTempFile();
                
                // get a list of update packages
                ArrayList<UpdatePackage> packages = UpdateXmlReader.parseUrl(file.toURL());

                return packages;

            } catch (Exception ex) {
                LOG.warn("", ex);
            } finally {
                if (file != null) {
                    // The temporary file is deleted after parsing, whether parsing succeeded or
                    // not.
                    file.delete();
                }
            }
        }

        return null;
    }

    private UpdatePackage selectPackage(ArrayList<UpdatePackage> packages) {

        // The running version is compared as a double, for example 2.5; a version that cannot be
        // parsed becomes 0.0.
        double ver = ValueConverter.toDouble(VersionInfo.getVersion(), 0.0);

        for (int i = 0; i < packages.size(); i++) {
            UpdatePackage updatePkg = packages.get(i);

            // The range excludes its maximum. With version 2.5, a package from 2.0 to 2.5 is
            // skipped and one from 2.5 to 3.0 is chosen. The first match in list order wins.
            if (ver >= updatePkg.getMinVersion() && ver < updatePkg.getMaxVersion()) {
                return updatePkg;
            }
        }

        LOG.info("No update package available for this version");

        return null;
    }

    /**
     * Called from UpdatePromptTask on the event thread. On Windows, an .exe file is started
     * directly once the document closes without cancel, and the application then quits. Every
     * other case goes through openFile.
     */
    void executeInstaller(File file) {
        LOG.info("AutoUpdater.execute() - Executing " + file.getPath());
        try {
            if (SystemUtils.IS_OS_WINDOWS) {
                if (file.getPath().toLowerCase().endsWith(".exe")) { // windows Installer
                    if (CloseDocumentAction.closeDocument() != JOptionPane.CANCEL_OPTION) {
                        ProcessRunner.executeAsync(file.getPath());
                        Main.getApp().quit();
                    }
                } else {
                    openFile(file);
                }
            } else if (SystemUtils.IS_OS_MAC_OSX) {
                openFile(file);
            } else {
                openFile(file);
            }
        } catch (Exception ex) {
            LOG.warn("Unable to execute: " + file.getPath(), ex);
            Dialogs.showError(Messages2.get("AutoUpdater.ExecFailed"));
        }
    }

    /**
     * Shows an AutoUpdateDialog for the path. If the file no longer exists afterwards, the user is
     * asked to quit, which happens only if closing the document is not cancelled.
     */
    private void openFile(File file) {
        new AutoUpdateDialog(file.getPath());
        if (!file.exists()) {
            if (Dialogs.confirm(Main.getMainFrame(), Messages2.get("AutoUpdater.Quit"),
                    Messages2.get("AutoUpdater.CloseApplication"), 400)) {
                if (CloseDocumentAction.closeDocument() != JOptionPane.CANCEL_OPTION) {
                    Main.getApp().quit();
                }
            }
        }
    }
}
