/*
 * Modal dialog for editing a Document2's properties on three tabs: General (file info, title,
 * subject, author, thumbnail), Security (name, family, codes, visibility flags, page format
 * numbers) and a read-only History table. The constructor builds every tab, and each create method
 * fills its editor fields from the document before the dialog is shown. saveValues later copies
 * those fields back. OK saves and closes, Apply saves and stays open, and Cancel closes without
 * saving. Both closing paths store the window bounds under "DocumentPanel", the key the
 * constructor restores from. ThumbnailListener shares thumbData and thumbnailButton with this
 * class.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStream;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentDialog extends JDialog {

    private static final Logger logger = LoggerFactory.getLogger(DocumentDialog.class);
    /**
     * Header texts shared with HistoryTableModel, which also takes its column count from this
     * array's length; they are computed once, when the class loads.
     */
    static String[] columnNames = {Messages2.get("DocumentPanel.Author"), Messages2.get("DocumentPanel.LastSave")};
    /**
     * Cache of the bundled default thumbnail bytes, shared by all dialogs; it stays null until
     * getDefaultThumbData loads the resource successfully.
     */
    private static byte[] defaultThumbData;

    private Document2 document;

    private HistoryTableModel historyModel;

    /**
     * Current thumbnail bytes; package-visible because ThumbnailListener replaces them when a new
     * image is picked, and saveValues writes them to the document.
     */
    byte[] thumbData;

    private KeyboardTextField authorField;
    private KeyboardTextField codeField;
    private KeyboardTextField creationDateField;
    private KeyboardTextField modelTypeField;
    private KeyboardTextField titleField;
    private JTextArea subjectArea;
    /**
     * Package-visible so ThumbnailListener can replace its icon after loading an image.
     */
    JButton thumbnailButton;
    private KeyboardTextField nameField;
    private KeyboardTextField familyField;
    private JCheckBox familyVisibleBox;
    private JCheckBox compatibleVisibleBox;
    private JTextArea compatibleCodeArea;
    private KeyboardTextField pageMaxField;
    private KeyboardTextField pageMinField;
    private KeyboardTextField pageStepField;
    private KeyboardTextField pageMultiField;
    private JTable historyTable;
    private ActionListener thumbnailListener;

    public DocumentDialog(Document2 document) {

        super(Main.getMainFrame(), Messages2.get("DocumentPanel.Document"), true);
        // Must exist before createGeneralPanel runs, because that method attaches it to the
        // thumbnail button.
        thumbnailListener = new ThumbnailListener(this);

        this.document = document;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        JTabbedPane createTabbedPane = new JTabbedPane();
        createTabbedPane.addTab(Messages2.get("DocumentPanel.General"), null, createGeneralPanel());
        createTabbedPane.addTab(Messages2.get("DocumentPanel.Security"), null, createSecurityPanel());
        createTabbedPane.addTab(Messages2.get("DocumentPanel.History"), null, createHistoryPanel());

        getContentPane().add(createTabbedPane, BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        // pack sets the preferred size first; restoreBounds may then replace it with bounds saved
        // by an earlier close.
        pack();
        Dialogs.restoreBounds((Component) this, "DocumentPanel");
        // The dialog is modal, so this call blocks until dispose and the constructor returns only
        // after the user closes the dialog.
        setVisible(true);
    }

    private JPanel createButtonPanel() {

        JButton okButton = new JButton(Messages2.get("Ok"));
        // Pressing Enter triggers OK, which saves and closes.
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new OkListener2(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new CancelListener3(this));

        JButton applyButton = new JButton(Messages2.get("Apply"));
        applyButton.addActionListener(new ApplyListener2(this));

        int[] columns = {5, 0, 25, 0, -7, 5, -9, 5, -7, 5};
        int[] rows = {10, 0, 10};

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints cc = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel buttonPanel = new JPanel(layout);
        buttonPanel.add(okButton, cc.xy(5, 2));
        buttonPanel.add(cancelButton, cc.xy(7, 2));
        buttonPanel.add(applyButton, cc.xy(9, 2));

        return buttonPanel;
    }

    /**
     * Create panel with general information about document Tab "General" uses
     * this type of panel.
     *
     * @return panel with all tab interior
     */
    private JPanel createGeneralPanel() {

        // Starts with the document's stored filename; it is replaced by the full path only when
        // the document has a path and that file exists on disk.
        JLabel fileTypeLabel = new JLabel(document.getFileType());
        JLabel fileSizeLabel = new JLabel();
        JLabel fileNameLabel = new JLabel(document.getFilename());

        if (document.getPath() != null) {
            File file = new File(document.getPath());
            if (file.exists()) {
                long size = file.length();
                // Integer division truncates, so a 2500-byte file shows "2500 octets - 2 Ko"; a
                // missing file or null path leaves the size label empty.
                fileSizeLabel.setText(String.valueOf(size) + " octets - " + String.valueOf(size / 1024) + " Ko");
                fileNameLabel.setText(file.getPath());
            }
        }

        // create "subpanel" properties of "General" panel        
        titleField = new KeyboardTextField(document.getTitle(), 30);
        subjectArea = new JTextArea(document.getSubject(), 4, 30);
        subjectArea.setLineWrap(true);
        subjectArea.setWrapStyleWord(true);
        String author = document.getAuthor();
        // A null or blank author falls back to the user's first and last name from preferences. If
        // both are empty this gives " ", which the trim below turns into "".
        if (author == null || author.trim().length() == 0) {
            author = Preferences.getString("User.FirstName", "") + " " + Preferences.getString("User.LastName", "");
        }

        authorField = new KeyboardTextField(author.trim(), 30);
        creationDateField = new KeyboardTextField(document.getDateCreation(), 30);
        creationDateField.setEditable(false);

        thumbData = document.getThumbnail();
        // With no stored thumbnail the bundled default image is shown, and saveValues then writes
        // those default bytes back into the document.
        if (thumbData == null) {
            thumbData = getDefaultThumbData();
        }

        if (thumbData != null) {
            thumbnailButton = new JButton(new ImageIcon(thumbData));
            thumbnailButton.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        } else {
            // Used when even the default image could not be loaded; the "..." button still lets
            // the user pick an image.
            thumbnailButton = new JButton("...");
        }

        thumbnailButton.addActionListener(thumbnailListener);

        int[] columns = {10, 0, 10, 0, 10};
        int[] rows = {10, 0, 5, 0, 5, 0, 5, 0, 10};

        // create "File" subpanel of "General" panel
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints cc = new HIGConstraints();

        JPanel filePanel = new JPanel(layout);
        filePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("DocumentPanel.File")));
        filePanel.add(new JLabel(Messages2.get("DocumentPanel.FileName") + " :"), cc.xy(2, 2, "r"));
        filePanel.add(fileNameLabel, cc.xy(4, 2));
        filePanel.add(new JLabel(Messages2.get("DocumentPanel.FileType") + " :"), cc.xy(2, 4, "r"));
        filePanel.add(fileTypeLabel, cc.xy(4, 4));
        filePanel.add(new JLabel(Messages2.get("DocumentPanel.FileSize") + " :"), cc.xy(2, 6, "r"));
        filePanel.add(fileSizeLabel, cc.xy(4, 6));

        int[] columns1 = {10, 0, 10, 0, 10};
        int[] rows1 = {10, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 10};
        HIGLayout layout1 = new HIGLayout(columns1, rows1);
        HIGConstraints cc1 = new HIGConstraints();
        layout1.setColumnWeight(4, 1);

        JPanel detailsPanel = new JPanel(layout1);
        detailsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("DocumentPanel.Details")));
        detailsPanel.add(new JLabel(Messages2.get("DocumentPanel.Title")), cc1.xy(2, 2, "r"));
        detailsPanel.add(titleField, cc1.xy(4, 2));
        detailsPanel.add(new JLabel(Messages2.get("DocumentPanel.Subject")), cc1.xy(2, 4, "r"));
        detailsPanel.add(new JScrollPane(subjectArea), cc1.xy(4, 4));
        detailsPanel.add(new JLabel(Messages2.get("DocumentPanel.Author")), cc1.xy(2, 6, "r"));
        detailsPanel.add(authorField, cc1.xy(4, 6));
        detailsPanel.add(new JLabel(Messages2.get("DocumentPanel.CreationDate")), cc1.xy(2, 8, "r"));
        detailsPanel.add(creationDateField, cc1.xy(4, 8));
        detailsPanel.add(new JLabel(Messages2.get("DocumentPanel.Thumbnail")), cc1.xy(2, 10, "r"));
        detailsPanel.add(thumbnailButton, cc1.xy(4, 10, ""));

        int[] columns2 = {5, 0, 5};
        int[] rows2 = {10, 0, 10, 0, 10};
        HIGLayout layout2 = new HIGLayout(columns2, rows2);
        HIGConstraints cc2 = new HIGConstraints();
        layout2.setColumnWeight(2, 1);
        JPanel generalPanel = new JPanel(layout2);
        generalPanel.add(filePanel, cc2.xy(2, 2));
        generalPanel.add(detailsPanel, cc2.xy(2, 4));

        return generalPanel;
    }

    private JPanel createSecurityPanel() {

        PageSequence2 settings = document.getPageSequence();
        PageFormat2 pageFormat = settings.getFormat();

        nameField = new KeyboardTextField(30);
        nameField.setText(document.getName());
        familyField = new KeyboardTextField(30);
        familyField.setText(document.getFamily());

        familyVisibleBox = new JCheckBox(Messages2.get("DocumentPanel.IsFamilyVisible"));
        familyVisibleBox.setSelected(document.getFamilyVisible());

        compatibleVisibleBox = new JCheckBox(Messages2.get("DocumentPanel.IsCompatibleVisible"));
        compatibleVisibleBox.setSelected(document.getCompatibleVisible());

        pageMinField = new KeyboardTextField(5);
        // The four page fields show start rule, last rule, wire count and wire step, in that
        // order; saveValues reads them back and clamps them.
        pageMinField.setText(String.valueOf(pageFormat.getStartRule()));
        pageMaxField = new KeyboardTextField(5);
        pageMaxField.setText(String.valueOf(pageFormat.getLastRule()));
        pageStepField = new KeyboardTextField(5);
        pageStepField.setText(String.valueOf(pageFormat.getWireCount()));
        pageMultiField = new KeyboardTextField(5);
        pageMultiField.setText(String.valueOf(pageFormat.getWireStep()));
        codeField = new KeyboardTextField(30);
        codeField.setText(document.getCode());
        modelTypeField = new KeyboardTextField(30);
        modelTypeField.setText(document.getModelType());
        compatibleCodeArea = new JTextArea(4, 30);
        compatibleCodeArea.setText(document.getCompatibleCode());

        compatibleCodeArea.setLineWrap(true);
        // Codes wrap at any character rather than only at word boundaries.
        compatibleCodeArea.setWrapStyleWord(false);

        int[] columns = {10, 0, 10, 0, 10};
        int[] rows = {10, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints cc = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel propertiesPanel = new JPanel(layout);
        propertiesPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("DocumentPanel.Document")));

        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.Name")), cc.xy(2, 2, "r"));
        propertiesPanel.add(nameField, cc.xy(4, 2));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.Family")), cc.xy(2, 4, "r"));
        propertiesPanel.add(familyField, cc.xy(4, 4));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.Code")), cc.xy(2, 6, "r"));
        propertiesPanel.add(codeField, cc.xy(4, 6));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.ModelType")), cc.xy(2, 8, "r"));
        propertiesPanel.add(modelTypeField, cc.xy(4, 8));
        propertiesPanel.add(familyVisibleBox, cc.xy(4, 10));
        propertiesPanel.add(compatibleVisibleBox, cc.xy(4, 12));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.CompatibleCode")), cc.xy(2, 14, "r"));
        propertiesPanel.add(new JScrollPane(compatibleCodeArea), cc.xy(4, 14));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.PageMin")), cc.xy(2, 16, "r"));
        propertiesPanel.add(pageMinField, cc.xy(4, 16, "l"));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.PageMax")), cc.xy(2, 18, "r"));
        propertiesPanel.add(pageMaxField, cc.xy(4, 18, "l"));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.PageStep")), cc.xy(2, 20, "r"));
        propertiesPanel.add(pageStepField, cc.xy(4, 20, "l"));
        propertiesPanel.add(new JLabel(Messages2.get("DocumentPanel.PageMulti")), cc.xy(2, 22, "r"));
        propertiesPanel.add(pageMultiField, cc.xy(4, 22, "l"));

        return propertiesPanel;
    }

    private JPanel createHistoryPanel() {

        HistoryList history = document.getHistory();
        // A document without history gets an empty list, so the table shows no rows.
        LinkedList entries = (history == null) ? new LinkedList() : history.getEntries();

        historyModel = new HistoryTableModel(this, entries);
        historyTable = new JTable(historyModel);
        historyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scrollPane = new JScrollPane(historyTable);
        scrollPane.getViewport().setBackground(Color.white);
        // Preferred viewport size only; the weights on column 2 and row 2 let the table grow with
        // the dialog.
        scrollPane.setPreferredSize(new Dimension(200, 100));

        int[] columns = {5, 0, 5};
        int[] rows = {10, 0, 10};

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints cc = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(2, 1);

        JPanel historyPanel = new JPanel(layout);
        historyPanel.add(scrollPane, cc.xy(2, 2));

        return historyPanel;
    }

    /**
     * Leaves the document untouched, but values already stored by an earlier Apply remain in it.
     */
    final void cancel() {
        Dialogs.saveBounds((Component) this, "DocumentPanel");
        dispose();
    }

    /**
     * Called by OkListener2; it saves before dispose, while the fields can still be read.
     */
    public void saveAndClose() {
        saveValues();
        Dialogs.saveBounds((Component) this, "DocumentPanel");
        dispose();
    }

    /**
     * Saves but keeps the dialog open, so later edits and a later OK or Apply overwrite the same
     * document fields.
     */
    final void apply() {
        saveValues();
    }

    /**
     * Writes every editable field back to the document, changed or not; the creation date field is
     * read-only and is not written back.
     */
    private void saveValues() {

        document.setTitle(titleField.getText());
        document.setSubject(subjectArea.getText());
        document.setAuthor(authorField.getText());
        document.setThumbnail(thumbData);
        document.setName(nameField.getText());
        document.setFamily(familyField.getText());
        document.setFamilyVisible(familyVisibleBox.isSelected());
        document.setCompatibleVisible(compatibleVisibleBox.isSelected());
        document.setCode(codeField.getText());
        document.setModelType(modelTypeField.getText());
        document.setCompatibleCode(compatibleCodeArea.getText());

        PageSequence2 settings = document.getPageSequence();
        // The format is fetched again here, so the values go into the object the document holds at
        // save time.
        PageFormat2 pageFormat = settings.getFormat();

        // Start rule and wire step are floored at 1 and wire count at 0; for example, a parsed 0
        // for the start rule is stored as 1. The last rule is stored unclamped, with -1 passed as
        // toInt's second argument.
        pageFormat.setStartRule(Math.max(ValueConverter.toInt(pageMinField.getText(), 1), 1));
        pageFormat.setLastRule(ValueConverter.toInt(pageMaxField.getText(), -1));
        pageFormat.setWireCount(Math.max(ValueConverter.toInt(pageStepField.getText(), 1), 0));
        pageFormat.setWireStep(Math.max(ValueConverter.toInt(pageMultiField.getText(), 1), 1));
    }

    /**
     * Loads the bundled thumbnail only on the first successful call and caches it; on any failure
     * it logs a warning, returns null and tries again on the next call.
     */
    private byte[] getDefaultThumbData() {

        if (defaultThumbData == null) {
            InputStream isThumb = null;
            try {
                // The path is resolved relative to the MainApp class's package, as
                // Class.getResourceAsStream does for names without a leading slash.
                isThumb = MainApp.class.getResourceAsStream("resource/icons/thumb.png");
                defaultThumbData = IOUtils.toByteArray(isThumb);
            } catch (Exception ex) {
                logger.warn("getDefaultThumbData()", ex);
            } finally {
                // Runs on both success and failure; closeQuietly ignores a null stream and any
                // close error.
                IOUtils.closeQuietly(isThumb);
            }

        }

        return defaultThumbData;
    }
}
