package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for RecessLeftCombo
 */
// try to convert the value to a double. Logs the exception and beeps if
// unable to convert
class RecessLeftValidator implements ActionListener {

    final TextFormatPanel owner;

    RecessLeftValidator(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs on this comboBox
     *
     * @param e the action event from the Recess Left field
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The converted value is discarded. This only signals text that cannot convert, and
            // the text stays in the combo.
            ValueConverter.toDouble((String) owner.topMarginBox.getSelectedItem());
        } catch (NumberFormatException err) {
            TextFormatPanel.LOG.warn("Invalid recess left line number", err);
            UnitUtils.beep2();
        }
    }
}
