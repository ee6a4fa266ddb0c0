/*
 * Action listener that, on each action event, calls closeWindow on the FontGlyphsDialog it was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogRefreshListener implements ActionListener {
    final FontGlyphsDialog dialog;

    DialogRefreshListener(FontGlyphsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.closeWindow();
    }
}
