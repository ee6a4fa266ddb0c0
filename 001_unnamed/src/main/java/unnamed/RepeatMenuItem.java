/*
 * A menu item shown only as an arrow icon that scrolls its owner's menu while armed. Arming starts
 * a repeat timer, which adds a fixed step to the owner's offset on each tick. Disarming stops the
 * timer. Enter and exit events are also replayed to the mouse listeners the item had before adding
 * itself.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepeatMenuItem extends JMenuItem implements MouseListener, ChangeListener {

    private RepeatTimer repeatTimer;
    /**
     * Captured before this item registers itself, so replaying events to these never loops back
     * into this item.
     */
    private MouseListener[] originalMouseListeners;
    final ScrollingMenuController owner;

    public RepeatMenuItem(final ScrollingMenuController owner, final ArrowIcon icon, int step) {
        super();
        this.owner = owner;
        setIcon(icon);
        setDisabledIcon(icon);
        // Both the first delay and the repeat interval start at the owner's interval.
        // setRepeatDelay later changes only the repeat interval.
        repeatTimer = new RepeatTimer(owner, step, owner.interval);
        originalMouseListeners = getMouseListeners();
        addMouseListener(this);
        addChangeListener(this);
    }

    public void setRepeatDelay(final int delay) {
        repeatTimer.setDelay(delay);
    }

    /**
     * The size follows the icon alone, with no text, insets or margin added.
     */
    public Dimension getPreferredSize() {
        return new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
    }

    public void mouseClicked(final MouseEvent evt) {
    }

    public void mousePressed(final MouseEvent evt) {
    }

    public void mouseReleased(final MouseEvent evt) {
    }

    public void mouseEntered(final MouseEvent evt) {
        for (int i = 0; i < originalMouseListeners.length; ++i) {
            originalMouseListeners[i].mouseEntered(evt);
        }
    }

    public void mouseExited(final MouseEvent evt) {
        for (int i = 0; i < originalMouseListeners.length; ++i) {
            originalMouseListeners[i].mouseExited(evt);
        }
    }

    /**
     * Each check tests the timer's current state, so the many change events fired while armed
     * neither restart the timer nor reset its rhythm.
     */
    public void stateChanged(final ChangeEvent evt) {
        if (isArmed() && !repeatTimer.isRunning()) {
            repeatTimer.start();
        }
        if (!isArmed() && repeatTimer.isRunning()) {
            repeatTimer.stop();
        }
    }
}
