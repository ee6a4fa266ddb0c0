/*
 * Scrolls the model list down by at most 10 pixels per call, capped by the distance left below the
 * visible area; at the bottom it stops the arrow button's repeat.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JViewport;

class ScrollDownListener implements ActionListener {

    final ArrowButton endListener;
    final ModelListPanel panel;

    ScrollDownListener(ModelListPanel panel, ArrowButton endButton) {
        this.panel = panel;
        this.endListener = endButton;
    }

    public void actionPerformed(ActionEvent e) {
        JViewport vp = panel.scrollPane.getViewport();
        Point p = vp.getViewPosition();
        // A view 500 high, scrolled to 380 with extent 100, leaves 20, so it moves 10.
        int diff = (vp.getViewSize().height - (p.y + vp.getExtentSize().height));
        int pages = Math.min(10, diff);
        if (pages > 0) {
            p.translate(0, pages);
            vp.setViewPosition(p);
        } else {
            endListener.stopRepeat();
        }
    }
}
