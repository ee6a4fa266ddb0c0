/*
 * Sets the outline width of every grouped element in the active document. The width comes from a
 * combo box's selected item or, for a button, from its label text. applyBorderWidth creates a
 * missing outline and then writes "width" on each outline inside one undo transaction, followed by
 * suspendSync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SetBorderWidthAction extends ResourceAction {


    public SetBorderWidthAction() {
        super("SetBorderWidth");
    }


    /**
     * ActionListener for line width
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object value = null;

        JComponent c = (JComponent) e.getSource();
        if (c instanceof JComboBox) {
            value = ((JComboBox<?>) c).getSelectedItem();
        } else if (c instanceof AbstractButton) {
            // For a button, its text itself is the width value, passed on as a String. Empty text
            // is still non-null and is applied.
            value = ((AbstractButton) c).getText();
        }
        if (value != null) {
            applyBorderWidth(value);
        }
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void applyBorderWidth(Object value) {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;
        if (value == null) return;
        ArrayList elements = df.getGroupedElements();
        if (elements == null) return;

        StrokeStyle outline = null;

        // One transaction covers every element, so undo restores all widths together.
        df.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement element = (BoxElement) elements.get(i);
            outline = element.getOutline();
            // An element that has no outline gets a new StrokeStyle, parented to it and stored as
            // "border", so the width always has an outline to attach to.
            if (outline == null) {
                outline = new StrokeStyle(null);
                outline.setParent(element);
                element.setAttribute("border", outline);
            }
            outline.setAttribute("width", value);
        }

        df.getDocument().getUndoManager().commitTransaction();
        df.suspendSync();
    }

}
