/*
 * On each tick, adds step to the owner's scroll offset and lays the owner's components out again.
 * For example, step 2 over three ticks adds 6.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepeatTimerListener implements ActionListener {

    final ScrollingMenuController owner;
    final int step;
    final RepeatTimer timer;

    RepeatTimerListener(final RepeatTimer timer, final ScrollingMenuController owner, final int step) {
        this.timer = timer;
        this.owner = owner;
        this.step = step;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        // Reaches the controller through the timer's owner, which is the same object RepeatTimer
        // passes in as owner.
        this.timer.owner.offset += step;
        this.timer.owner.layoutComponents();
    }
}
