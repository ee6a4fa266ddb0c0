/*
 * Action that opens a BorderEditor on the active document's selected group, then suspends that
 * frame's sync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class InsertArrayAction extends ResourceAction {

    public InsertArrayAction() {
        super("InsertArray");
    }

    public void actionPerformed(ActionEvent e) {
        insertArray();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Open the array editor for the selected group.
     */
    public static void insertArray() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if( documentFrame == null )
            return;

        Article group = documentFrame.getSelectedGroup();
        // Needs a selected group with a marked box; otherwise it returns without opening the
        // editor or suspending sync.
        if( group == null || !group.hasMarkedBox())
            return;

        new BorderEditor(group);
        documentFrame.suspendSync();
    }
}
