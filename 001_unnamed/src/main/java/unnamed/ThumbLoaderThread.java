/*
 * Background thread that rebuilds its owner's thumbnails. It first queues a ClearPanelTask, then
 * renders every page off the event thread and queues one add task per non-null thumbnail.
 * invokeLater runs these in order, so the panel is cleared before pages arrive in page order.
 * Spaced formats render page 1 at computeFitSize scale and all later pages at computeFixedSize
 * scale.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class ThumbLoaderThread extends Thread {

    final PageThumbPanel owner;

    ThumbLoaderThread(PageThumbPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(new ClearPanelTask(this));
        int firstPage = 1;

        if (owner.document.getPageSequence().getFormat().isSpaced()) {
            ThumbSize thumbSize = owner.computeFitSize();
            JComponent jp = owner.createThumbnail(1, thumbSize);
            if (jp != null) {
                SwingUtilities.invokeLater(new AddThumbTask(this, jp));
            }
            firstPage++;
        }

        ThumbSize thumbSize = owner.computeFixedSize();

        // The loop rechecks cancelled and getPageCount() on every pass, so it stops early once
        // cancel() is called.
        for (int pg = firstPage; pg <= owner.document.getPageCount() && !owner.cancelled; pg++) {
            JComponent jp = owner.createThumbnail(pg, thumbSize);
            if (jp != null) {
                SwingUtilities.invokeLater(new AddPageTask(this, jp));
            }
        }
        // Clearing threadedLoad routes later reload() calls through ThumbWorker.
        owner.threadedLoad = false;
    }
}
