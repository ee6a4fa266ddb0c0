package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for RecessLeftModel
 */
class RecessLeftModelListener implements ActionListener {

    final TextFormatPanel owner;

    RecessLeftModelListener(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs on this comboBox
     *
     * @param e the action event from the ComboBoxModel
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Read before setModel replaces the selection and restored afterwards, so the value
        // survives a unit switch as the same text, not converted.
        String lineSpacing = (String) owner.topMarginBox.getSelectedItem();

        // Unit index 0 selects the point model; every other index selects the line model.
        if (owner.topMarginUnitBox.getSelectedIndex() == 0) {

            owner.topMarginBox.setModel(TextFormatPanel.marginSizeModel);

        } else {

            owner.topMarginBox.setModel(TextFormatPanel.lineCountModel);
        }
        owner.topMarginBox.setSelectedItem(lineSpacing);
    }
}
