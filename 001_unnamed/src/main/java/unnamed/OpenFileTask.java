/*
 * Deferred action that opens the document at the given path, then resets the main frame's tools
 * and applies them to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

class OpenFileTask implements Runnable {
    final String filePath;
    final OpenDocumentPage owner;

    OpenFileTask(OpenDocumentPage page, String filePath) {
        super();
        this.owner = page;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        OpenDocumentAction.openFile(this.filePath);
        Main.getMainFrame().resetTools();
        Main.getMainFrame().applyToActiveDocument();
    }
}
