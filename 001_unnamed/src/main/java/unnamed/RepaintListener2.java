/*
 * Repaints the box dialog's rule preview on any action event; the null check skips the repaint
 * when rulePreviewPanel has not been created.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintListener2 implements ActionListener {
    final BoxPropertiesDialog owner;

    RepaintListener2(BoxPropertiesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.rulePreviewPanel != null) {
            owner.rulePreviewPanel.repaint();
        }
    }
}
