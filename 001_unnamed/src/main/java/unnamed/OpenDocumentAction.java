/*
 * Opens document files chosen in a dialog or given as a path, and reports fonts that need
 * synthetic styles. openDocumentDialog passes the chosen path to openFile. openFile normalizes the
 * path, asks before opening a path that is already open in a frame, and closes every open frame
 * first when MDI is disabled. It then either reads the file at once or hands it to DocumentLoader;
 * both routes run readDocument followed by openLoadedDocument, which builds the DocumentFrame or
 * shows an error. LOG is package-visible so that DocumentLoader logs through it.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenDocumentAction extends ResourceAction {

    final static Logger LOG = LoggerFactory.getLogger(OpenDocumentAction.class);

    public OpenDocumentAction() {
        super("OpenDocument");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        openDocumentDialog();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void openDocumentDialog() {

        FileChooser chooser = new FileChooser(Main.getMainFrame(), Messages2.get("OpenDocument.DialogTitle"));
        chooser.setCurrentDirectory(Preferences.getString("Directory.Documents", AppPaths.homeDir));
        chooser.addFileFilter(FileFilters2.EDZ_DOCUMENTS);

        // The model, .edc and read-only filters are offered only when AppInfo allows all formats;
        // otherwise only .edz documents are listed.
        if (AppInfo.allowsAllFormats()) {
            chooser.addFileFilter(FileFilters2.MODELS);
            chooser.addFileFilter(FileFilters2.EDC_DOCUMENTS);
            chooser.addFileFilter(FileFilters2.READ_ONLY_DOCUMENTS);
        }

        // The preview accessory needs a real JFileChooser, so it is skipped when the dialog
        // component is of another type.
        if (chooser.getDialogComponent() instanceof JFileChooser) {
            chooser.setAccessory(new FilePreviewPanel((JFileChooser) chooser.getDialogComponent()));
        }

        if (chooser.showOpenDialog() == JFileChooser.APPROVE_OPTION) {
            openFile(chooser.getSelectedFile().getPath());
        }
    }

    public static void openFile(String path) {
        if (path == null) {
            return;
        }

        // Normalizing first lets equivalent spellings of a path, such as a/./b.edz and a/b.edz,
        // match the frame titles checked next and the title set later.
        path = FilenameUtils.normalize(path);

        if (Main.getApp().hasFrameTitled(path)) {
            int choice = JOptionPane.showOptionDialog(Main.getMainFrame(),
                    Messages2.get("OpenDocument.IsAllreadyOpen"),
                    Messages2.get("OpenDocument.IsOpen") + " : " + path,
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null, null, null);
            // Choice 1 is the No button. Closing the dialog returns -1, so only an explicit No
            // stops a second copy from opening.
            if (choice == 1) {
                return;
            }
        }

        // In single-document mode each frame is displayed so that closeDocument acts on it; Cancel
        // on any one of them stops the open.
        if (!Preferences.getBoolean("General.isMDIEnabled", true)) {
            JInternalFrame frames[] = Main.getMainFrame().getDocumentFrames();

            for (int i = 0; i < frames.length; i++) {
                final DocumentFrame docFrame = (DocumentFrame) frames[i];
                docFrame.display();
                int choice = CloseDocumentAction.closeDocument();
                if (choice == JOptionPane.CANCEL_OPTION) {
                    return;
                }
            }

            // If any frame is still open after the closing loop, the new document is not opened.
            if (Main.getMainFrame().getDocumentFrames().length > 0) {
                return;
            }
        }

        File file = new File(path);
        // Small .edz files are read directly, everything else in the background
        if (file.length() > 1024 * 1024 || !".edz".equalsIgnoreCase(UnitUtils.extensionWithDot(file))) {
            final BusyIndicator loadingPanel = new BusyIndicator(file.getName());
            Main.getMainFrame().setGlassPane(loadingPanel);
            loadingPanel.setVisible(true);
            DocumentLoader worker = new DocumentLoader(file, path, loadingPanel);
            worker.execute();
        } else {
            // These are the same two steps DocumentLoader performs, run here synchronously.
            Document2 document = readDocument(path);
            openLoadedDocument(document, path);
        }
    }

    /**
     * Returns the parsed document, or null when reading fails; exceptions are logged here instead
     * of reaching the caller.
     */
    static Document2 readDocument(String path) {

        Document2 document = null;

        try {
            // Only the .edc extension, in any letter case, uses DocumentParser; every other
            // extension, or none, is read with EdzReader.
            if ("edc".equalsIgnoreCase(UnitUtils.extensionOf(path))) {
                document = DocumentParser.parseDocument(path);
            } else {
                document = EdzReader.read(path);
            }

        } catch (Exception ex) {
            LOG.warn("", ex);
        }

        if (document != null) {
            PageSequence2 pageSeq = document.getPageSequence();

            if (AppInfo.isRestricted()) {
                // Restricted builds force fill mode 1 on each document read here.
                pageSeq.setFillMode(1);
            }

            document.setPath(path);
            // The undo manager is put into its transaction state before the document reaches a
            // frame.
            document.getUndoManager().setInTransaction(true);
        }

        return document;
    }

    /**
     * Must run on the event thread because it creates and adds a DocumentFrame; both the direct
     * route and DocumentLoader.done call it there.
     */
    static void openLoadedDocument(Document2 document, String path) {

        if (document != null) {
            PageSequence2 pageSeq = document.getPageSequence();
            PageFormat2 format = pageSeq.getFormat();
            // Restricted builds refuse documents whose page format's last rule is 0, and show an
            // error naming the file instead of opening it.
            if (AppInfo.isRestricted() && format.getLastRule() == 0) {
                Dialogs.showError(Messages2.get("OpenDocument.ModelNotAllowed") + " Fichier : " + path);
            } else {
                // Recent files are updated only for documents that actually open.
                Main.getMainFrame().updateMode(1);
                MainApp.addRecentFile(path);
                DocumentFrame docFrame = new DocumentFrame(document);
                docFrame.setTitle(path);
                Main.getMainFrame().addDocument(docFrame);
            }
        } else {
            Dialogs.showError(Messages2.get("OpenDocument.Error") + " : " + path);
        }
    }

    /**
     * Does nothing unless the General.FontCheck preference is on, which it is not by default.
     * Otherwise it lists each document font that FontHelper.needsSyntheticStyle flags, as family,
     * style and font name, in a scrollable HTML message.
     */
    public static void checkFonts(Document2 document) {
        if (!Preferences.getBoolean("General.FontCheck", false)) {
            return;
        }

        ArrayList<Font> fonts = document.getFonts();
        StringBuilder desc = new StringBuilder();

        for (int i = 0; i < fonts.size(); i++) {

            Font font = fonts.get(i);
            if (!FontHelper.needsSyntheticStyle(font)) {
                continue;
            }

            String family = font.getFamily();
            String styleDesc;
            // Font.BOLD | Font.ITALIC (3) is the only other style value a Font holds, so the
            // default branch covers bold italic.
            switch (font.getStyle()) {
                case Font.PLAIN:
                    styleDesc = family + " Regular";
                    break;
                case Font.BOLD:
                    styleDesc = family + " Bold";
                    break;
                case Font.ITALIC:
                    styleDesc = family + " Italic";
                    break;
                default:
                    styleDesc = family + " Bold Italic";
                    break;
            }

            desc.append("<p>");
            desc.append(styleDesc);
            desc.append(" by ");
            desc.append(font.getName());
            desc.append("</p>");
        }

        // Every flagged font appends at least "<p>" plus text, so a length above 1 means at least
        // one entry; an empty builder shows nothing.
        if (desc.length() > 1) {

            String text = "<html>" + Messages2.get("OpenDocument.FontCheck") + ": " + desc;
            JLabel label = new JLabel(text);
            Dimension prefSize = label.getPreferredSize();
            // Height is capped at 100 pixels so a long list scrolls instead of enlarging the
            // dialog; the width stays at the label's preferred width.
            prefSize.height = Math.min(prefSize.height, 100);

            JScrollPane pane = new JScrollPane(label);
            pane.setBorder(null);
            pane.setPreferredSize(prefSize);
            Dialogs.showMessage(pane);
        }
    }
}
