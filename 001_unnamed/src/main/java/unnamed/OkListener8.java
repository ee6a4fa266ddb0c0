/*
 * Passes the OK press to DirChooser.confirm, which closes the dialog only once a directory is
 * selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** for "OK" button. */
class OkListener8 implements ActionListener {
    
    final DirChooser dialog;
    
    OkListener8(DirChooser host) {
        dialog = host;
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.confirm();
    }
}
