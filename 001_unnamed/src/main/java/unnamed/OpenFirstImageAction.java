/*
 * Asks for a mask file and loads it as the dialog's negative mask, or clears the mask when no file
 * is chosen. Both calls receive 0, where the second-image action passes 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenFirstImageAction implements ActionListener {

    final BoxPropertiesDialog owner;

    OpenFirstImageAction(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MaskDialog maskDialog = new MaskDialog(0);
        File file = maskDialog.getSelectedFile(); 
        owner.negativeMask = file == null ? null : MaskImage.fromFile(file, 0);

        // Repaints only if the negative-mask panel already exists.
        if (owner.negativeMaskPanel != null) {
            owner.negativeMaskPanel.repaint();
        }
    }
}
