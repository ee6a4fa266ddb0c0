/*
 * Check-box menu entry for one internal frame. Its label is the frame's title at the time the item
 * is created.
 */
package unnamed;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JInternalFrame;

class WindowMenuItem extends JCheckBoxMenuItem {

    private JInternalFrame frame;
    final WindowMenuManager owner;

    public WindowMenuItem(WindowMenuManager owner, JInternalFrame frame) {
        super(frame.getTitle());
        this.owner = owner;
        this.frame = frame;
    }

    public JInternalFrame getFrame() {
        return frame;
    }
}
