/*
 * Closes the directory chooser without confirming, so showDialog returns the initial result of 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** for "Cancel" button. */
class CancelListener13 implements ActionListener {
    
    final DirChooser dialog;
    
    CancelListener13(DirChooser host) {
        dialog = host;
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
