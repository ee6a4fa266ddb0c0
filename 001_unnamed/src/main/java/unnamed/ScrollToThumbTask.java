/*
 * Event-queue task that scrolls the worker's panel until a selected thumbnail is in view.
 */
package unnamed;

import java.awt.Rectangle;

import javax.swing.JComponent;

class ScrollToThumbTask implements Runnable {

    final JComponent target;
    final ThumbWorker worker;

    ScrollToThumbTask(ThumbWorker ltWorker, JComponent jcTarget) {
        this.worker = ltWorker;
        this.target = jcTarget;
    }

    @Override
    public void run() {
        final Rectangle rect = target.getBounds(null);
        // Growing by 10 px per side leaves a margin: a 100 × 80 thumb at (50, 50) asks for 120 ×
        // 100 from (40, 40).
        rect.x = rect.x - 10;
        rect.y = rect.y - 10;
        rect.width = rect.width + 20;
        rect.height = rect.height + 20;
        worker.panel.scrollRectToVisible(rect);
    }
}
