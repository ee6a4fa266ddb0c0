/*
 * Modal dialog that collects the JPEG export options: target file, zip packaging, print bleed,
 * resolution, interpolation and quality. Each option starts from its stored preference and is
 * written back when the export starts. startExport hands the values to a JpegExporter, runs it on
 * a DialogSaveThread, and drives the progress bar from a 200 ms Swing Timer. closeDialog cancels
 * any running exporter and stops that timer before disposing. Because the dialog is modal, the
 * constructor does not return until the dialog is disposed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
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

public class ExportJpegDialog extends JDialog {

    static final Logger logger = LoggerFactory.getLogger(ExportJpegDialog.class);
    /**
     * The list order matters because the selected index, not the text, is stored and passed to the
     * exporter. The default index 2 selects "Bicubic".
     */
    private static final String[] interpolationNames = {
        "Nearest Neighboor",
        "Bilinear",
        "Bicubic"
    };
    /**
     * startExport stores the selected index plus one and divides that by 10 for the exporter, so
     * the list maps to quality factors from 0.1 to 1.0.
     */
    private static final String[] qualityLevels = {
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "10"
    };
    /**
     * Only suggestions: the box is editable, so any typed value is accepted here and checked later
     * by validateResolution.
     */
    private static final String[] resolutions = {
        "72",
        "100",
        "133",
        "150",
        "200",
        "300",
        "600",
        "1200"
    };
    private ActionListener zipListener = new DialogOkListener(this);
    private JCheckBox printBleedBox;
    private JButton browseButton;
    KeyboardTextField fileField;
    private DocumentFrame viewer;
    private JComboBox<String> interpolationBox;
    /**
     * Stays null until startExport runs, which is why closeDialog checks it before cancelling.
     */
    JpegExporter exporter;
    JButton exportButton;
    JProgressBar progressBar;
    private JComboBox<String> qualityBox;
    private JComboBox<String> resolutionBox;
    /**
     * Like exporter, this is null until an export starts.
     */
    Timer progressTimer;
    private JCheckBox zipBox;

    public ExportJpegDialog(DocumentFrame viewer) {
        super(Main.getMainFrame(), Messages2.get("ExportJPEGPanel.ExportJPEG"), true);
        this.viewer = viewer;

        // Closing the window disposes nothing by itself; the close is routed through
        // DialogWindowClosingListener instead.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogWindowClosingListener(this));

        getContentPane().add(createOptionsPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
        pack();

        Dialogs.restoreBounds((Component) this, "ExportJPEGPanel");
        // This call blocks until the modal dialog is disposed.
        setVisible(true);
    }

    /**
     * Keeps the file name's ".zip" suffix in step with the zip box, using a case-insensitive test
     * so an existing ".ZIP" is not doubled. For example, "out.jpg" becomes "out.jpg.zip" when zip
     * is on. With zip off, a ".zip" name has its extension removed through
     * UnitUtils.stripExtension.
     */
    final void updateZipExtension() {
        String nameExt = fileField.getText();

        if (zipBox.isSelected()) {
            if (!nameExt.toLowerCase().endsWith(".zip")) {
                fileField.setText(nameExt + ".zip");
            }
        } else {
            if (nameExt.toLowerCase().endsWith(".zip")) {
                String name = UnitUtils.stripExtension(nameExt);
                fileField.setText(name);
            }
        }
    }

    private JPanel createButtonPanel() {
        exportButton = new JButton(Messages2.get("ExportJPEGPanel.Export"));
        getRootPane().setDefaultButton(exportButton);
        exportButton.addActionListener(new DialogCheckListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new DialogStopListener(this));

        progressBar = new JProgressBar();
        progressBar.setVisible(false);
        progressBar.setStringPainted(true);

        int c = 5;
        int d = 10;

        int b = 25;
        int a = 100;
        int gap = 6;
        int menyGap = -8;

        int[] colSpec = {c, 0, b, a, b, menyGap, c, -6, gap};
        int[] rowSpec = {d, 0, d};

        HIGLayout layout = new HIGLayout(colSpec, rowSpec);
        HIGConstraints constr = new HIGConstraints();
        // Column 4 takes all extra width, so the progress bar stretches and the buttons stay at
        // the right edge.
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);
        panel.add(progressBar, constr.xy(4, 2, "lr"));
        panel.add(exportButton, constr.xy(6, 2));
        panel.add(cancelButton, constr.xy(8, 2));
        return panel;
    }

    private JPanel createOptionsPanel() {
        Document2 doc = viewer.getDocument();
        // The default path is the last export directory, or the home directory, joined with the
        // document's base name; ".jpg" is appended below.
        String file = Preferences.getString("Directory.JPEG", AppPaths.homeDir) + File.separator + UnitUtils.baseNameOf(doc.getFilePath());

        fileField = new KeyboardTextField(file + ".jpg", 40);
        browseButton = Dialogs.createBrowseButton(this, fileField, FileFilters2.JPEG);

        zipBox = new JCheckBox(Messages2.get("ExportJPEGPanel.ZipFile"));
        zipBox.setSelected(Preferences.getBoolean("ExportJPEG.ZipFile", true));
        zipBox.addActionListener(zipListener);
        // This runs after the zip box is restored so the initial file name already matches the
        // saved zip setting.
        updateZipExtension();

        printBleedBox = new JCheckBox(Messages2.get("ExportJPEGPanel.PrintBleed"));
        printBleedBox.setSelected(Preferences.getBoolean("ExportJPEG.PrintBleed", false));

        resolutionBox = new JComboBox<>(resolutions);
        resolutionBox.setEditable(true);
        // The default "360" is not in the list; because the box is editable, JComboBox still shows
        // it as the selected value.
        resolutionBox.setSelectedItem(Preferences.getString("ExportJPEG.Resolution", "360"));

        interpolationBox = new JComboBox<>(interpolationNames);
        interpolationBox.setSelectedIndex(Preferences.getInt("ExportPNG.Interpolation", 2));

        qualityBox = new JComboBox<>(qualityLevels);
        qualityBox.setSelectedItem(Preferences.getString("ExportJPEG.Quality", "9"));

        int c = 10;
        int b = 5;

        int[] colSpec = {c, 0, b, 0, b, 0, b, 0, c};
        int[] rowSpec = {c, 0, b, 0, 0, 15, 0, 0, 0, 0, c};

        HIGLayout layout = new HIGLayout(colSpec, rowSpec);
        HIGConstraints constr = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(layout);

        panel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        panel.add(new JLabel(Messages2.get("File")), constr.xy(2, 2, "r"));
        panel.add(fileField, constr.xywh(4, 2, 3, 1));
        panel.add(browseButton, constr.xy(8, 2));

        panel.add(zipBox, constr.xy(4, 4, "l"));
        panel.add(printBleedBox, constr.xy(4, 5, "l"));

        panel.add(new JLabel(Messages2.get("ExportJPEGPanel.Resolution")), constr.xy(4, 7, "r"));
        panel.add(resolutionBox, constr.xy(6, 7, "lr"));

        panel.add(new JLabel(Messages2.get("ExportPNGPanel.Interpolation")), constr.xy(4, 8, "r"));
        panel.add(interpolationBox, constr.xy(6, 8, "lr"));

        panel.add(new JLabel(Messages2.get("ExportJPEGPanel.Quality")), constr.xy(4, 9, "r"));
        panel.add(qualityBox, constr.xy(6, 9, "lr"));

        return panel;
    }

    /**
     * Works whether or not an export was started, since both the exporter and the timer are
     * null-checked. Window bounds are saved before dispose so the next dialog reopens at the same
     * place.
     */
    final void closeDialog() {
        if (exporter != null) {
            exporter.cancel();
        }
        if (progressTimer != null) {
            progressTimer.stop();
        }
        Dialogs.saveBounds((Component) this, "ExportJPEGPanel");
        dispose();
    }

    /**
     * Rejects a resolution that cannot be parsed as an int, such as a typed "abc", by showing an
     * error and returning false; any parsable value passes.
     */
    final boolean validateResolution() {
        if (!ValueConverter.canParseInt(resolutionBox.getSelectedItem())) {
            Dialogs.showError(Messages2.get("ExportJPEG.ResolutionNotValid"));
            return false;
        }

        return true;
    }

    final void startExport() {
        boolean zipVal = zipBox.isSelected();
        boolean PrintBleedVal = printBleedBox.isSelected();
        int resolutionVal = ValueConverter.toInt(resolutionBox.getSelectedItem());
        int intsVal = interpolationBox.getSelectedIndex();
        // Example: the default quality "9" sits at index 8, giving qualityVal 9 and a factor of
        // 0.9f for the exporter.
        int qualityVal = qualityBox.getSelectedIndex() + 1;

        Preferences.setString("Directory.JPEG", new File(fileField.getText()).getParent());
        Preferences.setBoolean("ExportJPEG.ZipFile", zipVal);
        Preferences.setBoolean("ExportJPEG.PrintBleed", PrintBleedVal);
        Preferences.setInt("ExportJPEG.Resolution", resolutionVal);
        Preferences.setInt("ExportPNG.Interpolation", intsVal);
        Preferences.setInt("ExportJPEG.Quality", qualityVal);

        // Disabling the button keeps a second export from starting while this one runs.
        exportButton.setEnabled(false);
        progressTimer = new Timer(200, new DialogProgressListener(this));

        exporter = new JpegExporter(viewer.getDocument(), zipVal, PrintBleedVal, resolutionVal, intsVal, qualityVal / 10f);

        // The progress range is taken from the exporter, so the exporter must be built before
        // these calls.
        progressBar.setMinimum(exporter.getMinimum());
        progressBar.setMaximum(exporter.getMaximum());
        progressBar.setValue(exporter.getMinimum());
        progressBar.setVisible(true);

        // Start export thread
        DialogSaveThread exportThread = new DialogSaveThread(this);
        exportThread.start();
        progressTimer.start();
    }
}
