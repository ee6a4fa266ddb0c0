package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for AdvanceCombo
 */
class AdvanceValueListener implements ActionListener {

    final TextFormatPanel owner;

    AdvanceValueListener(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs on the parent panel
     *
     * @param  e the action event from the Advance field
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Only checks that the text parses as a double. The value is discarded, and the combo
            // keeps whatever was typed either way.
            new Double((String) owner.advanceBox.getSelectedItem());
        } catch (NumberFormatException err) {
            TextFormatPanel.LOG.warn("Invalid advance", err);
            UnitUtils.beep2();
        }
    }
}
