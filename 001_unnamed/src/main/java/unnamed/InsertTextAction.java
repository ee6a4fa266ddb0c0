/*
 * Inserts the text of a chosen file into the selected article. insertText asks for a file through
 * a chooser filtered to text, RTF and HTML, and insertTextFile picks a reader by file extension.
 * Each reader returns plain text, or null on any failure. Text that is read goes in as one
 * undoable transaction, while null leads to an error dialog. The chooser opens in the folder last
 * stored under "Directory.Texts".
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InsertTextAction extends ResourceAction {

    private static final Logger logger = LoggerFactory.getLogger(InsertTextAction.class);

    public InsertTextAction() {
        super("InsertText");
    }

    public void actionPerformed(ActionEvent e) {
        insertText();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void insertText() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null && group.hasMarkedBox()) {
            FileChooser chooser = new FileChooser(
                    Main.getMainFrame(), Messages2.get("InsertText.DialogTitle"));
            chooser.setCurrentDirectory(
                    Preferences.getString("Directory.Texts", AppPaths.homeDir));
            chooser.addFileFilter(FileFilters2.TEXT_FILTER);
            chooser.addFileFilter(FileFilters2.RTF_FILTER);
            chooser.addFileFilter(FileFilters2.HTML_FILTER);
            // Only a return of 0 from showOpenDialog leads to the insert; any other result leaves
            // the document unchanged.
            if (chooser.showOpenDialog() == 0) {
                insertTextFile(chooser.getSelectedFile().getPath());
            }
        }
    }

    /**
     * Repeats the document and marked-box checks, so a direct call with a path still does nothing
     * unless an article with a marked box is selected.
     */
    public static void insertTextFile(String path) {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null && group.hasMarkedBox()) {
            // The folder is stored before the file is read, so it is remembered even when the read
            // fails.
            Preferences.setString("Directory.Texts", new File(path).getParent());

            String text;
            // The test runs on the lowercased path. For example, "page.HTML" becomes "page.html",
            // fails the "htm" test and then matches "html". A path matching none of the tests is
            // read as plain text.
            if (path.toLowerCase().endsWith("rtf")) {
                text = readRtfText(path);

            } else if (path.toLowerCase().endsWith("htm")) {
                text = readHtmlText(path);

            } else if (path.toLowerCase().endsWith("html")) {
                text = readHtmlText(path);

            } else {
                text = readPlainText(path);
            }

            if (text != null) {
                // The insert sits inside one undo transaction so that it is undone as a single
                // step.
                group.getUndoManager().beginTransaction();
                group.insertText(text);
                group.getUndoManager().commitTransaction();
                frame.getDocument().refreshPendingPages();
                frame.suspendSync();
            } else {
                Dialogs.showError(Messages2.get("InsertText.Error"));
            }
        }
    }

    /**
     * Appends '\r' after every line, so any line ending becomes '\r': a file holding "a\r\nb"
     * gives "a\rb\r". An empty file returns "" rather than null, so it still counts as a
     * successful read. FileReader decodes with the platform's default charset.
     */
    public static String readPlainText(String path) {

        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(path));
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                buffer.append(line);
                buffer.append('\r');
            }
            in.close();
            return buffer.toString();
        } catch (Exception ex) {
            IOUtils.closeQuietly(in);
            logger.warn("", ex);
            return null;
        }
    }

    public static String readRtfText(String path) {

        InputStream in = null;
        try {
            in = new FileInputStream(path);
            DefaultStyledDocument doc = new DefaultStyledDocument();
            RTFEditorKit kit = new RTFEditorKit();
            // The RTF kit fills the styled document, and only its plain text is returned, so all
            // formatting is dropped.
            kit.read(in, doc, 0);
            in.close();
            return doc.getText(0, doc.getLength());
        } catch (Exception ex) {
            IOUtils.closeQuietly(in);
            logger.warn("", ex);
            return null;
        }
    }

    public static String readHtmlText(String path) {

        InputStream in = null;
        try {
            in = new FileInputStream(path);
            HTMLDocument doc = new HTMLDocument();
            // Without this property, HTMLEditorKit reading a page that has a charset meta tag can
            // throw ChangedCharSetException; setting it lets the read continue.
            doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            HTMLEditorKit kit = new HTMLEditorKit();
            kit.read(in, doc, 0);
            in.close();
            // Only the document's text content is returned, so the markup is dropped.
            return doc.getText(0, doc.getLength());
        } catch (Exception ex) {
            IOUtils.closeQuietly(in);
            logger.warn("", ex);
            return null;
        }
    }
}
