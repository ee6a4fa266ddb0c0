/*
 * Sets the outline color of every grouped element in the active document. The color comes from a
 * combo box's selected item or a button's "REF_OBJECT" client property, and the button is then
 * deselected. applyBorderColor changes all elements in one undo transaction, then calls
 * suspendSync on the frame. All documents are refreshed afterwards.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SetBorderColorAction extends ResourceAction {


    public SetBorderColorAction() {
        super("SetBorderColor");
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
            ColorValue clv = (ColorValue) c.getClientProperty("REF_OBJECT");
            ((AbstractButton) c).setSelected(false);
            if (clv != null) value = clv;
        }

        if (value != null)
            SetBorderColorAction.applyBorderColor(value);

        Main.getMainFrame().refreshAllDocuments();
    }


    public static void applyBorderColor(Object value) {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        if (value == null) return;
        ArrayList elements = df.getGroupedElements();
        if (elements == null) return;

        // Holds the outline of the element currently being changed.
        StrokeStyle outline = null;


        // The whole loop is one undo step, so undo restores all outline colors together.
        df.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement element = (BoxElement) elements.get(i);
            outline = element.getOutline();
            // An element without an outline gets a new StrokeStyle, parented to it and stored as
            // its "border", before the color is set. This way the color always lands on an outline
            // the element owns.
            if (outline == null) {
                outline = new StrokeStyle(null);
                outline.setParent(element);
                element.setAttribute("border", outline);
            }
            // The value is stored without a cast, so whatever object the combo box held becomes
            // the color attribute.
            outline.setAttribute("color", value);
        }

        df.getDocument().getUndoManager().commitTransaction();
        df.suspendSync();
    }

}
