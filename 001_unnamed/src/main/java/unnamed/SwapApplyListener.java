/*
 * Apply button handler for the page swap dialog; apply() swaps the pages but leaves the dialog
 * open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwapApplyListener implements ActionListener {

    final SwapPageDialog npd;

    SwapApplyListener(SwapPageDialog npd) {
        this.npd = npd;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        npd.apply();
    }
}
