package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Wires the OK button to confirm, which may leave the dialog open.
 */
class PageCountOkListener implements ActionListener {
    final PageCountDialog dialog;

    PageCountOkListener(PageCountDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.confirm();
    }
}
