/*
 * Forwards a click on the filter menu button's plain action to its togglePopup.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMenuListener implements ActionListener {

    final FilterMenuButton button;

    FilterMenuListener(FilterMenuButton button) {
        this.button = button;
    }

    public void actionPerformed(ActionEvent event) {
        button.togglePopup();
    }

}
