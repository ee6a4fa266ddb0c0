package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for button click
 */
class StatsOkListener implements ActionListener {

    final StatsDialog owner;

    StatsOkListener(StatsDialog owner) {
        this.owner = owner;
    }

    /**
     * Invoked when an action occurs
     *
     * @param e the action event which occured
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Closes through closeDialog rather than dispose so the window bounds are saved first.
        owner.closeDialog();
    }
}
