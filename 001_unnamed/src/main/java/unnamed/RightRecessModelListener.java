package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for RightRecessModel
 */
class RightRecessModelListener implements ActionListener {

    final TextFormatPanel owner;

    RightRecessModelListener(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs on this comboBox
     *
     * @param e the action event from the ComboBoxModel
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Captured before setModel replaces the selection and restored afterwards, so the value
        // survives a unit switch as the same text, not converted.
        String rightRecess = (String) owner.bottomMarginBox.getSelectedItem();

        // Unit index 0 selects the point model; every other index selects the line model.
        if (owner.bottomMarginUnitBox.getSelectedIndex() == 0) {

            owner.bottomMarginBox.setModel(TextFormatPanel.pointSizeModel);

        } else {

            owner.bottomMarginBox.setModel(TextFormatPanel.tabCountModel);
        }
        owner.bottomMarginBox.setSelectedItem(rightRecess);
    }
}
