/*
 * Cancels a running image import by setting the panel state to 5, which both the import loop and
 * the progress timer check.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener6 implements ActionListener {

    final ImagePanel panel;

    CancelListener6(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.state = 5;
    }
}
