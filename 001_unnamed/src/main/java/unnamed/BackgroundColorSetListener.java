/*
 * Handles the background-colour check box: resets its foreground to black, stores its state under
 * "bg-color-set", enables the colour combo only while checked, copies the combo's colour into the
 * changes and repaints the preview.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundColorSetListener implements ActionListener {

    final ArticleExporter owner;

    BackgroundColorSetListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.bgColorCheck.setForeground(Color.black);
        owner.changes.put("bg-color-set", owner.bgColorCheck.isSelected());
        if (owner.bgColorCombo != null) {
            owner.bgColorCombo.setEnabled(owner.bgColorCheck.isSelected());
            // The current colour is recorded even when the box is being unchecked.
            Color selectedColor = (Color) owner.bgColorCombo.getSelectedItem();
            if (selectedColor != null) {
                owner.changes.put("bg-color", selectedColor);
            }
        }
        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
