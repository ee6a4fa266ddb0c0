/*
 * Modal dialog that collects PNG export settings for the current document, stores them as
 * preferences and runs the export without blocking the event thread. startExport creates a
 * PngExporter and starts an ExportPngWorker thread that calls its export method. It also starts a
 * Timer that every 200 ms copies the exporter's page and label into the progress bar and reacts to
 * its status. The exporter, timer, progress bar, export button and file field are package-visible
 * fields shared with those listener and worker classes. The window close box goes through
 * cancelAndClose, which cancels any export before disposing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportPngDialog extends JDialog {

    static final Logger logger = LoggerFactory.getLogger(ExportPngDialog.class);
    /**
     * Display names listed in index order; the selected index, not the text, is stored and passed
     * to PngExporter.
     */
    private static final String[] interpolationNames = new String[]{"Nearest Neighboor", "Bilinear", "Bicubic"};
    /**
     * Preset choices only: the combo is editable, so other values can be typed and are checked by
     * validateResolution.
     */
    private static final String[] resolutionValues = new String[]{"72", "100", "133", "150", "200", "300", "600", "1000"};
    private ActionListener zipListener = new ZipToggleListener(this);
    private JCheckBox printBleedBox;
    private JButton browseButton;
    KeyboardTextField fileField;
    private DocumentFrame document;
    private JComboBox interpolationBox;
    JButton exportButton;
    /**
     * Null until the first startExport; the worker, the timer and the cancel listeners read it.
     */
    PngExporter exporter;
    JProgressBar progressBar;
    private JComboBox resolutionBox;
    /**
     * Null until startExport; it fires every 200 ms on the event thread.
     */
    Timer progressTimer;
    private JCheckBox zipBox;

    public ExportPngDialog(DocumentFrame document) {
        super(Main.getMainFrame(), Messages2.get("ExportPNGPanel.ExportPNG"), true);
        this.document = document;
        // 0 is DO_NOTHING_ON_CLOSE; the window listener routes the close box to cancelAndClose so
        // that a running export is cancelled and the bounds are saved.
        setDefaultCloseOperation(0);
        addWindowListener(new ExportPngWindowListener(this));
        getContentPane().add(buildOptionsPanel(), "Center");
        getContentPane().add(buildButtonPanel(), "South");
        pack();
        Dialogs.restoreBounds((Component) this, "ExportPNGPanel");
        setVisible(true);
    }

    /**
     * Keeps the path's extension in step with the zip checkbox, comparing case-insensitively so
     * that an existing .ZIP is not doubled. With zip checked, out/doc.png becomes out/doc.png.zip;
     * unchecked, a path ending in .zip is passed through UnitUtils.stripExtension.
     */
    final void syncZipExtension() {
        String str = fileField.getText();
        if (zipBox.isSelected()) {
            if (!str.toLowerCase().endsWith(".zip")) {
                fileField.setText(str + ".zip");
            }
        } else if (str.toLowerCase().endsWith(".zip")) {
            fileField.setText(UnitUtils.stripExtension(str));
        }
    }

    private JPanel buildButtonPanel() {
        exportButton = new JButton(Messages2.get("ExportPNGPanel.Export"));
        // Pressing Enter starts the export.
        getRootPane().setDefaultButton(exportButton);
        exportButton.addActionListener(new ExportPngStartListener(this));
        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new ExportPngCancelListener(this));
        progressBar = new JProgressBar();
        // Hidden until an export starts; the timer later replaces its painted text with the
        // exporter's page label.
        progressBar.setVisible(false);
        progressBar.setStringPainted(true);
        int[] columns = new int[]{5, 0, 25, 100, 25, -8, 5, -6, 6};
        int[] rows = new int[]{10, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        // The weighted column 4 holds the progress bar, which stretches while the buttons keep
        // their size at the right.
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.add(progressBar, constraints.xy(4, 2, "lr"));
        panel.add(exportButton, constraints.xy(6, 2));
        panel.add(cancelButton, constraints.xy(8, 2));
        return panel;
    }

    private JPanel buildOptionsPanel() {
        Document2 docModel = document.getDocument();
        // The default path is the last PNG directory (or the home directory if there is none) plus
        // the document file's base name, so a base name of doc gives .../doc.png.
        String defaultPath = Preferences.getString("Directory.PNG", AppPaths.homeDir) + File.separator + UnitUtils.baseNameOf(docModel.getFilePath());
        fileField = new KeyboardTextField(defaultPath + ".png", 40);
        browseButton = Dialogs.createBrowseButton(this, fileField, FileFilters2.fileFilter);
        zipBox = new JCheckBox(Messages2.get("ExportPNGPanel.ZipFile"));
        zipBox.setSelected(Preferences.getBoolean("ExportPNG.ZipFile", false));
        zipBox.addActionListener(zipListener);
        // Runs after the zip preference is restored so that the default path already ends in .zip
        // when the checkbox starts checked.
        syncZipExtension();
        printBleedBox = new JCheckBox(Messages2.get("ExportPNGPanel.PrintBleed"));
        printBleedBox.setSelected(Preferences.getBoolean("ExportPNG.PrintBleed", false));
        resolutionBox = new JComboBox(resolutionValues);
        resolutionBox.setEditable(true);
        // The resolution is restored as a string so that it matches an entry of resolutionValues.
        resolutionBox.setSelectedItem(Preferences.getString("ExportPNG.Resolution", "72"));
        interpolationBox = new JComboBox(interpolationNames);
        interpolationBox.setSelectedIndex(Preferences.getInt("ExportPNG.Interpolation", 0));
        int[] columns = new int[]{10, 0, 5, 0, 5, 0, 5, 0, 10};
        int[] rows = new int[]{10, 0, 5, 0, 0, 15, 0, 0, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        panel.add(new JLabel(Messages2.get("File")), constraints.xy(2, 2, "r"));
        panel.add(fileField, constraints.xywh(4, 2, 3, 1));
        panel.add(browseButton, constraints.xy(8, 2));
        panel.add(zipBox, constraints.xy(4, 4, "l"));
        panel.add(printBleedBox, constraints.xy(4, 5, "l"));
        panel.add(new JLabel(Messages2.get("ExportPNGPanel.Resolution")), constraints.xy(4, 7, "r"));
        panel.add(resolutionBox, constraints.xy(6, 7, "lr"));
        panel.add(new JLabel(Messages2.get("ExportPNGPanel.Interpolation")), constraints.xy(4, 8, "r"));
        panel.add(interpolationBox, constraints.xy(6, 8, "lr"));
        return panel;
    }

    /**
     * The null checks cover closing before any export was started.
     */
    final void cancelAndClose() {
        if (exporter != null) {
            exporter.cancel();
        }
        if (progressTimer != null) {
            progressTimer.stop();
        }
        Dialogs.saveBounds((Component) this, "ExportPNGPanel");
        dispose();
    }

    /**
     * The editable combo may hold any text; startExport converts it with ValueConverter.toInt only
     * after this check passes.
     */
    final boolean validateResolution() {
        if (!ValueConverter.canParseInt(resolutionBox.getSelectedItem())) {
            Dialogs.showError(Messages2.get("ExportPNG.ResolutionNotValid"));
            return false;
        }
        return true;
    }

    /**
     * The chosen settings are saved as preferences before exporting, so they persist even if the
     * export then fails. The exporter must be assigned before the worker starts because the worker
     * and the timer read it. The export button is disabled so that a second export cannot start in
     * the meantime.
     */
    final void startExport() {
        boolean zip = zipBox.isSelected();
        boolean printBleed = printBleedBox.isSelected();
        int resolution = ValueConverter.toInt(resolutionBox.getSelectedItem());
        int selectedIndex = interpolationBox.getSelectedIndex();
        // The directory part of the path is remembered as the next default location.
        Preferences.setString("Directory.PNG", new File(fileField.getText()).getParent());
        Preferences.setBoolean("ExportPNG.ZipFile", zip);
        Preferences.setBoolean("ExportPNG.PrintBleed", printBleed);
        Preferences.setInt("ExportPNG.Resolution", resolution);
        Preferences.setInt("ExportPNG.Interpolation", selectedIndex);
        exportButton.setEnabled(false);
        progressTimer = new Timer(200, new ExportPngTimerListener(this));
        exporter = new PngExporter(document.getDocument(), zip, printBleed, resolution, selectedIndex);
        // The progress range comes from the exporter; the timer later sets the value to the
        // exporter's current page.
        progressBar.setMinimum(exporter.getMinimum());
        progressBar.setMaximum(exporter.getMaximum());
        progressBar.setValue(exporter.getMinimum());
        progressBar.setVisible(true);
        // The worker runs the export on its own thread; the timer, started next, runs on the event
        // thread and polls it.
        new ExportPngWorker(this).start();
        progressTimer.start();
    }

}
