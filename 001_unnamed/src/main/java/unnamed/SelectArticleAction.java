/*
 * Uses the same mode dispatch as select-all but with two cases: mode 0 reselects the frame's
 * groups and mode 1 resets the selected group's cursor. Other modes, or no open document, do
 * nothing before the main frame re-applies its state.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SelectArticleAction extends ResourceAction {

    public SelectArticleAction() {
        super("SelectArticle");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        selectArticle();
        Main.getMainFrame().applyToActiveDocument();

    }

    public static void selectArticle() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        switch (Main.getMainFrame().getMode()) {
            case 0:
                frame.reselectGroups();
                break;
            case 1:
                if (frame.getSelectedGroup() != null) {
                    frame.getSelectedGroup().resetCursor();
                }
                break;
        }
    }
}
