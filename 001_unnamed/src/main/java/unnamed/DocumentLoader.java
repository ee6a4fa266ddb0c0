/*
 * Loads a document file on a SwingWorker thread and hands the result to OpenDocumentAction on the
 * event thread. doInBackground reads the file through loadDocument. done hides the busy indicator,
 * then opens whatever get returns, and logs an interrupted or failed load instead of opening
 * anything.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

final class DocumentLoader extends SwingWorker<Document2, Object> {

    final File file;
    final String path;
    final BusyIndicator loadingPane;

    DocumentLoader(final File file, String path, BusyIndicator loadingPane) {
        super();
        this.file = file;
        this.path = path;
        this.loadingPane = loadingPane;
    }

    public Document2 loadDocument() {
        // Remembers the file's folder so the next open dialog starts there; this preference write
        // runs on the worker thread.
        Preferences.setString("Directory.Documents", file.getParent());
        return OpenDocumentAction.readDocument(path);
    }

    @Override
    public void done() {
        try {
            if (loadingPane != null) {
                loadingPane.setVisible(false);
            }
            Document2 document = get();
            OpenDocumentAction.openLoadedDocument(document, path);
        } catch (InterruptedException e) {
            OpenDocumentAction.LOG.warn("", e);
        } catch (ExecutionException e) {
            OpenDocumentAction.LOG.warn("", e);
        }
    }

    @Override
    public Document2 doInBackground() {
        return loadDocument();
    }
}
