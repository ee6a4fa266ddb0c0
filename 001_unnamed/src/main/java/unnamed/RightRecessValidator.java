package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Listener for RightRecessCombo
 */
class RightRecessValidator implements ActionListener {

    final TextFormatPanel owner;

    RightRecessValidator(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs on this comboBox
     *
     * @param e the action event from the Right Recess field
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The converted value is discarded. A failed conversion logs and beeps, and the typed
            // text is left in place.
            ValueConverter.toDouble((String) owner.bottomMarginBox.getSelectedItem());
        } catch (NumberFormatException err) {
            TextFormatPanel.LOG.warn("Invalid right recess line number", err);
            UnitUtils.beep2();
        }
    }
}
