package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for LineSpacingCombo
 */
// try to convert the value to a double. Logs the exception and beeps if
// unable to convert
class LineSpacingValidator implements ActionListener {

    final TextFormatPanel owner;

    LineSpacingValidator(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * invoked when an action occurs on this comboBox
     *
     * @param e the action event from text field
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The converted value is discarded, so the check changes nothing. The combo text stays
            // as typed whether or not it parses.
            ValueConverter.toDouble((String) owner.lineHeightBox.getSelectedItem());
        } catch (NumberFormatException err) {
            TextFormatPanel.LOG.warn("Invalid line spacing", err);
            UnitUtils.beep2();
        }
    }
}
