/*
 * Toggles a box-break setting from a selectable button. The button's selected state goes to the
 * "InsertBoxBreak" control and to the main frame's applied style. That style is then inserted as
 * an end style into the selected article when the article has a marked box.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

public class InsertBoxBreakAction extends ResourceAction {

    public InsertBoxBreakAction() {
        super("InsertBoxBreak");
    }

    public void actionPerformed(ActionEvent e) {
        setBoxBreak(((AbstractButton) e.getSource()).isSelected());
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * The control and applied style are updated whenever a document is open, even when no marked
     * box exists to receive the style.
     */
    public static void setBoxBreak(Object value) {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Main.getMainFrame().setControlValue("InsertBoxBreak", value);
        Main.getMainFrame().getAppliedStyle().setValue(ValueConverter.toBoolean(value));
        Article group = frame.getSelectedGroup();

        if (group != null && group.hasMarkedBox()) {
            group.insertEndStyle(Main.getMainFrame().getAppliedStyle());
            frame.getDocument().refreshPendingPages();
            frame.suspendSync();
        }
    }
}
