/*
 * Brings forward the internal frame of the chosen Window menu item by selecting it, restoring it
 * from an icon, maximizing it and moving it to the front.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

class WindowItemSelectListener implements ActionListener {

    final WindowMenuManager manager;

    WindowItemSelectListener(WindowMenuManager wmm) {
        this.manager = wmm;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {

        WindowMenuItem item = (WindowMenuItem) ev.getSource();
        JInternalFrame frame = item.getFrame();

        // A veto from any step is logged, and the steps after it are skipped.
        try {
            frame.setSelected(true);
            frame.setIcon(false);
            frame.setMaximum(true);
            frame.moveToFront();
        } catch (PropertyVetoException e) {
            WindowMenuManager.LOG.warn("", e);
        }
    }
}
