/*
 * Builds a modal four-tab dialog that collects PDF export settings, fills each control from
 * Preferences and runs the export through PdfExporter. Pressing Export calls startExport, which
 * writes all settings back, creates the exporter, starts ExportRunThread to do the work off the
 * event thread and starts a 200 ms Swing Timer whose ExportProgressListener polls the exporter and
 * updates or closes the dialog. Small listener classes handle Cancel, window closing and the
 * font-path buttons by reaching into the package-private fields here. closeDialog is the exit used
 * by Cancel and window closing: it cancels any exporter, stops the timer, saves the bounds and
 * disposes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportPDFDialog extends JDialog {

    /**
     * Shared with ExportRunThread, which logs export exceptions through it.
     */
    static final Logger log = LoggerFactory.getLogger(ExportPDFDialog.class);
    /**
     * Labels for both quality boxes. Only the selected index is stored in preferences, so
     * reordering or removing entries changes what saved settings mean, and a stored index outside
     * 0..7 makes setSelectedIndex throw IllegalArgumentException.
     */
    private static String[] QUALITY_LABELS = {
        Messages2.get("VeryLowQuality"), Messages2.get("LowQuality"), Messages2.get("AverageQuality"),
        Messages2.get("GoodQuality"), Messages2.get("VeryGoodQuality"), Messages2.get("ExcellentQuality"),
        Messages2.get("PerfectQuality"), Messages2.get("MaxQuality")
    };
    /**
     * Choices for the encoding box; a stored encoding is matched against these strings, and a
     * value not in the list leaves the first entry, Identity-H, selected because the box is not
     * editable.
     */
    private static String[] ENCODINGS = {"Identity-H", "Cp1252", "MacRoman", "Cp1250", "Cp1257", "Identity-V"};
    /**
     * Frame whose document is exported; it supplies the default file name and the document handed
     * to PdfExporter.
     */
    private DocumentFrame document;
    private JCheckBox rotate90;
    /**
     * Package-private because ExportRunThread reads the output path from it when the export runs.
     */
    KeyboardTextField fileField;
    private JCheckBox embedFonts;
    private JCheckBox addMetaData;
    private JCheckBox splitPages;
    private JCheckBox jpegCompression;
    private JCheckBox imageCompression;
    private JCheckBox printBleed;
    private JCheckBox symBleed;
    private JComboBox jpegQualityBox;
    private JComboBox imageQualityBox;
    private JCheckBox cmyk;
    private JCheckBox encrypt;
    private JComboBox encodingBox;
    private KeyboardPasswordField passwordField;
    private JCheckBox disablePrint;
    private JCheckBox disableModify;
    private JCheckBox disableCopy;
    private JCheckBox disableAssembly;
    private JCheckBox addWatermark;
    private JButton browseButton;
    /**
     * Package-private state shared with the listeners: ExportProgressListener drives the timer,
     * bar and Export button, ExportRunThread runs pdfExporter, ExportCancelListener cancels it,
     * and the font-path model and table back the Add, Remove and Reset buttons.
     */
    Timer progressTimer;
    JProgressBar progressBar;
    JButton exportButton;
    PdfExporter pdfExporter;
    PathListTableModel fontPathModel;
    JTable fontTable;

    /**
     * Builds, shows and runs the dialog; because it is modal, setVisible at the end blocks until
     * the dialog is disposed, so the constructor returns only after the dialog closes.
     */
    public ExportPDFDialog(DocumentFrame document) {
        super(Main.getMainFrame(), Messages2.get("ExportPDFPanel.ExportPDF"), true);
        this.document = document;

        // Otherwise the frame's close box would bypass closeDialog; the listener makes it cancel a
        // running export, stop the timer and save the bounds first.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ExportPDFWindowListener(this));

        // Building the tabs assigns the control fields that startExport and the font listeners
        // read later.
        JTabbedPane tab = new JTabbedPane();
        tab.addTab(Messages2.get("ExportPDFPanel.General"), createGeneralPanel());
        tab.addTab(Messages2.get("ExportPDFPanel.Advanced"), createAdvancedPanel());
        tab.addTab(Messages2.get("ExportPDFPanel.Security"), createSecurityPanel());
        tab.addTab(Messages2.get("ExportPDFPanel.Path"), createFontPathPanel());

        getContentPane().add(tab, BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
        pack();
        // Runs after pack, so the restored bounds are applied on top of the packed layout.
        Dialogs.restoreBounds((Component) this, "ExportPDFPanel");
        setVisible(true);
    }

    /**
     * Bottom row: help button, a stretching progress bar hidden until an export starts, and the
     * Export and Cancel buttons.
     */
    private JPanel createButtonPanel() {
        exportButton = new JButton(Messages2.get("ExportPDFPanel.Export"));
        // Pressing Enter in the dialog triggers Export.
        this.getRootPane().setDefaultButton(exportButton);
        exportButton.addActionListener(new ExportStartListener(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new ExportCancelListener(this));

        progressBar = new JProgressBar();
        progressBar.setVisible(false);
        progressBar.setStringPainted(true);

        // HIGLayout widths: positive values are fixed pixel gaps, 0 sizes a column to its
        // component, and a negative value copies another column's width, so column 6 (-8) and
        // column 8 (-6) give Export and Cancel the same width.
        int[] COL = {5, 0, 25, 100, 25, -8, 5, -6, 6};
        int[] ROW = {10, 0, 10};
        HIGLayout layout = new HIGLayout(COL, ROW);
        HIGConstraints con = new HIGConstraints();
        // Column 4, which holds the progress bar, takes all extra width when the dialog is
        // resized.
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.add(Main.getApp().getController().createHelpButton("export_pdf_htm"), con.xy(2, 2));
        panel.add(progressBar, con.xy(4, 2, "lr"));
        panel.add(exportButton, con.xy(6, 2));
        panel.add(cancel, con.xy(8, 2));
        return panel;
    }

    /**
     * General tab: output file with a browse button, plus the rotation, bleed, split,
     * font-embedding and metadata check boxes.
     */
    private JPanel createGeneralPanel() {
        Document2 document2 = document.getDocument();
        // The default path joins the last-used PDF directory, or the home directory when none is
        // stored, with the document's base name; for example, a stored /out and a base name of
        // report give /out/report.pdf.
        String path = Preferences.getString("Directory.PDF", AppPaths.homeDir) +
                File.separator + UnitUtils.baseNameOf(document2.getFilePath());
        fileField = new KeyboardTextField(path + ".pdf", 40);
        // The browse button writes its choice into fileField and filters for PDF files.
        browseButton = Dialogs.createBrowseButton(this, fileField, FileFilters2.pdf);

        rotate90 = new JCheckBox(Messages2.get("ExportPDFPanel.Rotate90"));
        rotate90.setSelected(Preferences.getBoolean("ExportPDF.Rotate90", false));

        printBleed = new JCheckBox(Messages2.get("ExportPDFPanel.PrintBleed"));
        printBleed.setSelected(Preferences.getBoolean("ExportPDF.PrintBleed", false));

        symBleed = new JCheckBox(Messages2.get("ExportPDFPanel.SymBleed"));
        symBleed.setSelected(Preferences.getBoolean("ExportPDF.SymBleed", false));

        splitPages = new JCheckBox(Messages2.get("ExportPDFPanel.SplitPages"));
        splitPages.setSelected(Preferences.getBoolean("ExportPDF.Split", false));

        embedFonts = new JCheckBox(Messages2.get("ExportPDFPanel.EmbeddedFonts"));
        embedFonts.setSelected(Preferences.getBoolean("ExportPDF.EmbedFonts", false));

        addMetaData = new JCheckBox(Messages2.get("ExportPDFPanel.AddMetaData"));
        // Metadata is the only General option that is on by default.
        addMetaData.setSelected(Preferences.getBoolean("ExportPDF.AddMetaData", true));

        // Rows 4 to 9 have no gaps, so the six check boxes stack tightly under the file row, and
        // column 4 stretches with the dialog.
        int[] COL = {10, 0, 5, 0, 5, 0, 10};
        int[] ROW = {10, 0, 5, 0, 0, 0, 0, 0, 0, 10};
        HIGLayout layout = new HIGLayout(COL, ROW);
        HIGConstraints con = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        panel.add(new JLabel(Messages2.get("File")), con.xy(2, 2, "r"));
        panel.add(fileField, con.xy(4, 2, "lr"));
        panel.add(browseButton, con.xy(6, 2));
        panel.add(rotate90, con.xy(4, 4, "l"));
        panel.add(printBleed, con.xy(4, 5, "l"));
        panel.add(symBleed, con.xy(4, 6, "l"));
        panel.add(splitPages, con.xy(4, 7, "l"));
        panel.add(embedFonts, con.xy(4, 8, "l"));
        panel.add(addMetaData, con.xy(4, 9, "l"));
        return panel;
    }

    /**
     * Advanced tab: font encoding, JPEG and image compression each with its own quality level, and
     * CMYK output.
     */
    private JPanel createAdvancedPanel() {
        encodingBox = new JComboBox(ENCODINGS);
        encodingBox.setSelectedItem(Preferences.getString("ExportPDF.Encoding", "Identity-H"));
        encodingBox.setEditable(false);

        jpegCompression = new JCheckBox(Messages2.get("ExportPDFPanel.JPEGCompression"));
        jpegCompression.setSelected(Preferences.getBoolean("ExportPDF.JPEGCompression", false));
        jpegQualityBox = new JComboBox(QUALITY_LABELS);
        // Default index 4 selects the VeryGoodQuality label; the image box below defaults to index
        // 5, ExcellentQuality.
        jpegQualityBox.setSelectedIndex(Preferences.getInt("ExportPDF.JPEGQuality", 4));
        jpegQualityBox.setEditable(false);


        imageCompression = new JCheckBox(Messages2.get("ExportPDFPanel.ImageCompression"));
        imageCompression.setSelected(Preferences.getBoolean("ExportPDF.ImageCompression", false));
        imageQualityBox = new JComboBox(QUALITY_LABELS);
        imageQualityBox.setSelectedIndex(Preferences.getInt("ExportPDF.ImageQuality", 5));
        imageQualityBox.setEditable(false);

        cmyk = new JCheckBox(Messages2.get("ExportPDFPanel.CMYK"));
        cmyk.setSelected(Preferences.getBoolean("ExportPDF.CMYK", false));

        // Column 5 is a 20-pixel gap with weight 1, so it grows and pushes the quality labels and
        // boxes to the right as the dialog widens.
        int[] COL = {10, 0, 5, 0, 20, 0, 5, 0, 10};
        int[] ROW = {10, 0, 0, 0, 0, 0, 10};
        HIGLayout layout = new HIGLayout(COL, ROW);
        HIGConstraints con = new HIGConstraints();
        layout.setColumnWeight(5, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));
        panel.add(new JLabel(Messages2.get("ExportPDFPanel.Encoding")), con.xy(2, 2, "r"));
        panel.add(encodingBox, con.xy(4, 2, "l"));
        panel.add(jpegCompression, con.xy(4, 3, "l"));
        panel.add(new JLabel(Messages2.get("ExportPDFPanel.JPEGQuality")), con.xy(6, 3, "r"));
        panel.add(jpegQualityBox, con.xy(8, 3, "lr"));
        panel.add(imageCompression, con.xy(4, 4, "l"));
        panel.add(new JLabel(Messages2.get("ExportPDFPanel.ImageQuality")), con.xy(6, 4, "r"));
        panel.add(imageQualityBox, con.xy(8, 4, "lr"));
        panel.add(cmyk, con.xy(4, 5, "l"));
        return panel;
    }

    /**
     * Security tab: encryption with a password beside it, a watermark option and four permission
     * check boxes.
     */
    private JPanel createSecurityPanel() {
        encrypt = new JCheckBox(Messages2.get("ExportPDFPanel.Encrypt"));
        encrypt.setSelected(Preferences.getBoolean("ExportPDF.Encrypt", false));

        passwordField = new KeyboardPasswordField(Preferences.getString("ExportPDF.Password"), 10);

        disablePrint = new JCheckBox(Messages2.get("ExportPDFPanel.DisablePrint"));
        disablePrint.setSelected(Preferences.getBoolean("ExportPDF.DisablePrint", false));
        disableModify = new JCheckBox(Messages2.get("ExportPDFPanel.DisableModify"));
        disableModify.setSelected(Preferences.getBoolean("ExportPDF.DisableModify", false));
        disableCopy = new JCheckBox(Messages2.get("ExportPDFPanel.DisableCopy"));
        disableCopy.setSelected(Preferences.getBoolean("ExportPDF.DisableCopy", false));
        disableAssembly = new JCheckBox(Messages2.get("ExportPDFPanel.DisableAssembly"));
        disableAssembly.setSelected(Preferences.getBoolean("ExportPDF.DisableAssembly", false));

        addWatermark = new JCheckBox(Messages2.get("ExportPDFPanel.AddWatermark"));
        addWatermark.setSelected(Preferences.getBoolean("ExportPDF.AddWatermark", false));

        int[] COL = {10, 0, 10, 0, 10};
        int[] ROW = {10, 0, 0, 0, 0, 0, 0, 10};
        HIGLayout layout = new HIGLayout(COL, ROW);
        HIGConstraints con = new HIGConstraints();
        layout.setColumnWeight(3, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));
        panel.add(encrypt, con.xy(2, 2, "l"));
        panel.add(Dialogs.withLabel(Messages2.get("ExportPDFPanel.Password"), passwordField), con.xy(4, 2));
        panel.add(addWatermark, con.xy(2, 3, "l"));
        panel.add(disablePrint, con.xy(2, 4, "l"));
        panel.add(disableModify, con.xy(2, 5, "l"));
        panel.add(disableCopy, con.xy(2, 6, "l"));
        panel.add(disableAssembly, con.xy(2, 7, "l"));
        return panel;
    }

    /**
     * Stops any export and its polling before saving the bounds and disposing, so no worker or
     * timer keeps acting on a closed dialog.
     */
    final void closeDialog() {
        // pdfExporter and progressTimer stay null until the first startExport, hence the checks.
        if (pdfExporter != null) {
            pdfExporter.cancel();
        }
        if (progressTimer != null) {
            progressTimer.stop();
        }

        Dialogs.saveBounds((Component) this, "ExportPDFPanel");
        dispose();
    }

    /**
     * Persists every setting on each attempt, even if the export later fails or is cancelled, then
     * starts the export; pdfExporter and the timer must exist before the thread and timer start,
     * since ExportRunThread and ExportProgressListener use them at once.
     */
    final void startExport() {
        // Remembers the output directory so the next dialog proposes it as the default location.
        Preferences.setString("Directory.PDF", new File(fileField.getText()).getParent());
        Preferences.setBoolean("ExportPDF.Split", splitPages.isSelected());
        Preferences.setBoolean("ExportPDF.AddMetaData", addMetaData.isSelected());
        Preferences.setBoolean("ExportPDF.Encrypt", encrypt.isSelected());
        Preferences.setString("ExportPDF.Password", new String(passwordField.getPassword()));
        Preferences.setBoolean("ExportPDF.EmbedFonts", embedFonts.isSelected());
        Preferences.setBoolean("ExportPDF.Rotate90", rotate90.isSelected());
        Preferences.setBoolean("ExportPDF.PrintBleed", printBleed.isSelected());
        Preferences.setBoolean("ExportPDF.SymBleed", symBleed.isSelected());
        Preferences.setBoolean("ExportPDF.CMYK", cmyk.isSelected());
        Preferences.setBoolean("ExportPDF.JPEGCompression", jpegCompression.isSelected());
        // Quality boxes are saved by index, matching how createAdvancedPanel restores them.
        Preferences.setInt("ExportPDF.JPEGQuality", jpegQualityBox.getSelectedIndex());
        Preferences.setBoolean("ExportPDF.ImageCompression", imageCompression.isSelected());
        Preferences.setInt("ExportPDF.ImageQuality", imageQualityBox.getSelectedIndex());
        Preferences.setString("ExportPDF.Encoding", (String) encodingBox.getSelectedItem());

        Preferences.setBoolean("ExportPDF.DisablePrint", disablePrint.isSelected());
        Preferences.setBoolean("ExportPDF.DisableModify", disableModify.isSelected());
        Preferences.setBoolean("ExportPDF.DisableCopy", disableCopy.isSelected());
        Preferences.setBoolean("ExportPDF.DisableAssembly", disableAssembly.isSelected());
        Preferences.setBoolean("ExportPDF.AddWatermark", addWatermark.isSelected());

        // Stays disabled until ExportProgressListener re-enables it, so a second export cannot
        // start over a running one.
        exportButton.setEnabled(false);
        // Fires every 200 ms on the event thread; each export replaces the previous timer and
        // exporter in the shared fields.
        progressTimer = new Timer(200, new ExportProgressListener(this));

        pdfExporter = new PdfExporter(this, document.getDocument());
        // The bar's range comes from the exporter, so getCurrentPage values map straight onto it.
        progressBar.setMinimum(pdfExporter.getMinimum());
        progressBar.setMaximum(pdfExporter.getMaximum());
        progressBar.setValue(pdfExporter.getMinimum());
        progressBar.setVisible(true);
        // The worker thread starts before the timer, and the timer then polls while the export
        // runs.
        new ExportRunThread(this).start();
        progressTimer.start();
    }

    /**
     * Font-path tab: a table of directories backed by fontPathModel, with Add, Remove and Reset
     * buttons that edit it.
     */
    private JPanel createFontPathPanel() {
        String path = resolveFontPath();
        fontPathModel = new PathListTableModel(path);
        fontTable = new JTable(fontPathModel);
        // Remove acts on getSelectedRow, so only one row can be selected at a time.
        fontTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane panel = new JScrollPane(fontTable);
        panel.setPreferredSize(new Dimension(200, 200));

        JButton addButton = new JButton(Messages2.get("ExportPDFPanel.Add"));
        addButton.addActionListener(new AddFontListener(this));

        JButton removeButton = new JButton(Messages2.get("Remove"));
        removeButton.addActionListener(new RemoveFontListener(this));

        JButton resetButton = new JButton(Messages2.get("Reset"));
        resetButton.addActionListener(new ResetFontListener(this));

        int[] COL = {10, 0, 10, 0, 10};
        int[] ROW = {10, 0, 5, 0, 5, 0, 0, 10};
        HIGLayout layout = new HIGLayout(COL, ROW);
        HIGConstraints con = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        // Row 7, the last row the table spans, takes extra height so the table grows with the
        // dialog.
        layout.setRowWeight(7, 1);
        JPanel fontPanel = new JPanel(layout);
        fontPanel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));
        // The table spans rows 2 to 7, beside the column of buttons.
        fontPanel.add(panel, con.xywh(2, 2, 1, 6));
        fontPanel.add(addButton, con.xy(4, 2));
        fontPanel.add(removeButton, con.xy(4, 4));
        fontPanel.add(resetButton, con.xy(4, 6));
        return fontPanel;
    }

    /**
     * Returns the stored semicolon-separated font path if at least one entry is an existing
     * directory; otherwise it replaces the stored value with FontHelper's directories.
     */
    final String resolveFontPath() {
        String inputs = Preferences.getString("ExportPDF.FontPath", "");

        // The whole stored string is returned unchanged as soon as one entry passes, so entries
        // that no longer exist are kept; for example, /gone;/usr/share/fonts is returned as is
        // when only the second exists.
        String[] toks = inputs.split(";");
        for (int i = 0; i < toks.length; i++) {
            File file = new File(toks[i]);
            if (file.exists() && file.isDirectory()) {
                return inputs;
            }
        }

        // No entry passed, so the detected directories are stored and later calls can return them
        // when they exist.
        String fonts = FontHelper.getFontDirectories();
        Preferences.setString("ExportPDF.FontPath", fonts);
        return fonts;
    }
}
