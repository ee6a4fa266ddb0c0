/*
 * Browse-button handler for OpenDocumentPage. It shows a document file chooser and, when a file is
 * chosen, copies the chosen path into both the page's text field and the shared wizard attributes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener implements ActionListener {
    final KeyboardTextField pathField;
    final OpenDocumentPage owner;

    BrowseListener(OpenDocumentPage page, KeyboardTextField field) {
        super();
        this.owner = page;
        this.pathField = field;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("OpenDocument.DialogTitle"));
        // The chooser starts in the remembered documents directory, or in the home directory when
        // none is stored.
        chooser.setCurrentDirectory(Preferences.getString("Directory.Documents", AppPaths.homeDir));
        chooser.addFileFilter(FileFilters2.documentFilter);
        int status = chooser.showOpenDialog();
        // Only a return of 0 counts as a choice. The "OpenFile" attribute set here is what
        // OpenDocumentPage.canFinish later reads.
        if (status == 0) {
            this.pathField.setText(chooser.getSelectedFile().getPath());
            this.owner.setAttribute("OpenFile", chooser.getSelectedFile().getPath());
        }
    }
}
