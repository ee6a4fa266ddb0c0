/*
 * Sets the "vertical-justify" attribute on every grouped element in the active document. The value
 * comes from a ValueComboBox or a button's "REF_OBJECT" client property. Unlike the border
 * actions, actionPerformed does not test the value for null; applyVerticalJustify returns on null
 * instead. All documents are refreshed either way.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class SetVerticalJustifAction extends ResourceAction {


    public SetVerticalJustifAction() {
        super("SetVerticalJustif");
    }


    /**
     * ActionListener for justification
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        Object value = null;

        JComponent c = (JComponent) e.getSource();
        if (c instanceof ValueComboBox) {
            value = ((ValueComboBox) c).getValue();
        } else if (c instanceof AbstractButton) {
            value = c.getClientProperty("REF_OBJECT");
        }

        applyVerticalJustify(value);
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void applyVerticalJustify(Object value) {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        if (value == null) return;

        ArrayList elements = df.getGroupedElements();
        if (elements == null) return;

        // One transaction covers all elements, and it is committed before the changed and pending
        // pages are updated.
        df.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement element = (BoxElement) elements.get(i);
            // The value must be an Integer, or the cast throws ClassCastException. Invalidating
            // each element lets updateChangedPages lay it out again.
            element.setAttribute("vertical-justify", (Integer) value);
            element.invalidate();
        }

        df.getDocument().getUndoManager().commitTransaction();
        df.getDocument().updateChangedPages();
        df.getDocument().refreshPendingPages();
        df.suspendSync();
    }

}
