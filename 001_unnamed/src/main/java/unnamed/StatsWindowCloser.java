/*
 * Routes the window's close button through StatsDialog.closeDialog, so bounds are saved before
 * disposal, just as with OK.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StatsWindowCloser extends WindowAdapter {

    final StatsDialog owner;

    StatsWindowCloser(StatsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        owner.closeDialog();
    }
}
