/*
 * Sets the font size from a combo box's selected item or a button's text. setSize converts the
 * value to a float for the applied style, then updates the control and writes font-size through
 * FontBoldAction.applyFontChange.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FontSizeAction extends ResourceAction {

    private static final Logger log = LoggerFactory.getLogger(FontSizeAction.class);

    public FontSizeAction() {
        super("FontSize");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String size;

        JComponent comp = (JComponent) e.getSource();
        if (comp instanceof JComboBox) {
            setSize(((JComboBox) comp).getSelectedItem());

        } else if (comp instanceof AbstractButton) {
            size = ((AbstractButton) comp).getText();
            setSize(size);
        }

        Main.getMainFrame().applyToActiveDocument();
    }

    public static void setSize(Object value) {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        // The float conversion runs first, so a value like "abc" throws before the style, control
        // or document change, and the error is then logged and a beep sounds.
        try {
            Main.getMainFrame().getAppliedStyle().setFontSize(ValueConverter.toFloat(value));
            Main.getMainFrame().setControlValue("FontSize", value);
            FontBoldAction.applyFontChange(documentFrame, "font-size", value);

        } catch (NumberFormatException e1) {
            log.warn("", e1);
            UnitUtils.beep2();
        }
    }
}
