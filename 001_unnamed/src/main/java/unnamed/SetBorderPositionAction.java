/*
 * Sets the "border-pos" attribute on every grouped element in the active document. The position
 * comes from a ValueComboBox's getValue or from an Integer stored as a button's "REF_OBJECT"
 * client property. Unlike the color actions, the button is not deselected. applyBorderPosition
 * makes sure each element has an outline, then sets the position in one undo transaction.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class SetBorderPositionAction extends ResourceAction {


    public SetBorderPositionAction() {
        super("SetBorderPosition");
    }


    /**
     * ActionListener for border position
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object value = null;

        JComponent c = (JComponent) e.getSource();
        if (c instanceof ValueComboBox) {
            value = ((ValueComboBox) c).getValue();
        } else if (c instanceof AbstractButton) {
            // The client property must be an Integer, or the cast throws ClassCastException. When
            // the property is absent, value stays null and nothing is applied.
            Integer lg = (Integer) (c.getClientProperty("REF_OBJECT"));
            if (lg != null) value = lg;
        }

        if (value != null) {
            applyBorderPosition(value);
        }
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void applyBorderPosition(Object value) {

        BoxElement element = null;

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        if (value == null) return;
        ArrayList elements = df.getGroupedElements();
        if (elements == null) return;

        // All elements change inside one transaction, so a single undo reverts every position.
        df.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            element = (BoxElement) elements.get(i);
            StrokeStyle outline = element.getOutline();
            // An element with no outline first gets a new StrokeStyle stored as "border". The
            // position itself is set on the element, not on the outline.
            if (outline == null) {
                outline = new StrokeStyle(null);
                outline.setParent(element);
                element.setAttribute("border", outline);
            }
            element.setAttribute("border-pos", value);

        }

        df.getDocument().getUndoManager().commitTransaction();
        df.suspendSync();
    }

}
