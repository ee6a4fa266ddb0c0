package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for ParagraphSpacingCombo
 */
// try to convert the value to a double. Logs the exception and beeps if
// unable to convert
class ParagraphSpacingValidator implements ActionListener {

    final TextFormatPanel owner;

    ParagraphSpacingValidator(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * invoked when an action occurs on this comboBox
     *
     * @param e the action event from the Spacing field
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The converted value is discarded. This only signals bad text, which stays in the
            // combo unchanged.
            ValueConverter.toDouble((String) owner.paragraphHeightBox.getSelectedItem());
        } catch (NumberFormatException err) {
            TextFormatPanel.LOG.warn("Invalid paragraph spacing", err);
            UnitUtils.beep2();
        }
    }
}
