/*
 * Keeps subscript and superscript exclusive: clears the superscript box, resets both foregrounds
 * to black, sets "font-script" to -0.66 when subscript is checked or 1 when unchecked, and
 * repaints the preview.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriptListener implements ActionListener {

    final ArticleExporter owner;

    SubscriptListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.superCheck.setForeground(Color.black);
        owner.subCheck.setForeground(Color.black);
        owner.superCheck.setSelected(false);

        if (owner.subCheck.isSelected()) {
            // The negative factor marks subscript, the counterpart of the positive 0.66 used for
            // superscript.
            owner.changes.put("font-script", new Double(-0.66f));
        } else {
            owner.changes.put("font-script", new Double(1));
        }

        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
