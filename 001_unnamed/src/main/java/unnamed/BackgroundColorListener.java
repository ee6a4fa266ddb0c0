/*
 * Records the colour chosen in the background combo under "bg-color" in the exporter's change map,
 * skipping a null selection, then repaints the preview panel when one exists.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundColorListener implements ActionListener {

    final ArticleExporter owner;

    BackgroundColorListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        Color selectedColor = (Color) owner.bgColorCombo.getSelectedItem();
        if (selectedColor != null) {
            owner.changes.put("bg-color", selectedColor);
        }
        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
