/*
 * Saves the active document to its path by exporting to a temporary file in the same folder and
 * then swapping it into place, optionally keeping a backup of the previous file. saveDocument
 * returns true when there is nothing to save or the write succeeds, and false on any failure; a
 * document without a path is handed to the save-as action instead. The writer is chosen from the
 * file extension, and unknown extensions get ".edz" appended. Every return after setBusy(true)
 * resets the busy state first, and only a successful save adds the file to the recent list, marks
 * the document saved and resumes frame syncing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.VersionInfo;
import com.cytenia.edoc.MainApp;

public class SaveDocumentAction extends ResourceAction {

    private static final Logger logger = LoggerFactory.getLogger(SaveDocumentAction.class);

    public SaveDocumentAction() {
        super("SaveDocument");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        saveDocument();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static boolean saveDocument() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            // With no open document there is nothing to save, which counts as success.
            return true;
        }

        Document2 doc = frame.getDocument();
        String filename = doc.getPath();
        if (filename == null || filename.length() == 0) {
            return SaveAsDocumentAction.saveAsDocument();
        }

        Dialogs.setBusy(Main.getMainFrame(), true);

        Exporter exporter;
        filename = FilenameUtils.normalize(filename);

        // Examples: "report.edc" gets the XML writer; "report.edz" or "report.mdz" gets the zip
        // writer; "report.txt" is saved as "report.txt.edz" with the zip writer.
        String ext = UnitUtils.extensionOf(filename);
        if ("edc".equalsIgnoreCase(ext)) {
            exporter = new XmlDocumentWriter(doc);
        } else if ("edz".equalsIgnoreCase(ext)) {
            exporter = new ZipXmlWriter(doc);
        } else if ("mdz".equalsIgnoreCase(ext)) {
            exporter = new ZipXmlWriter(doc);
        } else {
            filename = filename + ".edz";
            exporter = new ZipXmlWriter(doc);
        }

        // Document path and window titles take the final name, including any appended extension,
        // before writing starts, so they already show it if a later step fails.
        doc.setPath(filename);
        frame.setTitle(filename);
        String title = AppInfo.getProductName() + " " + VersionInfo.getDisplayVersion();
        if (DemoMode.isDemo()) {
            title = title + " - Demo";
        }
        Main.getMainFrame().setTitle(title + " - " + frame.getTitle());

        File file = new File(filename);
        File tmp = null;
        try {
            // The temporary file is created beside the target so the final move stays in the same
            // directory; deleteOnExit removes it if it is left behind.
            tmp = File.createTempFile("tmp_", ".edz", file.getParentFile());
            tmp.deleteOnExit();
            exporter.export(tmp.getPath());
        } catch (Exception ex) {
            logger.warn("", ex);
            if (tmp != null && tmp.exists()) {
                tmp.delete();
            }
            Dialogs.setBusy(Main.getMainFrame(), false);
            Dialogs.showError(Messages2.get("SaveDocument.Error") + " : " + filename);
            return false;
        }

        try {
            // A backup is made only when the preference is on and an older file exists; an
            // existing backup is deleted first so the move can take its place.
            if (Preferences.getBoolean("BackupSave.Enabled", false) && file.exists()) {
                File backup = UnitUtils.backupFile(file);
                if (backup.exists()) {
                    backup.delete();
                }
                FileUtils.moveFile(file, backup);
            }
        } catch (Exception ex) {
            logger.warn("", ex);

            // On a backup failure the user decides: Yes (0) goes on without a backup, while No
            // (1), Cancel (2) or closing the dialog (-1) deletes the temporary export and abandons
            // the save.
            int retVal = JOptionPane.showOptionDialog(
                    Main.getMainFrame(),
                    Messages2.get("Backup.Error"),
                    Messages2.get("Backup.ErrorTitle"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,
                    null,
                    null);

            switch (retVal) {
                case -1:
                case 1:
                case 2:
                    if (tmp != null && tmp.exists()) {
                        tmp.delete();
                    }
                    Dialogs.setBusy(Main.getMainFrame(), false);
                    return false;
                default:
            }
        }

        // The old file is moved aside first, because FileUtils.moveFile fails when the target exists.
        File old = null;
        try {
            // The old file moves to a fresh temporary name, created and then deleted just to get a
            // unique name, and is removed only after the new file is in place.
            if (file.exists()) {
                old = File.createTempFile("old_", ".edz", file.getParentFile());
                old.delete();
                FileUtils.moveFile(file, old);
            }
            FileUtils.moveFile(tmp, file);
            if (old != null) {
                old.delete();
            }
        } catch (Exception ex) {
            logger.warn("", ex);
            // On failure the old content is restored from its temporary name, replacing any
            // partial target, and the temporary export is removed.
            if (old != null && old.exists()) {
                if (file.exists()) {
                    file.delete();
                }
                old.renameTo(file);
            }
            if (tmp != null && tmp.exists()) {
                tmp.delete();
            }
            Dialogs.setBusy(Main.getMainFrame(), false);
            Dialogs.showError(Messages2.get("SaveDocument.Error") + " : " + filename);
            return false;
        }

        Dialogs.setBusy(Main.getMainFrame(), false);

        MainApp.addRecentFile(filename);
        doc.markSaved();
        frame.resumeSync();

        return true;
    }
}
