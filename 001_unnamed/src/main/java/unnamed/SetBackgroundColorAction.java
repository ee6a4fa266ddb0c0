/*
 * Applies a chosen color as the background fill of every grouped element in the active document.
 * actionPerformed takes the color from the event source, either a combo box's selected item or a
 * button's "REF_OBJECT" client property, and passes it to applyBackground. applyBackground wraps
 * all element changes in one undo transaction and then calls suspendSync on the frame. All
 * documents are refreshed after each event, even when no color was found.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SetBackgroundColorAction extends ResourceAction {


    public SetBackgroundColorAction() {
        super("SetBackgroundColor");
    }


    /**
     * ActionListener for color choice
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object value = null;

        JComponent c = (JComponent) e.getSource();

        if (c instanceof JComboBox) {
            value = ((JComboBox<?>) c).getSelectedItem();
        } else if (c instanceof AbstractButton) {
            // A button without the property leaves value null, so nothing is applied. Deselecting
            // the button after each click keeps it from staying pressed.
            ColorValue clv = (ColorValue) c.getClientProperty("REF_OBJECT");
            ((AbstractButton) c).setSelected(false);
            if (clv != null) value = clv;
        }

        if (value != null) {
            SetBackgroundColorAction.applyBackground(value);
        }
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void applyBackground(Object value) {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        if (value == null) return;
        ArrayList elements = df.getGroupedElements();
        if (elements == null) return;

        // Beginning the transaction before the loop and committing after it lets a single undo
        // revert the background of every element at once.
        df.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement element = (BoxElement) elements.get(i);
            // Each element gets its own new FillItem, so no fill object is shared between
            // elements. The value must be a ColorValue, or the cast throws ClassCastException.
            FillItem item = new FillItem(null);
            item.setFill((ColorValue) value);
            element.setAttribute("background", item);
        }

        df.getDocument().getUndoManager().commitTransaction();
        df.suspendSync();
    }

}
