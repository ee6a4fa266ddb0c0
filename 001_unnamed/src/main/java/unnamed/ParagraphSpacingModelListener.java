package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for ParagraphSpacingModel
 */
class ParagraphSpacingModelListener implements ActionListener {

    final TextFormatPanel owner;

    ParagraphSpacingModelListener(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * invoked when an action occurs on this comboBox
     *
     * @param e the action event from the ComboBoxModel
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Captured before setModel replaces the selection and restored afterwards, so the entry
        // survives a unit switch as the same text, not converted.
        String paragraphSpacing = (String) owner.paragraphHeightBox.getSelectedItem();

        // Unit index 0 selects the point model; every other index selects the line model.
        if (owner.paragraphUnitBox.getSelectedIndex() == 0) {
            owner.paragraphHeightBox.setModel(TextFormatPanel.heightModel);
        } else {
            owner.paragraphHeightBox.setModel(TextFormatPanel.paragraphSpacingModel);
        }
        owner.paragraphHeightBox.setSelectedItem(paragraphSpacing);
    }
}
