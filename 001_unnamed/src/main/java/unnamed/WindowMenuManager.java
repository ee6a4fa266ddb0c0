/*
 * Keeps a Window menu's list of document frames up to date. The constructor records how many fixed
 * items the menu already has and registers a listener. That listener calls addWindowItems when the
 * menu is selected and removeWindowItems when it is deselected.
 */
package unnamed;

import com.cytenia.edoc.Main;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowMenuManager {

    static final Logger LOG = LoggerFactory.getLogger(WindowMenuManager.class);

    private JMenu windowMenu;
    private int baseItemCount;

    public WindowMenuManager(JMenu menu) {

        windowMenu = menu;
        baseItemCount = windowMenu.getItemCount();

        menu.addMenuListener(new WindowMenuListener(this));

    }

    final void removeWindowItems() {
        // Walks backwards so that removing an item does not shift the indices still to be visited.
        for (int i = windowMenu.getItemCount() - 1; i >= 0; i--) {
            JMenuItem el = windowMenu.getItem(i);
            if (el instanceof WindowMenuItem) {
                windowMenu.remove(el);
            }
        }
    }

    final void addWindowItems() {
        JInternalFrame[] frames = Main.getMainFrame().getDocumentFrames();
        WindowMenuItem item;
        for (int i = 0; i < frames.length; i++) {
            item = new WindowMenuItem(this, frames[i]);
            // Only the first frame's item is checked. Items are inserted right after the fixed
            // entries, in the order of the frames.
            item.setState(i == 0);
            windowMenu.insert(item, baseItemCount + i);
            item.addActionListener(new WindowItemSelectListener(this));
        }
    }
}
