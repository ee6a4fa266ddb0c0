/*
 * A Swing timer ticking every interval milliseconds. Its single listener moves the owner by step
 * on each tick.
 */
package unnamed;

import javax.swing.Timer;

class RepeatTimer extends Timer {

    final ScrollingMenuController owner;

    public RepeatTimer(final ScrollingMenuController owner, int step, int interval) {
        super(interval, null);
        this.owner = owner;
        addActionListener(new RepeatTimerListener(this, owner, step));
    }
}
