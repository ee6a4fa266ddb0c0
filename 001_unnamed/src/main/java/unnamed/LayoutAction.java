/*
 * Sets the page layout mode of the active document from a combo box choice or a button label. The
 * value is converted to an int and handed to the page sequence. The "LayoutSimple" and
 * "LayoutDouble" toggles are then set to match the mode, and the frame's layout size is
 * recomputed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class LayoutAction extends ResourceAction {

    public LayoutAction() {
        super("Layout");
    }

    public void actionPerformed(ActionEvent e) {
        // A source that is neither a combo box nor a button skips applyLayout, but
        // applyToActiveDocument still runs.
        JComponent sender = (JComponent) e.getSource();
        if (sender instanceof JComboBox) {
            applyLayout(((JComboBox) sender).getSelectedItem());
        } else if (sender instanceof AbstractButton) {
            applyLayout(((AbstractButton) sender).getText());
        }
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void applyLayout(Object value) {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        // The "Layout" control is updated before the document null check, so it changes even when
        // the frame has no document.
        Main.getMainFrame().setControlValue("Layout", value);
        Document2 doc = frame.getDocument();
        if (doc == null) {
            return;
        }

        int mode = ValueConverter.toInt(value);
        doc.getPageSequence().setLayoutMode(mode);

        // Mode 0 selects only the simple toggle and mode 2 only the double toggle; any other mode,
        // such as 1, clears both.
        if (mode == 0) {
            Main.getMainFrame().setControlValue("LayoutSimple", Boolean.TRUE);
            Main.getMainFrame().setControlValue("LayoutDouble", Boolean.FALSE);
        } else if (mode == 2) {
            Main.getMainFrame().setControlValue("LayoutSimple", Boolean.FALSE);
            Main.getMainFrame().setControlValue("LayoutDouble", Boolean.TRUE);
        } else {
            Main.getMainFrame().setControlValue("LayoutSimple", Boolean.FALSE);
            Main.getMainFrame().setControlValue("LayoutDouble", Boolean.FALSE);
        }

        frame.updateLayoutSize();
        frame.suspendSync();
    }
}
