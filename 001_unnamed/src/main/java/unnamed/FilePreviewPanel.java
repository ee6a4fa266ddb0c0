/*
 * Acts as a preview panel attached to a JFileChooser and listens for its selected-file changes.
 * Each new selection, handled only while the panel is on screen, first clears every field. A
 * selected regular file then shows its name and is opened with ZipDocumentReader. When the
 * document header is present, its title, author, subject text and thumbnail fill the remaining
 * fields. The reader is always closed in a finally block, and read failures are logged while the
 * fields stay blank.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilePreviewPanel extends JComponent implements PropertyChangeListener {

    private static final Logger log = LoggerFactory.getLogger(FilePreviewPanel.class);

    private JLabel nameLabel;
    private JLabel titleLabel;
    private JLabel authorLabel;
    private JLabel iconLabel;
    private JTextArea docFileArea;
    private JScrollPane scrollPane;

    public FilePreviewPanel(JFileChooser fileChooser) {

        // The panel registers itself as a listener, so constructing it is enough to wire it to the
        // chooser.
        fileChooser.addPropertyChangeListener(this);

        nameLabel = new JLabel();
        titleLabel = new JLabel();
        authorLabel = new JLabel();
        iconLabel = new JLabel();

        // The read-only, word-wrapped text area takes the label background and font so the subject
        // looks like plain label text.
        docFileArea = new JTextArea(3, 25);
        docFileArea.setEditable(false);
        docFileArea.setLineWrap(true);
        docFileArea.setWrapStyleWord(true);
        docFileArea.setBackground(nameLabel.getBackground());
        docFileArea.setFont(nameLabel.getFont());

        scrollPane = new JScrollPane(docFileArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));

        // A 5-pixel left margin and a 200-pixel content column. Rows 6 and 8 are 5-pixel gaps
        // around the icon row, and every component sits in column 2, stretched left to right.
        int[] columns = {5, 200, 0};
        int[] rows = {0, 0, 0, 0, 0, 5, 0, 5};
        HIGConstraints constraints = new HIGConstraints();
        setLayout(new HIGLayout(columns, rows));

        add(nameLabel, constraints.xy(2, 2, "lr"));
        add(titleLabel, constraints.xy(2, 3, "lr"));
        add(authorLabel, constraints.xy(2, 4, "lr"));
        add(scrollPane, constraints.xy(2, 5, "lr"));
        add(iconLabel, constraints.xy(2, 7, "lr"));
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {

        if (e.getPropertyName().equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {

            // The new value can be null when the selection is cleared. showFileInfo then just
            // blanks the fields.
            File selFile = (File) e.getNewValue();

            // Skips reading while the panel is hidden so that no document is opened for a preview
            // nobody sees.
            if (isShowing()) {
                showFileInfo(selFile);
            }
        }
    }

    private void showFileInfo(File file) {

        // Clearing first means a file that fails to read, or has no header, never shows the
        // previous file's details.
        nameLabel.setText("");
        titleLabel.setText("");
        authorLabel.setText("");
        docFileArea.setText("");
        iconLabel.setIcon(null);

        // Directories and missing paths keep the blank fields, since only an existing regular file
        // can be read as a document.
        if (file != null && file.exists() && !file.isDirectory()) {

            nameLabel.setText("<html><strong> " + Messages2.get("File") + " : </strong>" + file.getName() + "</html>");

            ZipDocumentReader docReader = null;
            try {
                docReader = new ZipDocumentReader(file);

                // A null header leaves only the file-name line filled in.
                PrintOptions opt = docReader.getDocumentHeader();
                if (opt != null) {
                    titleLabel.setText("<html><strong> " + Messages2.get("Title") + " : </strong>" + opt.getTitle() + "</html>");
                    authorLabel.setText("<html><strong> " + Messages2.get("Author") + " : </strong>" + opt.getAuthor() + "</html>");
                    docFileArea.setText(opt.getSubject());
                    iconLabel.setIcon(docReader.getThumbnailIcon());
                }

            } catch (IOException ex) {
                log.warn("", ex);
            } finally {
                // The reader is null when the constructor threw, so close is only called on a
                // reader that was opened.
                if (docReader != null) {
                    docReader.close();
                }
            }
        }
        // Revalidates so the scroll pane lays out again for the new subject text length.
        scrollPane.revalidate();
    }

    @Override
    public String toString() {

        // Lists each child component on its own line for diagnostic output.
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("\n");
        sb.append("\nnameLabel: ");
        sb.append(nameLabel);
        sb.append("\ntitleLabel: ");
        sb.append(titleLabel);
        sb.append("\nauthorLabel: ");
        sb.append(authorLabel);
        sb.append("\niconLabel: ");
        sb.append(iconLabel);
        sb.append("\ndocFileArea: ");
        sb.append(docFileArea);
        sb.append("\nscrollPane: ");
        sb.append(scrollPane);
        return sb.toString();
    }
}
