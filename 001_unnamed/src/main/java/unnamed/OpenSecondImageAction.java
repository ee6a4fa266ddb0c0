/*
 * Asks for a mask file and loads it as the dialog's positive mask, or clears the mask when no file
 * is chosen. Both calls receive 1, where the first-image action passes 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenSecondImageAction implements ActionListener {

    final BoxPropertiesDialog owner;

    OpenSecondImageAction(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MaskDialog maskDialog = new MaskDialog(1);
        File file = maskDialog.getSelectedFile();
        owner.positiveMask = file == null ? null : MaskImage.fromFile(file, 1);

        // Repaints only if the positive-mask panel already exists.
        if (owner.positiveMaskPanel != null) {
            owner.positiveMaskPanel.repaint();
        }
    }
}
