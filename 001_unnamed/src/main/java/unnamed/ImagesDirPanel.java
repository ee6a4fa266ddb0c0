/*
 * Builds the images-folder picker: a read-only path field across the top, a directory tree on the
 * left and a file list on the right. All three start at the saved Directory.Images preference, or
 * the home directory when none is saved. Later folder choices in the tree reach the list, the
 * field and the page attribute through DirectoryChangeListener.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class ImagesDirPanel extends JPanel {

    KeyboardTextField pathField;
    DirectoryTree directoryTree;
    FileList fileList;
    final WizardPage settings;

    public ImagesDirPanel(final WizardPage settings) {
        super();
        this.settings = settings;

        String strDir = Preferences.getString("Directory.Images", AppPaths.homeDir);
        File dir = new File(strDir);

        pathField = new KeyboardTextField(strDir);
        pathField.setEditable(false);

        fileList = new FileList();
        fileList.setIconSize(0);
        fileList.refreshItem(64);
        fileList.setLayoutStyle(1);
        fileList.setIconColumns(2);
        fileList.setDoubleClickOpens(true);
        fileList.setEditable(true);
        fileList.setDragEnabled(false);
        fileList.loadDirectory(dir);
        fileList.resetFilter();

        directoryTree = new DirectoryTree(dir);
        // The listener reads directoryTree, fileList and pathField back from this panel, so those
        // fields are all assigned before it is registered.
        directoryTree.addPropertyChangeListener(new DirectoryChangeListener(this, settings));
        directoryTree.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        JScrollPane sp = new JScrollPane(directoryTree);

        // Columns are a 10 margin, the tree, a 5 gap, the list and a 10 margin. Rows 2 and 4 hold
        // the path field and the tree/list area between margins and a 5 gap.
        int[] cols = {10, 100, 5, 200, 10};
        int[] rows = {10, 0, 5, 0, 10};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints constraints = new HIGConstraints();

        // Extra width is shared by the tree and list columns. Extra height goes only to the
        // tree/list row, so the path field keeps its height.
        layout.setColumnWeight(2, 1);
        layout.setColumnWeight(4, 1);
        layout.setRowWeight(4, 1);
        setLayout(layout);
        add(pathField, constraints.xywh(2, 2, 3, 1));
        add(sp, constraints.xy(2, 4));
        add(fileList, constraints.xy(4, 4));
    }
}
