/*
 * Opens the search dialog for the active document only when a document is open and has a selected
 * group; otherwise nothing happens, and the main frame then re-applies its state to the active
 * document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SearchAction extends ResourceAction {

    public SearchAction() {
        super("Search");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        search();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void search() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame != null) {
            if (frame.getSelectedGroup() != null) {
                new SearchDialog();
            }
        }
    }
}
