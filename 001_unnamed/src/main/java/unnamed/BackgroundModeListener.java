/*
 * Shows the card named by the selected mode, then repaints the preview. The null check covers the
 * first selection, which is made before the preview panel exists.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundModeListener
    implements ActionListener {

    final BackgroundDialog dialog;

    BackgroundModeListener(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent param) {
        CardLayout layout = (CardLayout) dialog.cardPanel.getLayout();
        layout.show(dialog.cardPanel, (String) this.dialog.modeCombo.getSelectedItem());
        if (this.dialog.previewPanel != null) {
            this.dialog.previewPanel.repaint();
        }
    }
    
}
