/*
 * Handles the Cancel button: it clears the filter panel's preview, then re-applies the filter list
 * if it still has entries.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener8 implements ActionListener {

    final FilterPanel panel;

    CancelListener8(FilterPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {

        panel.reset();
        if (!panel.filterList.isEmpty()) {
            panel.filterList.apply();
        }
    }

}
