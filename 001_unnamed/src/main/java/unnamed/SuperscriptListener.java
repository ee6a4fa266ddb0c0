/*
 * Keeps superscript and subscript exclusive: clears the subscript box, resets both foregrounds to
 * black, stores "font-script" as 0.66 when superscript is checked or 1 otherwise, and repaints the
 * preview when present.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SuperscriptListener implements ActionListener {

    final ArticleExporter owner;

    SuperscriptListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.superCheck.setForeground(Color.black);
        owner.subCheck.setForeground(Color.black);

        owner.subCheck.setSelected(false);

        if (owner.superCheck.isSelected()) {
            owner.changes.put("font-script", new Double(0.66f));
        } else {
            // Unchecking stores 1, the same value the subscript listener uses when its box is
            // unchecked.
            owner.changes.put("font-script", new Double(1));
        }

        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
