package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for SpaceWeightCombo
 */
// try to convert the value to an integer. Logs the exception and beeps if
// unable to convert
class SpaceWeightValidator implements ActionListener {

    final TextFormatPanel owner;

    SpaceWeightValidator(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs on this comboBox
     *
     * @param e the action event from the Space Weight field
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            String strWeight = (String) owner.charSpacingBox.getSelectedItem();
            // Only whole numbers pass. Entries such as "1.5", empty text and a null selection all
            // raise NumberFormatException and beep.
            new Integer(strWeight);
        } catch (NumberFormatException err) {
            TextFormatPanel.LOG.warn("Invalid space weight", err);
            UnitUtils.beep2();
        }
    }
}
