/*
 * Select-all whose effect depends on the main frame mode: mode 0 selects everything on the pages,
 * mode 1 resets the cursor of the selected group, and mode 2 selects linked items on the pages.
 * Any other mode, or no open document, does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SelectAllAction extends ResourceAction {

    public SelectAllAction() {
        super("SelectAll");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        selectAll();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void selectAll() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        switch (Main.getMainFrame().getMode()) {
            case 0:
                frame.selectAllOnPages();
                break;
            case 1:
                if (frame.getSelectedGroup() != null) {
                    frame.getSelectedGroup().resetCursor();
                }
                break;
            case 2:
                frame.selectLinkedOnPages();
                break;
        }
    }
}
