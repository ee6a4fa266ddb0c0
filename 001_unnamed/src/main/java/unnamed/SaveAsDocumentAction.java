/*
 * Asks for a new file name for the active document, stores it as the document's path and saves
 * through SaveDocumentAction. Returns true when there is no document or the dialog is cancelled,
 * and otherwise returns the result of the save.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

public class SaveAsDocumentAction extends ResourceAction {
    public SaveAsDocumentAction() {
        super("SaveAsDocument");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        saveAsDocument();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static boolean saveAsDocument() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return true;
        }

        Document2 doc = docFrame.getDocument();
        String path = doc.getPath();// Is defined when opening or saving a document
        // An unsaved document has no path, so its frame title is offered as the starting name.
        if (path == null) {
            path = docFrame.getTitle();
        }

        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("SaveAsDocument.DialogTitle"));
        chooser.setCurrentDirectory(Preferences.getString("Directory.Documents", AppPaths.homeDir));
        chooser.setSelectedFile(path);
        chooser.addFileFilter(FileFilters2.MODELS);
        chooser.addFileFilter(FileFilters2.EDC_DOCUMENTS);
        chooser.addFileFilter(FileFilters2.EDZ_DOCUMENTS);

        if (chooser.showSaveDialog() == JFileChooser.APPROVE_OPTION) {

            path = chooser.getSelectedFile().getPath();
            String ext = UnitUtils.extensionOf(path);
            // Names ending in .edc, .edz or .mdz are kept as they are; anything else gets .edz
            // added, so letter becomes letter.edz.
            if (!"edc".equalsIgnoreCase(ext) && !"edz".equalsIgnoreCase(ext) && !"mdz".equalsIgnoreCase(ext)) {
                path = path + ".edz";
            }

            // Unlike SaveArticleAction, this leaves the new path on the document after saving,
            // whether or not the save succeeds.
            doc.setPath(path);
            return SaveDocumentAction.saveDocument();
        }
        return true;
    }
}
