/*
 * Sets the font color from a combo box's selected item or from a button's REF_OBJECT client
 * property, stores it in the applied style and control, then writes it through
 * FontBoldAction.applyFontChange.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class FontColorAction extends ResourceAction {

    public FontColorAction() {
        super("FontColor");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ColorValue color;

        JComponent comp = (JComponent) e.getSource();
        if (comp instanceof JComboBox) {
            setColor(((JComboBox) comp).getSelectedItem());

        } else if (comp instanceof AbstractButton) {
            // A button without that property leaves the color as it is, though the document is
            // still applied below.
            if ((color = (ColorValue) comp.getClientProperty("REF_OBJECT")) != null) {
                setColor(color);
            }
        }

        Main.getMainFrame().applyToActiveDocument();
    }

    public static void setColor(Object value) {

        DocumentFrame mainFrame = Main.getMainFrame().getActiveDocument();

        // A null value, such as an empty combo selection, stops here before any state changes.
        if (mainFrame == null || value == null) {
            return;
        }

        Main.getMainFrame().setControlValue("FontColor", value);
        Main.getMainFrame().getAppliedStyle().setColor((ColorValue) value);
        FontBoldAction.applyFontChange(mainFrame, "font-color", value);
    }
}
