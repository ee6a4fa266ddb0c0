/*
 * Saves the selected articles, together with all their nested articles, to a separate .edc or .edz
 * file. saveArticleAs asks for a path, sets it on the document only for the write, and calls
 * saveArticle. saveArticle uses the document's path and falls back to saveArticleAs when there is
 * none. Both methods return false only when the export throws; a missing frame, an empty selection
 * or a cancelled dialog returns true.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JFileChooser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveArticleAction extends ResourceAction {

    private static final Logger LOG = LoggerFactory.getLogger(SaveArticleAction.class);

    public SaveArticleAction() {
        super("SaveArticle");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        saveArticleAs();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static boolean saveArticleAs() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return true;
        }

        ArrayList<Article> articles = docFrame.getSelectedGroups();
        if (articles == null || articles.size() == 0) {
            Dialogs.showError(Messages2.get("SaveArticle.NoSelectedArticle"));
            return true;
        }

        Document2 doc = docFrame.getDocument();
        String path = doc.getPath();// Is defined when opening or saving a document
        if (path == null) {
            path = docFrame.getTitle();
        }

        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("SaveArticle.DialogTitle"));
        chooser.setCurrentDirectory(Preferences.getString("Directory.Documents", AppPaths.homeDir));
        chooser.setSelectedFile(path);
        chooser.addFileFilter(FileFilters2.EDC_DOCUMENTS);
        chooser.addFileFilter(FileFilters2.EDZ_DOCUMENTS);

        if (chooser.showSaveDialog() == JFileChooser.APPROVE_OPTION) {

            path = chooser.getSelectedFile().getPath();
            String ext = UnitUtils.extensionOf(path);
            // A name without .edc or .edz gets .edz added; for example, notes becomes notes.edz
            // and notes.txt becomes notes.txt.edz.
            if (!"edc".equalsIgnoreCase(ext) && !"edz".equalsIgnoreCase(ext)) {
                path = path + ".edz";
            }

            // The chosen path is set on the document only for this write, then the previous path
            // is restored.
            String previousPath = doc.getPath();
            doc.setPath(path);
            try {
                // saveArticle sees the new, non-empty path here, so it does not call back into
                // saveArticleAs.
                return saveArticle();
            } finally {
                doc.setPath(previousPath);
            }
        }

        return true;
    }

    public static boolean saveArticle() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return true;
        }

        ArrayList<Article> articles = docFrame.getSelectedGroups();
        if (articles == null || articles.size() == 0) {
            Dialogs.showError(Messages2.get("SaveArticle.NoSelectedArticle"));
            return true;
        }

        Document2 document = docFrame.getDocument();
        String path = document.getPath();// Is defined when opening or saving a document

        // An unsaved document goes through the dialog first, and saveArticleAs then calls back
        // here with a path set.
        if (path == null || path.length() == 0) {
            return saveArticleAs();
        }

        Dialogs.setBusy(Main.getMainFrame(), true);

        // Recherche les articles enfants
        for (int i = 0; i < articles.size(); i++) {
            // The loop bound is read again on each pass, so nested articles added here are
            // expanded too: A nesting B nesting C turns [A] into [A, B, C].
            ArrayList<Article> list = articles.get(i).getNestedArticles();
            articles.addAll(list);
        }

        ArrayList<Article> collection = new ArrayList<>();

        // Articles reached twice, such as one nested in two selected articles, are kept once,
        // compared by identity.
        for (int i = 0; i < articles.size(); i++) {
            Article art = articles.get(i);
            if (UnitUtils.indexOfIdentity(collection, art) == -1) {
                collection.add(art);
            }
        }

        Exporter writer;

        String ext = UnitUtils.extensionOf(path);

        // The writer follows the extension: edc uses XmlDocumentWriter, while edz and any other
        // extension use ZipXmlWriter.
        if ("edc".equalsIgnoreCase(ext)) {
            writer = new XmlDocumentWriter(document);
        } else if ("edz".equalsIgnoreCase(ext)) {
            writer = new ZipXmlWriter(document);
        } else {
            writer = new ZipXmlWriter(document);
            // Only the local path gets .edz here, for the recent-files entry and the error text;
            // the document's path is not changed.
            path = path + ".edz";
        }

        try {
            writer.exportToCollection(collection);
            Dialogs.setBusy(Main.getMainFrame(), false);
            MainApp.addRecentFile(path);
            return true;

        } catch (Exception ex) {
            LOG.warn("", ex);
            Dialogs.setBusy(Main.getMainFrame(), false);
            // Busy state is cleared before the modal error dialog, as it is on success.
            Dialogs.showError(Messages2.get("SaveDocument.Error") + " : " + path);
            return false;
        }
    }
}
