/*
 * Event-queue task posted by ThumbLoaderThread: appends one thumbnail to the owner panel, then a
 * SpacerPanel sharing its EDOC_PAGE value when spacers are on, and revalidates the layout.
 */
package unnamed;

import javax.swing.JComponent;

class AddPageTask implements Runnable {

    final JComponent thumb;
    final ThumbLoaderThread loader;

    AddPageTask(ThumbLoaderThread ltLoaderThread, JComponent jcThumb) {
        this.loader = ltLoaderThread;
        this.thumb = jcThumb;
    }

    @Override
    public void run() {
        loader.owner.add(thumb);
        if ((loader.owner.showSpacers())) {
            SpacerPanel sp = new SpacerPanel(loader.owner, thumb.getClientProperty("EDOC_PAGE"));
            loader.owner.add(sp);
        }
        loader.owner.revalidate();
    }
}
