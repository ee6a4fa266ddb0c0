/*
 * Sets the font family from a combo box's selected item or a button's text, updating the control
 * and applied style before writing the font-family attribute through
 * FontBoldAction.applyFontChange.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class FontFamilyAction extends ResourceAction {

    public FontFamilyAction() {
        super("FontFamily");
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        String family;

        JComponent comp = (JComponent) e.getSource();
        if (comp instanceof JComboBox) {
            setFamily(((JComboBox) comp).getSelectedItem());

        } else if (comp instanceof AbstractButton) {
            // The button's label text itself is taken as the family name.
            family = ((AbstractButton) comp).getText();
            setFamily(family);
        }

        Main.getMainFrame().applyToActiveDocument();
    }

    public static void setFamily(Object value) {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        Main.getMainFrame().setControlValue("FontFamily", value);
        // The value is cast to String, so callers must pass text.
        Main.getMainFrame().getAppliedStyle().setFontName((String) value);
        FontBoldAction.applyFontChange(documentFrame, "font-family", value);
    }
}
