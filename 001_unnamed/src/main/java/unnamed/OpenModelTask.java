/*
 * Deferred action that opens a document from a model file, passing the document name and the model
 * identifier. It then resets the main frame's tools and applies them to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

class OpenModelTask implements Runnable {
    final String docPath;
    final String modelName;
    final InformationPage owner;

    OpenModelTask(InformationPage page, String docPath, String modelName) {
        super();
        this.owner = page;
        this.docPath = docPath;
        this.modelName = modelName;
    }

    @Override
    public void run() {
        OpenModelAction.openModelFile(this.docPath, this.modelName);
        Main.getMainFrame().resetTools();
        Main.getMainFrame().applyToActiveDocument();
    }
}
