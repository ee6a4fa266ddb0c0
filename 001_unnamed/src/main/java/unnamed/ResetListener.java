/*
 * Handles the Reset button by asking the filter panel to reset the current editor's sliders. The
 * filter list is left untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {

    final FilterPanel panel;

    ResetListener(FilterPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        panel.refreshFilter();
    }

}
