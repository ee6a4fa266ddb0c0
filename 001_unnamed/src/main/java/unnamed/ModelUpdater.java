/*
 * Keeps a local model directory in step with a remote zip file. performUpdate compares the number
 * on the first line of a local "<name>_models.version" file with the same file fetched from the
 * update URL. When the remote number is higher, it zips the directory into a rollback file,
 * downloads the new zip, empties the directory and unzips into its parent. status records the
 * outcome: 1 while running in the background, 2 when up to date or updated, 3 on failure, and 4 on
 * the cancelled branch. startUpdate runs the work on a ModelUpdateThread while a DirUpdateDialog
 * is shown; runUpdate(false) runs it on the caller's thread. Every finished path deletes the
 * rollback zip, so one found at the start is restored before anything else.
 */
package unnamed;

import com.cytenia.edoc.MainApp;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelUpdater {

    private static final Logger log = LoggerFactory.getLogger(ModelUpdater.class);
    /**
     * Assigned only in startBackgroundUpdate, so in direct runs downloadTo registers a null
     * listener.
     */
    private DirUpdateDialog worker;
    private double localVersion = 0.0;
    private int status = 0;
    private boolean cancelled = false;
    private URL remoteZipUrl;
    private File zipFile;
    private File rollbackFile;
    private File modelDir;
    private double remoteVersion;
    private File localVersionFile;
    private URL remoteVersionUrl;

    /**
     * updateUrl is joined directly to the file names, so it must end with a separator. The zip and
     * rollback files sit in modelDir's parent, outside the directory, so cleaning modelDir does
     * not delete them.
     */
    public ModelUpdater(String modelName, File modelDir, String updateUrl) throws MalformedURLException {
        this.modelDir = modelDir;
        localVersionFile = new File(modelDir, modelName + "_models.version");
        remoteVersionUrl = new URL(updateUrl + modelName + "_models.version");
        remoteZipUrl = new URL(updateUrl + modelName + "_models.zip");
        zipFile = new File(modelDir.getParentFile(), modelName + "_models.zip");
        rollbackFile = new File(modelDir.getParentFile(), modelName + "_rollback.zip");

    }

    /**
     * Update the directory (using a Thread and a Dialog)
     *
     * @return the status of the updater
     */
    public int startUpdate() {
        return runUpdate(true);
    }

    /**
     * Run update according to flag
     *
     * @param withDialog run in a background thread with a dialog
     * @return the status of the updater
     */
    public int runUpdate(boolean withDialog) {
        return withDialog ? startBackgroundUpdate() : performUpdate();
    }

    private int startBackgroundUpdate() {
        final Thread thread = new ModelUpdateThread(this);
        // status is set to 1 before the thread starts, so the update reads as in progress from the
        // outset.
        status = 1;
        // The dialog is the download's listener, so it exists before the thread starts.
        worker = new DirUpdateDialog(this);
        thread.start();
        worker.show();
        return status;
    }

    final int performUpdate() {

        // Reset on each run so that a flag left from an earlier run does not abort this one.
        cancelled = false;

        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }

        if (rollbackFile.exists()) {
            log.info("Rollback file found in  " + modelDir);
            rollbackFrom(rollbackFile, modelDir);
        }

        //Compare client and remote version
        log.info("Comparing model local and remote version");

        // A missing or unreadable local file counts as version 0.0, while a failed remote check
        // gives -1. Because -1 is never above a local version of 0.0 or more, a failed check skips
        // the update. Example: no local file (0.0) and remote 1.2 leads to an update.
        localVersion = readVersion(localVersionFile, 0.0);
        remoteVersion = readRemoteVersion(remoteVersionUrl, -1);

        if (remoteVersion <= localVersion) {
            log.info("The model local version " + localVersion + " is up to date.");
            status = 2;
            return status;
        }

        log.info("Updating " + modelDir + " from " + localVersion + " to " + remoteVersion);

        // Creating rollback
        try {
            log.info("Creating " + rollbackFile + " backup File");
            // The backup is taken before anything is changed, so a later failure can restore the
            // old contents.
            ZipUtils.zipFile(modelDir, rollbackFile);
            // Checked once the backup exists; this branch deletes the backup before returning
            // status 4.
            if (cancelled) {
                log.info("Updating " + modelDir + " was canceled");
                if (rollbackFile.exists()) {
                    rollbackFile.delete();
                }
                status = 4;
                return status;
            }
        } catch (Exception e) {
            log.warn("", e);
            if (rollbackFile.exists()) {
                rollbackFile.delete();
            }
            status = 3;
            return status;
        }

        // Download zip file
        try {
            // A failed download has not touched modelDir yet, so only the backup and any partial
            // zip are removed.
            downloadTo(remoteZipUrl, zipFile);
        } catch (IOException e1) {

            log.info("Cleaning model directory " + modelDir);
            if (rollbackFile.exists()) {
                rollbackFile.delete();
            }
            if (zipFile.exists()) {
                zipFile.delete();
            }
            status = 3;
            return status;
        }

        // Unzip
        try {
            log.info("Cleaning model directory " + modelDir);
            // The directory is emptied first so that files missing from the new release do not
            // remain. The zip is extracted into modelDir's parent, the same place the backup is
            // restored into.
            FileUtils.cleanDirectory(modelDir);

            log.info("Unzipping " + remoteZipUrl);
            ZipUtils.unzip(zipFile, modelDir.getParentFile());
            if (zipFile.exists()) {
                zipFile.delete();
            }
        } catch (Exception e) {
            log.warn("", e);
            // An extraction failure restores the backup taken earlier before reporting status 3.
            rollbackFrom(rollbackFile, modelDir);
            if (zipFile.exists()) {
                zipFile.delete();
            }
            status = 3;
            return status;
        }

        // Roll back if canceled, else drop the backup
        if (cancelled) {
            rollbackFrom(rollbackFile, modelDir);
            log.info("Updating " + modelDir + " was canceled");
            status = 4;
        } else {
            // Deleting the backup on success keeps the next run from restoring it at the start.
            rollbackFile.delete();
            log.info(modelDir + " was successfully updated");
            status = 2;
        }

        return status;
    }

    /**
     * Registers the dialog field as the download's listener before the transfer starts.
     */
    public void downloadTo(URL remote, File local) throws IOException {

        System.out.println("AutoUpdatePkg.update() - updating " + remote);

        final Downloader downloader = new Downloader(remote);
        downloader.addListener(worker);
        downloader.downloadTo(local);
    }

    /**
     * Fallback used when the rollback zip cannot be restored: if MainApp.sharedModelsDir exists,
     * modelDir is deleted and replaced with a copy of it. Errors here are only logged.
     */
    private void rollback2() { // Rollback from old model dir

        final File bckDir = new File(MainApp.sharedModelsDir);
        log.info("rollback() - rollbacking from  " + bckDir);

        try {
            if (bckDir.exists()) {
                FileUtils.forceDelete(modelDir);
                FileUtils.copyDirectory(bckDir, modelDir);
            }
        } catch (Exception e1) {
            log.warn("rollback() - ", e1);
        }
    }

    /**
     * Empties directory, extracts the backup into its parent, and deletes the backup. On an
     * IOException the backup is still deleted and rollback2 is tried instead.
     */
    private void rollbackFrom(File backup, File directory) {
        try {
            log.info("rollback() - cleaning directory " + directory);
            FileUtils.cleanDirectory(directory);

            log.info("rollback() - Rollbacking from " + backup);
            ZipUtils.unzip(backup, directory.getParentFile());
            backup.delete();
            System.exit(1);
        } catch (IOException e1) {
            backup.delete();
            log.warn("rollback(bckFile)", e1);
            rollback2();
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the first line is parsed as a double. An empty, missing or non-numeric file returns
     * defaultVersion; for example "1.5" gives 1.5 and "v1.5" gives the default.
     */
    static public double readVersion(File file, double defaultVersion) {

        try {
            final List lines = FileUtils.readLines(file);
            if (lines.size() > 0) {
                defaultVersion = Double.parseDouble((String) lines.get(0));
            }
        } catch (NumberFormatException e) {
            log.info("getVersion() - " + e.getMessage());
        } catch (IOException e) {
            log.info("getVersion() - " + e.getMessage());
        }

        return defaultVersion;
    }

    /**
     * The version file is downloaded to a temporary file, read with readVersion and then deleted.
     * A download failure returns defaultVersion.
     */
    static public double readRemoteVersion(URL remoteVersionFile, double defaultVersion) {
        try {
            final File tmpVersionFile = Downloader.download(remoteVersionFile);
            defaultVersion = readVersion(tmpVersionFile, defaultVersion);
            tmpVersionFile.delete();
        } catch (IOException e) {
            log.info("getVersion() - " + e.getMessage());
        }
        return defaultVersion;
    }
}
