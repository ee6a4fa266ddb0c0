/*
 * Shows a modal dialog, owned by the main frame, that presents the file at a given path and lets
 * the user save it elsewhere or dismiss it. The constructor builds a panel with a wrapped text and
 * a file label, adds a Save/Cancel button row, then packs, centres and shows itself. Because the
 * dialog is modal, setVisible blocks the constructor until the dialog closes. The Save and Cancel
 * listeners are given this dialog, and saveFile copies the file to the chosen place and then
 * deletes the source, so a successful save moves the file.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class AutoUpdateDialog extends JDialog {

    /**
     * Full path of the offered file; the label shows only its file name, and saveFile both copies
     * from and deletes this path.
     */
    String path = null;

    public AutoUpdateDialog(String path) {
        super(Main.getMainFrame(), true);
        this.path = path;

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(Messages2.get("AutoUpdateDialog.Title"));

        getContentPane().add(createContentPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        pack();
        setLocationRelativeTo(getParent());
        // Must come last: the dialog is modal, so this call does not return until it is closed,
        // and all components must already be added and packed.
        setVisible(true);
    }

    private JPanel createContentPanel() {
        WrappedTextComponent tf = new WrappedTextComponent(Messages2.get("AutoUpdateDialog.Info"));
        tf.setMaxWidth(400);

        JLabel cc = new JLabel(FilenameUtils.getName(path));
        cc.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), BorderFactory.
                createEmptyBorder(5, 5, 5, 5)));
        cc.setTransferHandler(new DropHandler(this));
        cc.setIcon(Dialogs.loadIcon("Custom/32x32/build.png"));
        cc.setHorizontalAlignment(SwingConstants.CENTER);
        DragMouseListener lstn = new DragMouseListener(this);
        cc.addMouseListener(lstn);
        cc.addMouseMotionListener(lstn);

        // HIGLayout tracks: 5-pixel gaps around one content column, whose zero width lets the
        // components size it; row 2 holds the text and row 4 the file label.
        int[] hgrid = {5, 0, 5};
        int[] vgrid = {5, 0, 10, 0, 10};

        HIGLayout layout = new HIGLayout(hgrid, vgrid);
        HIGConstraints hc = new HIGConstraints();
        // Column 2 takes all extra width, so the text ("lr") stretches with the dialog while the
        // label keeps its own size.
        layout.setColumnWeight(2, 1);

        JPanel p2 = new JPanel(layout);
        p2.setBorder(
                new CompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        p2.add(tf, hc.xy(2, 2, "lr"));
        p2.add(cc, hc.xy(2, 4, ""));

        return p2;
    }

    private JPanel createButtonPanel() {
        JButton saveButton = new JButton(Messages2.get("Save") + "...");
        // Pressing Enter in the dialog triggers Save.
        getRootPane().setDefaultButton(saveButton);
        saveButton.addActionListener(new SaveListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new CancelListener(this));

        // Column 4 absorbs extra width and pushes both buttons to the right; the negative widths
        // -7 and -5 tie columns 5 and 7 to each other, so both buttons get the same width.
        int[] hgrid = {5, 0, 5, 0, -7, 5, -5, 6};
        int[] vgrid = {10, 0, 10};

        HIGLayout layout = new HIGLayout(hgrid, vgrid);
        HIGConstraints hc = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel p = new JPanel(layout);
        p.add(saveButton, hc.xy(5, 2));
        p.add(cancelButton, hc.xy(7, 2));
        return p;
    }

    final void close() {
        dispose();
    }

    final void saveFile() {
        FileChooser choose = new FileChooser(Main.getMainFrame(), Messages2.get("AutoUpdateDialog.SaveTitle"));
        choose.setCurrentDirectory(AppPaths.homeDir);
        choose.setSelectedFile(FilenameUtils.getName(path));

        // Only a result of 0 goes on; any other result leaves the dialog open and the file
        // untouched.
        if (choose.showSaveDialog() == 0) {
            File to = choose.getSelectedFile();
            try {
                // Copy comes before delete, so if copying throws, the source is kept and the
                // dialog stays open with the error; deleteQuietly does not throw, so the dialog
                // closes even if the delete fails.
                FileUtils.copyFile(new File(path), to);
                FileUtils.deleteQuietly(new File(path));
                this.dispose();
            } catch (IOException ex) {
                Dialogs.showError(Messages2.get("AutoUpdateDialog.SaveError") + " : " + ex.getMessage());
            }
        }
    }
}
