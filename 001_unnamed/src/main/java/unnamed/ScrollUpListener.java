/*
 * Moves the model preview up by at most 10 pixels per repeat of its arrow button, and stops the
 * repeat at the top.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JViewport;

class ScrollUpListener implements ActionListener {

    final ArrowButton button;
    final ModelListPanel panel;

    ScrollUpListener(ModelListPanel modelListPanel, ArrowButton arrowButton) {
        this.panel = modelListPanel;
        this.button = arrowButton;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JViewport view = panel.scrollPane.getViewport();
        Point p = view.getViewPosition();
        // Clamped to the current offset so the view never goes above 0: from y = 25 the positions
        // are 15, 5, 0, and the next call stops the repeat.
        int amount = Math.min(10, p.y);
        if (amount > 0) {
            p.translate(0, -amount);
            view.setViewPosition(p);
        } else {
            button.stopRepeat();
        }
    }
}
