package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every AutoSave.Period minutes, while AutoSave.Enabled is set, writes each open document with
 * unsaved changes as name_yyyyMMdd-HHmmss.edz into the autosave directory, keeping the
 * AutoSave.MaxFiles newest copies of each name. The documents themselves are left as they are.
 */
class AutoSaveTask implements Runnable {
    private static final Logger logger = LoggerFactory.getLogger(AutoSaveTask.class);

    public void run() {
        // Counted minute by minute, so a new period applies without waiting for the old one.
        int minutes = 0;
        while (true) {
            try {
                Thread.sleep(60000L);
                if (++minutes >= Preferences.getInt("AutoSave.Period", 10)
                        && Preferences.getBoolean("AutoSave.Enabled", false) && Main.getMainFrame() != null) {
                    minutes = 0;
                    // The documents are written on the event thread, where they are edited.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            saveChanged();
                        }
                    });
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                logger.warn("", e);
            }
        }
    }

    void saveChanged() {
        String dirName = Preferences.getString("Directory.AutoSave");
        File dir = new File(dirName == null || dirName.trim().length() == 0 ? MainApp.userDataDir + "autosave" : dirName);
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
        JInternalFrame[] frames = Main.getMainFrame().getDocumentFrames();
        for (int i = 0; i < frames.length; i++) {
            DocumentFrame frame = (DocumentFrame) frames[i];
            if (!frame.isSyncSuspended()) {
                continue;
            }
            String path = frame.getDocument().getPath();
            String name = UnitUtils.baseNameOf(path == null || path.length() == 0 ? frame.getTitle() : path);
            try {
                new ZipXmlWriter(frame.getDocument()).export(new File(dir, name + "_" + stamp + ".edz").getPath());
            } catch (Exception e) {
                logger.warn(name, e);
            }
            removeOldCopies(dir, name);
        }
    }

    private static void removeOldCopies(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        int keep = Preferences.getInt("AutoSave.MaxFiles", 10);
        for (int i = files.length - 1; i >= 0; i--) {
            String n = files[i].getName();
            if (n.startsWith(name + "_") && n.endsWith(".edz") && n.length() == name.length() + 20 && keep-- <= 0) {
                files[i].delete();
            }
        }
    }
}
