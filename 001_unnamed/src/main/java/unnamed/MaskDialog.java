/*
 * Modal chooser for a mask image file in a directory. The mask type picks the directory and the
 * preference key: 0 uses the negative-mask setting, and any other value uses the positive-mask
 * one. The constructor builds the panels and loads the starting directory into the icon preview
 * but does not show the dialog. Callers invoke getSelectedFile, which shows the dialog and returns
 * once OK or Cancel has disposed it. An action on the path field triggers MaskPathListener, which
 * stores the path and reloads the preview.
 */
package unnamed;

import com.cytenia.edoc.MainApp;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaskDialog extends JDialog {

    private static final Logger LOG = LoggerFactory.getLogger(MaskDialog.class);

    private File selectedFile;
    KeyboardTextField pathField;
    FileList preview;
    /**
     * Read by createInputPanel and by MaskPathListener: 0 means negative mask, and any other value
     * means positive.
     */
    int maskType;

    private ActionListener pathListener = new MaskPathListener(this);

    public MaskDialog(int type) {
        super(Main.getMainFrame(), Messages2.get("MaskPanel.Title"), true);
        // Must be set before createInputPanel, which reads it to choose the stored directory.
        maskType = type;

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(createInputPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        pack();
        Dialogs.restoreBounds(this, "MaskPanel");
        // Runs after createInputPanel has created both pathField and preview, and loads whichever
        // path came from the preferences or the default.
        preview.loadDirectory(new File(pathField.getText()));
    }

    private JPanel createButtonPanel() {
        JButton ok = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(ok);
        ok.addActionListener(new MaskOkListener(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new MaskCancelListener(this));

        int sizes[] = new int[]{5, 0, 25, 0, -7, 5, -5, 6};
        int rows[] = new int[]{10, 0, 10};
        HIGLayout l = new HIGLayout(sizes, rows);
        HIGConstraints c = new HIGConstraints();
        l.setColumnWeight(4, 1);
        JPanel p = new JPanel(l);
        p.add(Main.getApp().getController().createHelpButton("pattern_chooser_htm"), c.xy(2, 2));
        p.add(ok, c.xy(5, 2));
        p.add(cancel, c.xy(7, 2));
        return p;
    }

    private JPanel createInputPanel() {
        String path;

        if (maskType == 0) {
            path = Preferences.getString("Directory.NegativeMask", MainApp.stencilMaskDir);
        } else {
            path = Preferences.getString("Directory.PositiveMask", MainApp.frameMaskDir);
        }

        pathField = new KeyboardTextField(path);
        JButton browse = Dialogs.createBrowseButton(this, pathField);
        // An action event on the path field, such as pressing Enter, stores the typed path and
        // reloads the preview.
        pathField.addActionListener(pathListener);

        preview = new FileList();
        preview.setViewMode(ViewMode.Icon);
        preview.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        preview.refreshItem(64);
        preview.addMouseListener(new PreviewMouseListener(this));

        int sizes[] = new int[]{5, 330, 5, 0, 5};
        int rows[] = new int[]{10, 0, 5, 300, 10};
        HIGLayout l = new HIGLayout(sizes, rows);
        HIGConstraints c = new HIGConstraints();
        l.setColumnWeight(2, 1);
        l.setRowWeight(4, 1);
        JPanel p = new JPanel(l);
        p.add(pathField, c.xy(2, 2, "lr"));
        p.add(browse, c.xy(4, 2));
        p.add(preview, c.xywh(2, 4, 3, 1));
        return p;
    }

    public File getSelectedFile() {
        // The dialog is modal, so setVisible blocks until cancel or confirm disposes it.
        // selectedFile then holds the result, which is null after Cancel.
        setVisible(true);
        return selectedFile;
    }

    final void cancel() {
        selectedFile = null;
        Dialogs.saveBounds(this, "MaskPanel");
        dispose();
    }

    final void confirm() {
        // Takes the preview's current selection, which is limited to one item by SINGLE_SELECTION.
        selectedFile = preview.getSelectedFile();
        Dialogs.saveBounds(this, "MaskPanel");
        dispose();
    }
}
