/*
 * Runs ImagePanel.importImages for the listener's panel off the event thread, using the document,
 * the files and the sorted target boxes it was given.
 */
package unnamed;

import java.util.ArrayList;

class ImportThread extends Thread {

    final Document2 source;
    final ImageItem[] selection;
    final ArrayList list;
    final ImportAllListener outer;

    ImportThread(ImportAllListener listener, Document2 document, ImageItem[] selected, ArrayList boxes) {
        this.outer = listener;
        this.source = document;
        this.selection = selected;
        this.list = boxes;
    }

    @Override
    public void run() {
        outer.panel.importImages(source, selection, list);
    }
}
