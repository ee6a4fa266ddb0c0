package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Selects the filter carried by the chosen menu item under "PANEL_FILTER".
 */
class FilterMenuItemListener implements ActionListener {

    final FilterMenuButton button;

    FilterMenuItemListener(FilterMenuButton button) {
        this.button = button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        button.filterPanel.selectFilter((FilterEditor) ((JComponent) e.getSource()).getClientProperty("PANEL_FILTER"));
    }
}
