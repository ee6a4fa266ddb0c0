package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for LineSpacingModel
 */
class LineSpacingModelListener implements ActionListener {

    final TextFormatPanel owner;

    LineSpacingModelListener(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * invoked when an action occurs on this comboBox
     *
     * @param e the action event from the ComboBoxModel
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        // Read before setModel, which replaces the selection, then put back so the typed number
        // survives a unit switch. It is carried over as the same text, not converted.
        String lineSpacing = (String) owner.lineHeightBox.getSelectedItem();

        // Unit index 0 selects the point model; any other index selects the line model.
        if (owner.lineHeightUnitBox.getSelectedIndex() == 0) {
            owner.lineHeightBox.setModel(TextFormatPanel.fontSizeModel);
        } else {
            owner.lineHeightBox.setModel(TextFormatPanel.lineSpacingModel);
        }
        owner.lineHeightBox.setSelectedItem(lineSpacing);
    }
}
