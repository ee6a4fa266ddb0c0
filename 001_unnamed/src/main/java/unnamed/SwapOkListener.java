/*
 * OK button handler, also the default Enter button, of the page swap dialog; it swaps, saves the
 * bounds and closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwapOkListener implements ActionListener {

    final SwapPageDialog npd;

    SwapOkListener(SwapPageDialog npd) {
        this.npd = npd;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        npd.okAndClose();
    }
}
