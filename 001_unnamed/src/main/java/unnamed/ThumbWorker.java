/*
 * SwingWorker form of the thumbnail load. doInBackground builds every thumbnail and its spacer
 * into a list off the event thread, and done() replaces the panel's contents with that list on the
 * event thread, then scrolls to the selected thumbnail. Clearing panel.worker at the end lets
 * PageThumbPanel start another worker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

class ThumbWorker extends SwingWorker {

    final PageThumbPanel panel;

    ThumbWorker(PageThumbPanel panel) {
        super();
        this.panel = panel;
    }

    public ArrayList buildThumbs() {

        int firstPage = 1;
        ArrayList list = new ArrayList();
        JComponent jp;

        if (panel.document.getPageSequence().getFormat().isSpaced()) {
            ThumbSize thumbSize = panel.computeFitSize();
            jp = panel.createThumbnail(1, thumbSize);
            if (jp != null) {
                list.add(jp);
                if ((panel.showSpacers())) {
                    SpacerPanel sp = new SpacerPanel(panel, jp.getClientProperty("EDOC_PAGE"));
                    list.add(sp);
                }
                // firstPage moves past page 1 only when a cover component was actually made.
                firstPage++;
            }
        }

        ThumbSize thumbSize = panel.computeFixedSize();

        for (int pg = firstPage; pg <= panel.document.getPageCount() && !panel.cancelled; pg++) {

            jp = panel.createThumbnail(pg, thumbSize);
            if (jp != null) {
                list.add(jp);
                if ((panel.showSpacers())) {
                    SpacerPanel sp = new SpacerPanel(panel, jp.getClientProperty("EDOC_PAGE"));
                    list.add(sp);
                }
            }
        }

        return list;
    }

    @Override
    public void done() {
        try {
            JComponent selectedThumb = null;
            // Old thumbnails are removed before get(), so a failed build leaves the panel empty,
            // and a build already cancelled adds nothing back.
            panel.removeAll();

            ArrayList list = (ArrayList) get();
            for (int i = 0; i < list.size() && !panel.cancelled; i++) {
                JComponent thumb = (JComponent) list.get(i);
                panel.add(thumb);
                // When several components are marked, the last one in the list is kept.
                if (thumb.getClientProperty("EDOC_SELECTED") != null) {
                    selectedThumb = thumb;
                }
            }
            panel.revalidate();
            panel.repaint();
            if (selectedThumb != null) {
                // The scroll is posted as a later event instead of running inside this method.
                SwingUtilities.invokeLater(new ScrollToThumbTask(this, selectedThumb));
            }
        } catch (InterruptedException ie) {
            PageThumbPanel.log.warn("", ie);
        } catch (ExecutionException ee) {
            PageThumbPanel.log.warn("", ee);
        }
        // Reset after success and after either caught failure, so the next reload can start a
        // worker.
        panel.worker = null;
    }

    @Override
    public Object doInBackground() {
        return buildThumbs();
    }
}
