/*
 * Key listener that disposes its dialog when Escape is pressed; every other key is ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;

final class DialogEscapeAdapter
extends KeyAdapter {

    final JDialog dialog;

    DialogEscapeAdapter(JDialog jd) {
        super();
        this.dialog = jd;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.dialog.dispose();
        }
    }
}
