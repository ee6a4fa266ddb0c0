/*
 * Cancel button handler for the page swap dialog; cancel() saves the dialog bounds and disposes it
 * without swapping.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwapCancelListener implements ActionListener {

    final SwapPageDialog npd;

    SwapCancelListener(SwapPageDialog npd) {
        this.npd = npd;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        npd.cancel();
    }
}
