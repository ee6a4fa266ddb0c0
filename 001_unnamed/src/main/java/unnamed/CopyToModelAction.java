/*
 * Rebuilds the active document on top of a model file. The action opens a dialog. copyToModel
 * loads the model, strips its visible boxes, pads its pages up to the document's page count
 * (capped by the format's last rule), copies in page decorations and the document's visible boxes,
 * then swaps the active frame for a new frame holding the merged document. It needs an active
 * document frame. The busy flag is set before the model is loaded and cleared both on load failure
 * and at the end.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.apache.commons.io.FilenameUtils;

public class CopyToModelAction extends ResourceAction {

    public CopyToModelAction() {
        super("CopyToModel");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        // With no active document the action does nothing and no dialog opens.
        if (frame == null) {
            return;
        }
        CopyToModelDialog.show(frame);
    }

    /**
     * A null srcPath returns without any message, while a null or empty name is replaced by a new
     * document title further down.
     */
    public static void copyToModel(String name, final String srcPath) {

        if (srcPath == null) {
            return;
        }

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();

        if (frame == null) {
            Dialogs.showError(Messages2.get("CopyToModel.NoSelectedDocument"));
            return;
        }

        // Demande la sauvegarde du document
        if (frame.isSyncSuspended()) {
            // The prompt appears only while the frame's sync is suspended. Yes saves and stops if
            // saving fails, No goes on unsaved, and Cancel or closing stops before the busy flag
            // is set.
            switch (JOptionPane.showOptionDialog(Main.getMainFrame(),
                    Messages2.get("CopyToModel.SaveDocument"),
                    Messages2.get("CopyToModel.SaveTitle") + " - " + frame.getTitle(),
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null, null, null)) {

                case JOptionPane.YES_OPTION:
                    if (!SaveDocumentAction.saveDocument()) {
                        Dialogs.showError(Messages2.get("CopyToModel.DocumentNotSaved"));
                        return;
                    }
                    break;

                case JOptionPane.NO_OPTION:
                    break;

                case JOptionPane.CANCEL_OPTION:
                case JOptionPane.CLOSED_OPTION:
                default:
                    return;
            }
        }

        Dialogs.setBusy(Main.getMainFrame(), true);

        if (name == null || name.length() == 0) {
            name = Main.getApp().newDocumentTitle();
        }

        // Example: with Directory.Documents set to /docs and name "report", the result is the
        // normalized path /docs/report; AppPaths.homeDir is passed as the default directory.
        String dstPath = FilenameUtils.normalize(Preferences.getString("Directory.Documents", AppPaths.homeDir) + File.separator + name);
        Document2 src = EdzReader.read(srcPath);

        if (src == null) {
            Dialogs.showError(Messages2.get("OpenModel.Error") + " : " + srcPath);
            Dialogs.setBusy(Main.getMainFrame(), false);
            return;
        }

        Document2 dst = frame.getDocument();
        // The loaded model takes the new path and the current document's title, author and
        // subject, so only its layout survives from the model file.
        src.setPath(dstPath);
        src.setTitle(dst.getTitle());
        src.setAuthor(dst.getAuthor());
        src.setSubject(dst.getSubject());

        // Remove the model's visible boxes and any article left empty
        ArrayList articles = src.getArticles();

        // Both loops walk backwards so removing an entry does not shift the indices still to be
        // visited.
        for (int i = articles.size() - 1; i >= 0; i--) {

            Article article = (Article) articles.get(i);
            ArrayList boxes = article.getBoxes();

            for (int j = boxes.size() - 1; j >= 0; j--) {

                BoxElement box = (BoxElement) boxes.get(j);

                if (box.isVisible()) {
                    article.removeBox(box);
                }
            }

            if (article.getBoxCount() == 0) {
                src.removeArticle(article);
            }
        }

        // We must create additional pages to match the number of
        // pages in this document.
        int delta = dst.getPageCount() - src.getPageCount();
        int size = src.getPageCount();
        // dstSize ends up equal to the document's page count. With a 2-page model and a 5-page
        // document, pages 3 to 5 are inserted; if the model is longer, delta is negative, no page
        // is added and its extra pages stay.
        int dstSize = size + delta;

        // But we have to test the maximum page count
        PageFormat2 format = src.getPageSequence().getFormat();
        int maximum = format.getLastRule();

        // Example: with a last rule of 4 in that case, the user is warned and only pages 3 and 4
        // are inserted.
        if (dstSize > maximum) {
            Dialogs.showWarning(Messages2.get("CopyToModel.PageMaxWarning"));
            dstSize = maximum;
        }

        for (int i = size + 1; i <= dstSize; i++) {
            src.insertPage(i);
        }

            // On avertit l'utilisateur d'une éventuelle différence de couverture
        if (dst.getPageSequence().getFormat().isSpaced() != format.isSpaced()) {
            Dialogs.showWarning(Messages2.get("CopyToModel.CoverWarning"));
        }

        if (AppInfo.isCoverPage()) {
            src.getPageSequence().setFillMode(1);
        }

        // We change the page background
        size = Math.min(dst.getPageCount(), src.getPageCount());

        // Pages are numbered from 1 here, and taking the minimum keeps getPage within both
        // sequences whichever document is longer.
        for (int i = 1; i <= size; i++) {
            ShapeDrawer drawer = dst.getPageSequence().getPage(i).getDecoration();
            src.getPageSequence().getPage(i).setDecoration(drawer);
        }

        // We add the articles to the model
        ArrayList articleList = dst.getArticles();

        // The document's own Article objects are moved into the model after their invisible boxes
        // are dropped. Articles left with no box are skipped, and clampBoxKinds gets the model's
        // page count after padding.
        for (int i = 0; i < articleList.size(); i++) {

            Article article = (Article) articleList.get(i);
            ArrayList boxes = article.getBoxes();

            for (int j = boxes.size() - 1; j >= 0; j--) {
                BoxElement box = (BoxElement) boxes.get(j);

                if (!box.isVisible()) {
                    article.removeBox(box);
                }
            }

            if (article.getBoxCount() > 0) {
                article.clampBoxKinds(src.getPageCount());
                src.addArticle(article);
            }
        }

        // Released the current document
        frame.dispose();

        // Replace the main window
        Main.getMainFrame().updateMode(1);
        src.getUndoManager().setInTransaction(true);
        DocumentFrame dstFrame = new DocumentFrame(src);
        // The frame title is the destination path, while the document title copied earlier stays
        // that of the old document.
        dstFrame.setTitle(dstPath);
        Main.getMainFrame().addDocument(dstFrame);

        // Suspend the synchronization
        dstFrame.suspendSync();
        // Suspending sync on the new frame means a later copyToModel on it will ask to save first.
        Dialogs.setBusy(Main.getMainFrame(), false);
    }
}
