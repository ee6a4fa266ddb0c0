/*
 * Resets the strike check box's foreground to black, stores its state under "font-stroke" in the
 * exporter's changes, and repaints the preview if one exists.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StrokeListener implements ActionListener {

    final ArticleExporter owner;

    StrokeListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.strikeCheck.setForeground(Color.black);
        owner.changes.put("font-stroke", owner.strikeCheck.isSelected());
        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
