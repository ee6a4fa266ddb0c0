/*
 * Resets the outline check box's foreground to black, records its state under "font-outline" in
 * the exporter's changes, and repaints the preview, which draws glyph outlines while checked.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OutlineListener implements ActionListener {

    final ArticleExporter owner;

    OutlineListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.outlineCheck.setForeground(Color.black);
        owner.changes.put("font-outline", owner.outlineCheck.isSelected());
        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
