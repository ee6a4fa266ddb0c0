/*
 * Opens a DateTimeDialog on the selected article of the active document when that article has a
 * marked box, then refreshes pending pages and suspends sync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

public class InsertDateTimeAction extends ResourceAction {

    public InsertDateTimeAction() {
        super("InsertDateTime");
    }

    public void actionPerformed(ActionEvent e) {
        applyDateTime(((AbstractButton) e.getSource()).isSelected());
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void applyDateTime(Object value) {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null && group.hasMarkedBox()) {
            new DateTimeDialog(group);
        }
        // Unlike the character-insert actions, the refresh and sync suspension run for any open
        // document, whether or not the dialog was opened.
        frame.getDocument().refreshPendingPages();
        frame.suspendSync();
    }
}
