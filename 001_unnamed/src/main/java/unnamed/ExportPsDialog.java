/*
 * Modal dialog that asks for a target file and a rotate option, then exports the document of a
 * DocumentFrame as PostScript in the background. startExport creates the PsExporter, starts an
 * ExportPsThread to run it, and starts a 300 ms Swing Timer whose ExportProgressListener2 polls
 * progress and closes the dialog on success. The helper listeners read and change the
 * package-visible fields exporter, progressTimer, progressBar, exportButton and fileNameField.
 * closeDialog cancels any exporter and stops the timer before disposing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportPsDialog extends JDialog {

    /**
     * Package-visible so ExportPsThread can log export exceptions.
     */
    static final Logger logger = LoggerFactory.getLogger(ExportPsDialog.class);

    private JButton browseButton;
    KeyboardTextField fileNameField;
    private DocumentFrame params;
    JButton exportButton;
    JProgressBar progressBar;
    /**
     * Null until the first export starts; each new start replaces it.
     */
    PsExporter exporter;
    private JCheckBox rotateBox;
    Timer progressTimer;

    public ExportPsDialog(DocumentFrame params) {

        super(Main.getMainFrame(), Messages2.get("ExportPSPanel.ExportPS"), true);
        this.params = params;

        // The close button is routed through ExportPsWindowListener to closeDialog instead of
        // disposing directly, so a running export is cancelled first.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ExportPsWindowListener(this));

        getContentPane().add(createOptionPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        pack();
        Dialogs.restoreBounds((Component) this, "ExportPSPanel");
        // The dialog is modal, so this blocks until dispose.
        setVisible(true);
    }

    private JPanel createButtonPanel() {

        exportButton = new JButton(Messages2.get("ExportPSPanel.Export"));
        getRootPane().setDefaultButton(exportButton);
        exportButton.addActionListener(new ExportPsStartListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new ExportPsCancelListener(this));

        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        // Hidden until an export starts; the progress and cancel listeners hide it again when the
        // export ends or is cancelled.
        progressBar.setVisible(false);

        int[] columns = {5, 0, 25, 100, 25, -8, 5, -6, 6};
        int[] rows = {10, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints cc = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel buttonPanel = new JPanel(layout);
        buttonPanel.add(Main.getApp().getController().createHelpButton("export_ps_panel_htm"), cc.xy(2, 2));
        buttonPanel.add(progressBar, cc.xy(4, 2, "lr"));
        buttonPanel.add(exportButton, cc.xy(6, 2));
        buttonPanel.add(cancelButton, cc.xy(8, 2));

        return buttonPanel;
    }

    /**
     * Create panel with options and submit elements for PS export
     *
     * @return panel with input elements
     */
    private JPanel createOptionPanel() {

        Document2 document = params.getDocument();

        // create default filename. BaseName with changed suffix to "ps" extension
        String fileName = Preferences.getString("Directory.PS", AppPaths.homeDir) + File.separator
                + UnitUtils.baseNameOf(document.getFilePath());

        // The default target is the last PS directory (the home directory the first time), a
        // separator and the document path's base name from UnitUtils.baseNameOf, with ".ps"
        // appended.
        fileNameField = new KeyboardTextField(fileName + ".ps", 40);
        browseButton = Dialogs.createBrowseButton(this, fileNameField, FileFilters2.psFilter);

        rotateBox = new JCheckBox(Messages2.get("ExportPSPanel.Rotate90"));
        // Restores the rotate choice remembered by the previous startExport.
        rotateBox.setSelected(Preferences.getBoolean("ExportPS.Rotate90", false));

        int[] columns = {10, 0, 5, 0, 5, 0, 10};
        int[] rows = {10, 0, 5, 0, 0, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints cc = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel optionPanel = new JPanel(layout);
        optionPanel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        optionPanel.add(new JLabel(Messages2.get("File")), cc.xy(2, 2, "r"));
        optionPanel.add(fileNameField, cc.xy(4, 2, "lr"));
        optionPanel.add(browseButton, cc.xy(6, 2, "l"));
        optionPanel.add(rotateBox, cc.xy(4, 4, "l"));

        return optionPanel;
    }

    /**
     * Works whether or not an export was ever started, because both null checks cover the state
     * before the first startExport.
     */
    final void closeDialog() {
        if (exporter != null) {
            exporter.cancel();
        }
        if (progressTimer != null) {
            progressTimer.stop();
        }
        Dialogs.saveBounds((Component) this, "ExportPSPanel");
        dispose();
    }

    final void startExport() {

        File file = new File(fileNameField.getText());
        // Remembers the chosen directory and rotate option for the next dialog before the export
        // begins.
        Preferences.setString("Directory.PS", file.getParent());
        Preferences.setBoolean("ExportPS.Rotate90", rotateBox.isSelected());

        // Disabled so a second export cannot start while one runs; the progress and cancel
        // listeners enable it again.
        exportButton.setEnabled(false);
        // create timer for changing progress bar items
        progressTimer = new Timer(300, new ExportProgressListener2(this));
        // The exporter must exist before the bar range is read and before the thread and timer
        // start, because both read dialog.exporter.
        exporter = new PsExporter(this, params.getDocument());
        progressBar.setMinimum(exporter.getMinimum());
        progressBar.setMaximum(exporter.getMaximum());
        progressBar.setValue(exporter.getMinimum());
        progressBar.setVisible(true);
        // The export runs on its own thread so the event thread stays free to fire the timer and
        // repaint the bar.
        new ExportPsThread(this).start();
        progressTimer.start();
    }
}
