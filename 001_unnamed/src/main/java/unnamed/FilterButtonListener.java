/*
 * One listener serves all quick-filter buttons. It finds the pressed button's index in
 * panel.filterButtons and selects FilterPanel.filters at that same index, so both arrays must stay
 * in the same order and length.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the quick filter whose button was pressed.
 */
class FilterButtonListener implements ActionListener {

    final FilterPanel panel;

    FilterButtonListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        for (int i = 0; i < panel.filterButtons.length; i++) {
            // The buttons are compared by identity; a source that is not in the array selects
            // nothing.
            if (panel.filterButtons[i] == e.getSource()) {
                panel.selectFilter(FilterPanel.filters[i]);
            }
        }
    }
}
