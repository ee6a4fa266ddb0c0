/*
 * Toggles a page-number setting from a selectable button. The button's selected state goes to the
 * "InsertNumPage" control and to the main frame's applied style. That style is then inserted as a
 * start style into the selected article when the article has a marked box.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

public class InsertNumPageAction extends ResourceAction {

    public InsertNumPageAction() {
        super("InsertNumPage");
    }

    public void actionPerformed(ActionEvent e) {
        applyNumPage(((AbstractButton) e.getSource()).isSelected());
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * The control and applied style change for any open document; only the insertion, page refresh
     * and sync suspension depend on a marked box.
     */
    public static void applyNumPage(Object value) {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Main.getMainFrame().setControlValue("InsertNumPage", value);
        Main.getMainFrame().getAppliedStyle().setValue(ValueConverter.toBoolean(value));
        Article group = frame.getSelectedGroup();

        if (group != null && group.hasMarkedBox()) {
            group.insertStartStyle(Main.getMainFrame().getAppliedStyle());
            frame.getDocument().refreshPendingPages();
            frame.suspendSync();
        }
    }
}
