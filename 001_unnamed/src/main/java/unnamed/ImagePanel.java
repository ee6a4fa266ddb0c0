/*
 * Shows the image files of a chosen directory in a list with a vertical toolbar, and fills the
 * empty boxes of the active document with those images. The import-all path runs importImages on a
 * background thread while showProgressDialog blocks the event thread in a modal dialog. Both sides
 * share the package fields state and importedCount. The timer listener polls them every 150 ms,
 * and CancelListener6 sets state to 5 to stop the loop. The directory lives in the
 * "Directory.Images" preference, which the listeners write before calling resetDirectory.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class ImagePanel extends JPanel {

    /**
     * Loaded once per class and shown beside the label of the progress dialog.
     */
    private static final Icon gearIcon = Preferences.getIcon("Gear.ico");
    // 0 while importing, 5 once the import is finished or cancelled
    int state;
    /**
     * Number of boxes filled so far by the running import; written by the import thread and read
     * by the progress timer.
     */
    int importedCount;
    /**
     * Used to find the active document and as parent of the progress dialog and directory
     * choosers.
     */
    MainFrame owner;
    /**
     * The file list showing the current image directory; its filter model is an ImageListModel,
     * which reloadImages and the constructor rely on.
     */
    FileList imageTable;
    /**
     * Right-click menu of the directory button, holding only the reset item.
     */
    JPopupMenu popupMenu;
    /**
     * The dialog, its bar and the polling timer are created anew by each showProgressDialog call
     * and then driven by ProgressTimerListener.
     */
    JDialog progressDialog;
    JProgressBar progressBar;
    Timer progressTimer;
    private ActionListener dirListener = new ChooseDirListener(this);
    private ActionListener fullscreenListener = new FullscreenListener(this);
    private ActionListener importAllListener = new ImportAllListener(this);
    private ActionListener resetDirListener = new ResetDirListener(this);
    private MouseAdapter popupMouseListener = new PopupMouseListener(this);
    /**
     * Shared by all instances; sorts candidate boxes into the page order used for filling.
     */
    private static Comparator imageOrder = new ImageOrderComparator();

    public ImagePanel(MainFrame owner) {
        super(new BorderLayout());
        this.owner = owner;

        imageTable = new FileList();
        imageTable.setIconSize(2);
        imageTable.refreshItem(64);
        imageTable.setLayoutStyle(1);
        imageTable.setIconColumns(2);
        imageTable.setDoubleClickOpens(true);
        imageTable.setEditable(true);
        imageTable.setDragEnabled(true);
        imageTable.setFilter(new ImageListModel(imageTable));
        imageTable.setTransferHandler(new FileExportHandler());
        // The first load comes from the stored directory, or from the home directory when none is
        // stored.
        imageTable.startLoad(new File(Preferences.getString("Directory.Images", AppPaths.homeDir)));

        final ImageTableHelper helper = new ImageTableHelper(imageTable);
        helper.getHeader().setVisible(false);
        // The table's own popup comes from the helper; the separate popupMenu field serves only
        // the directory button.
        imageTable.setPopupMenu(helper.getPopupMenu());

        setBorder(null);
        add(buildToolBar(), BorderLayout.NORTH);
        add(imageTable, BorderLayout.CENTER);
    }

    private JComponent buildToolBar() {
        JButton allButton = new JButton();
        allButton.addActionListener(importAllListener);
        allButton.setToolTipText(Messages2.get("ImportAllImages.tip"));
        // The action command doubles as a message key prefix: OrientationToolBar sets the text
        // from "ImportAllImages.text" in vertical mode.
        allButton.setActionCommand("ImportAllImages");
        allButton.setIcon(Preferences.getIcon("ImportAllImage.ico"));
        styleButton(allButton);

        JButton viewButton = new JButton();
        viewButton.addActionListener(fullscreenListener);
        viewButton.setActionCommand("FullscreenImage");
        viewButton.setIcon(Preferences.getIcon("ViewImage.ico"));
        styleButton(viewButton);

        JMenuItem resetItem = new JMenuItem(Messages2.get("ResetDir"));
        resetItem.addActionListener(resetDirListener);
        popupMenu = new JPopupMenu();
        popupMenu.add(resetItem);

        JButton directoryButton = new JButton();
        directoryButton.addActionListener(dirListener);
        directoryButton.setToolTipText("<html>" + Messages2.get("DirImage.tip") + " : <br> " + Preferences.getString("Directory.Images", AppPaths.homeDir) + "</html>");
        directoryButton.setActionCommand("DirImage");
        directoryButton.setIcon(Preferences.getIcon("Open.ico"));
        // A right-click on this button shows popupMenu through PopupMouseListener, while the
        // action listener opens a chooser.
        directoryButton.addMouseListener(popupMouseListener);
        styleButton(directoryButton);

        JToolBar toolBar = new OrientationToolBar(this);
        // setOrientation below replaces this border with its own compound border.
        toolBar.setBorder(BorderFactory.createEtchedBorder());
        toolBar.setFloatable(false);
        toolBar.add(directoryButton);
        toolBar.add(viewButton);
        toolBar.add(allButton);
        // Must come after the buttons are added, since setOrientation only sets text on components
        // already present.
        toolBar.setOrientation(SwingConstants.VERTICAL);
        return toolBar;
    }

    private void styleButton(JButton button) {
        button.setBorder(BorderFactory.createEmptyBorder(5, 12, 5, 12));
        button.setHorizontalAlignment(SwingConstants.RIGHT);
        button.setHorizontalTextPosition(SwingConstants.LEFT);
        button.setOpaque(false);
        button.setFocusPainted(false);
        button.setFocusable(false);
        button.setRolloverEnabled(true);
    }

    /**
     * Treats an image as already in the document when its size, last-modified time and path all
     * match one entry; a difference in any of the three counts as new. An empty list gives false.
     */
    private boolean containsImage(ImageItem selected, ArrayList images) {
        for (int i = 0; i < images.size(); i++) {
            Document3 image = (Document3) images.get(i);
            if (image.getLength() == selected.getSize() && image.getLastModified() == selected.getLastModified() && image.getPath2().equals(selected.getFile().getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the list model from the images of the active document. The model is cleared first,
     * so with no active frame or no document the list ends up empty.
     */
    public void reloadImages() {

        ImageListModel model = (ImageListModel) imageTable.getFilter();
        model.clear();

        DocumentFrame frame = owner.getActiveDocument();
        if (frame == null) {
            return;
        }

        Document2 document = frame.getDocument();
        if (document == null) {
            return;
        }

        for (Document3 image : (ArrayList<Document3>) document.getImages()) {
            model.addEntry(image);
        }
    }

    /**
     * Reloads the list from the stored directory, so callers must write the preference before
     * calling it.
     */
    public void resetDirectory() {
        imageTable.loadDirectory(new File(Preferences.getString("Directory.Images", AppPaths.homeDir)));
    }

    /**
     * Runs on the import thread. Walks the files in order and puts each new one into the next free
     * box; files already present or unreadable are skipped without using a box. The loop stops at
     * the end of the files, when every box is filled, or when a cancel sets state to 5. Example:
     * three files, two boxes, first file already in the document: file 0 is skipped, file 1 goes
     * to box 0, file 2 to box 1, and count ends at 2.
     */
    final void importImages(Document2 document, ImageItem[] selected, ArrayList boxes) {

        DocumentFrame frame = owner.getActiveDocument();
        ArrayList images = document.getImages();
        // All changes below are grouped in one undo transaction, which is committed even after a
        // cancel.
        document.getUndoManager().beginTransaction();

        int count = 0;
        for (int k = 0; k < selected.length && count < boxes.size() && state != 5; k++) {

            ImageItem selectedImage = selected[k];
            if (containsImage(selectedImage, images)) {
                continue;
            }

            // A null result means the file could not be turned into an image; it is skipped.
            Document3 image = Document3.fromFile(selectedImage.getFile());
            if (image == null) {
                continue;
            }

            BoxElement box = (BoxElement) boxes.get(count);
            box.setAttribute("image", image);
            box.invalidate();
            box.autoPosition();

            ++count;
            // Published after each box so the progress timer can show the running count.
            importedCount = count;
            frame.suspendSync();
        }
        document.getUndoManager().commitTransaction();
        document.updateChangedPages();
        document.refreshPendingPages();
        // Set only after commitTransaction and the refresh, so the dialog closes once the document is up
        // to date.
        state = 5;
    }

    /**
     * Builds and shows the modal progress dialog with a bar from 0 to max and a Cancel button.
     * Because the dialog is modal, the final setVisible call blocks until ProgressTimerListener
     * disposes it when state reaches 5.
     */
    void showProgressDialog(int max) {

        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setValue(0);
        progressBar.setMinimum(0);
        progressBar.setMaximum(max);

        Dimension pref = progressBar.getPreferredSize();
        // Only the width is forced to 200; the preferred height is kept.
        pref.width = 200;
        progressBar.setPreferredSize(pref);

        JLabel label = new JLabel(Messages2.get("DragAllPanel.AddingImages") + "...", gearIcon, SwingConstants.LEFT);
        JButton button = new JButton(Messages2.get("Cancel"));
        button.addActionListener(new CancelListener6(this));

        // Label, bar and button go in column 2 at rows 2, 4 and 6, between spacing entries; the
        // column weight below gives column 2 all extra width.
        int[] columns = new int[]{10, 0, 10};
        int[] rows = new int[]{10, 0, 10, 0, 25, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints hig = new HIGConstraints();
        layout.setColumnWeight(2, 1);

        JPanel panel = new JPanel(layout);
        panel.add(label, hig.xy(2, 2, "lr"));
        panel.add(progressBar, hig.xy(2, 4, ""));
        panel.add(button, hig.xy(2, 6, ""));

        progressDialog = new JDialog(owner, Messages2.get("DragAllPanel.Title") + "...", true);
        progressDialog.setContentPane(panel);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(owner);

        // The timer has to start before setVisible, which blocks the calling thread while the
        // modal dialog is open.
        progressTimer = new Timer(150, new ProgressTimerListener(this));
        progressTimer.start();
        progressDialog.setVisible(true);
    }

    /**
     * Returns every entry of the list model in list order, whether highlighted or not.
     */
    final ImageItem[] getSelectedImages() {
        FileListModel listModel = imageTable.getModel();
        ImageItem[] entries = new ImageItem[listModel.getCount()];

        for (int i = 0; i < listModel.getCount(); i++) {
            entries[i] = listModel.getEntry(i);
        }

        return entries;
    }

    /**
     * Collects the boxes that can take an image: no text, no content, and a positive width and
     * height, so a box sized 0 in either direction is left out. The result is sorted by
     * ImageOrderComparator and may be empty.
     */
    ArrayList collectImportable(Document2 document) {

        ArrayList all = document.getAllBoxes();
        ArrayList boxes = new ArrayList(all.size());
        for (int i = 0; i < all.size(); i++) {
            BoxElement box = (BoxElement) all.get(i);
            if (!box.hasText() && (box.getContent() == null)) {
                Rectangle2D r = box.getBounds();
                if ((r.getWidth() > 0) && (r.getHeight() > 0)) {
                    boxes.add(box);
                }
            }
        }
        Collections.sort(boxes, imageOrder);
        return boxes;
    }
}
