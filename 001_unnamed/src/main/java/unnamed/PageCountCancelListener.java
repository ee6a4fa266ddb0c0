package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wires the Cancel button to close. The document is left unchanged.
 */
class PageCountCancelListener implements ActionListener {
    final PageCountDialog dialog;

    PageCountCancelListener(PageCountDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.close();
    }
}
