/*
 * Repaints the background preview when the color combo fires. The null check covers the combo's
 * first selection, made while the dialog is still building its panels.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewRepaintListener3
    implements ActionListener {

    final BackgroundDialog dialog;

    PreviewRepaintListener3(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent param) {
        if (this.dialog.previewPanel != null) {
            this.dialog.previewPanel.repaint();
        }
    }
    
}
