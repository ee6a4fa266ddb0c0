/*
 * On each viewport change, shows in the status bar the page under the canvas mouse point and the
 * point's offset from that page's top-left, in the user unit; for example, x 700 on a page
 * starting at 612 gives 88.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ViewportChangeListener implements ChangeListener
{

    final DocumentFrame owner;

    ViewportChangeListener(DocumentFrame owner)
    {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        Point m = owner.canvas.getMousePoint();
        int i = owner.viewSettings.findPageIndex(m.x, m.y);
        Main.getMainFrame().getStatusBar().setPage(i);
        Main.getMainFrame().getStatusBar().setX(UnitUtils.formatWithUserUnit(m.x - owner.viewSettings.getPageLeft(i)));
        Main.getMainFrame().getStatusBar().setY(UnitUtils.formatWithUserUnit(m.y - owner.viewSettings.getPageTop(i)));
    }
}
