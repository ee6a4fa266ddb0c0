package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

/**
 * Action to merge a document to the main document.
 */
public class MergeDocumentAction extends ResourceAction {

    public MergeDocumentAction() {
        super("MergeDocument");
    }

    public void actionPerformed(ActionEvent e) {
        mergeDocument();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     *Merge a document to the main document.
     */
    public static void mergeDocument() {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        // Unlike most actions here, a missing document is reported rather than silently ignored.
        if (df == null) {
            Dialogs.showError(Messages2.get("MergeDocument.NoSelectedDocument"));
            return;
        }

        FileChooser fc = new FileChooser(Main.getMainFrame(), Messages2.get("MergeDocument.DialogTitle"));
        fc.setCurrentDirectory(Preferences.getString("Directory.Articles", AppPaths.homeDir));
        fc.addFileFilter(FileFilters2.ARTICLE_FILTER);
        fc.addFileFilter(FileFilters2.EDC_FILTER);
        fc.addFileFilter(FileFilters2.EDZ_FILTER);
        // Only a result of 0 continues; any other dialog result merges nothing.
        if (fc.showOpenDialog() == 0) {
            mergeFile(fc.getSelectedFile().getPath(), df.getDocument());
            df.suspendSync();

        }
    }

    /**
     * Merge a file in edc format, or any other format through the edz reader, to the main document;
     * @param file path of the file to merge
     * @param document document receiving the articles
     * @return true if the file was merged
     */
    private static boolean mergeFile(String file, Document2 document) {
        if (file == null) {
            return false;
        }

        // The folder is remembered before parsing, so even a failed merge moves the next dialog's
        // start folder.
        Preferences.setString("Directory.Articles", new File(file).getParent());
        Dialogs.setBusy(Main.getMainFrame(), true);
        Document2 newDocument = null;

        // Only the .edc extension, in any case, uses the document parser; every other extension,
        // including article files, goes through the EDZ reader.
        if ("edc".equalsIgnoreCase(UnitUtils.extensionOf(file))) {
            newDocument = DocumentParser.parseDocument(file);
        } else {
            newDocument = EdzReader.read(file);
        }

        // The busy state is cleared before any error dialog is shown.
        Dialogs.setBusy(Main.getMainFrame(), false);

        // A document with zero pages counts as a failure, the same as null.
        if((newDocument == null|| newDocument.getPageCount()==0)) {
            Dialogs.showError(Messages2.get("MergeDocument.Error") + " : " + file);
            return false;
        }

        OpenDocumentAction.checkFonts(newDocument);

        // Add the articles of the merged document
        document.getUndoManager().beginTransaction();
        // All added articles share one undo batch, so one undo removes the whole merge.
        ArrayList articles = newDocument.getArticles();
        for (int i = 0; i < articles.size(); i++) {
            Article article = (Article) articles.get(i);
            // Each article's box kinds are clamped to the receiving document's page count before
            // it is added.
            article.clampBoxKinds(document.getPageCount());
            document.addArticle(article);
        }
        document.getUndoManager().commitTransaction();

        return true;
    }
}
