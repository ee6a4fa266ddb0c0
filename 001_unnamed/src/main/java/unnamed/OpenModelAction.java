/*
 * Creates a new, untitled document from a model file. openModelDialog lets the user pick a model
 * and passes it to openModelFile. openModelFile applies the same single-document closing rules as
 * OpenDocumentAction and reads the model with EdzReader. It then gives the copy a path in the
 * documents folder under a new title. It returns the new frame, or null when nothing was opened.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.apache.commons.io.FilenameUtils;

public class OpenModelAction extends ResourceAction {
    public OpenModelAction() {
        super("OpenModel");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        openModelDialog(null);
    }

    /**
     * title may be null, in which case openModelFile generates one.
     */
    public static void openModelDialog(String title) {

        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("OpenModel.DialogTitle"));
        File directory = MainApp.getDocumentsDir();
        if (directory != null) {
            chooser.setCurrentDirectory(directory.getPath());
        }

        chooser.addFileFilter(FileFilters2.MODELS);
        if (chooser.getDialogComponent() instanceof JFileChooser) {
            chooser.setAccessory(new FilePreviewPanel((JFileChooser) chooser.getDialogComponent()));
        }

        if (chooser.showOpenDialog() == JFileChooser.APPROVE_OPTION) {
            openModelFile(title, chooser.getSelectedFile().getPath());
        }
    }

    public static DocumentFrame openModelFile(String title, String path) {

        if (path == null) {
            return null;
        }

        // Single-document handling matches OpenDocumentAction.openFile: frames are closed in turn,
        // and a Cancel or a surviving frame aborts the open.
        if (!Preferences.getBoolean("General.isMDIEnabled", true)) {
            JInternalFrame frames[] = Main.getMainFrame().getDocumentFrames();

            for (int i = 0; i < frames.length; i++) {
                final DocumentFrame docFrame = (DocumentFrame) frames[i];
                docFrame.display();
                int choice = CloseDocumentAction.closeDocument();
                if (choice == JOptionPane.CANCEL_OPTION) {
                    return null;
                }
            }

            if (Main.getMainFrame().getDocumentFrames().length > 0) {
                return null;
            }
        }

        // Busy state is set here and is cleared again on each return below.
        Dialogs.setBusy(Main.getMainFrame(), true);

        if (title == null || title.length() == 0) {
            title = Main.getApp().newDocumentTitle();
        }

        // Path of the new document created from the model
        String docPath = Preferences.getString("Directory.Documents", AppPaths.homeDir) + File.separator + title;
        // For example, a Directory.Documents of /data/docs and a title of Doc3 give
        // /data/docs/Doc3, normalized so it can match frame titles.
        docPath = FilenameUtils.normalize(docPath);

        if (Main.getApp().hasFrameTitled(docPath)) {
            int choice = JOptionPane.showOptionDialog(Main.getMainFrame(),
                    Messages2.get("OpenDocument.IsAllreadyOpen"),
                    Messages2.get("OpenDocument.IsOpen") + " : " + docPath,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null, null, null);
            // Answer 1 (No) cancels. Any other result, including closing the dialog, opens another
            // frame under the same title.
            if (choice == 1) {
                Dialogs.setBusy(Main.getMainFrame(), false);
                return null;
            }
        }

        Document2 document = EdzReader.read(path);
        if (document == null) {
            Dialogs.showError(Messages2.get("OpenModel.Error") + " : " + path);
            Dialogs.setBusy(Main.getMainFrame(), false);
            return null;
        }

        // The copy gets the new path in place of the model's path, and its author, subject and
        // code are cleared.
        document.setPath(docPath);
        document.setAuthor("");
        document.setSubject("");
        document.setCode("");

        if (AppInfo.isRestricted()) {
            document.getPageSequence().setFillMode(1);
        }

        document.getUndoManager().setInTransaction(true);
        Main.getMainFrame().updateMode(1);

        DocumentFrame docFrame = new DocumentFrame(document);
        docFrame.setTitle(docPath);
        Main.getMainFrame().addDocument(docFrame);
        docFrame.suspendSync();
        Dialogs.setBusy(Main.getMainFrame(), false);
        return docFrame;
    }
}
