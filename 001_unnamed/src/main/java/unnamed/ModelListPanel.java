/*
 * Shows the page models from the application's pages directory that suit the active document, as a
 * combo box of names above a scrolled preview of the chosen model. refreshList decides whether to
 * rebuild the list by comparing the active document and its page count with what loadModelNames
 * last stored in currentModel and currentCount. showPreview reads the chosen model file and puts a
 * PageDropPanel for it into the scroll pane, cancelling the previous one. In restricted mode the
 * scroll bar is hidden and two repeating arrow buttons scroll the preview instead.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelListPanel extends JPanel {

    static final Logger LOG = LoggerFactory.getLogger(ModelListPanel.class);

    private static final Icon scrollDownIcon = Preferences.getIcon("ScrollDown.ico");
    private static final Icon scrollUpIcon = Preferences.getIcon("ScrollUp.ico");
    /**
     * Holds model names without extension; selecting one is handled by ComboSelectionListener.
     */
    JComboBox dirCombo;
    /**
     * Preview of the chosen model, or null when none could be shown.
     */
    private PageDropPanel preview;
    JScrollPane scrollPane;
    private MainFrame owner;
    /**
     * Document seen at the last loadModelNames; together with currentCount it is what refreshList
     * compares against.
     */
    private Document2 currentModel;
    int currentCount;

    public ModelListPanel(MainFrame owner) {
        this.owner = owner;
        setLayout(new BorderLayout());
        add(buildPanel(), BorderLayout.CENTER);
    }

    private JComponent buildPanel() {

        ArrowButton lockButton = new ArrowButton(scrollUpIcon);
        lockButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        // Both buttons repeat while held; ScrollUpListener stops the repeat once the top is
        // reached.
        lockButton.setRepeatDelay(10);
        lockButton.addActionListener(new ScrollUpListener(this, lockButton));

        ArrowButton unlockButton = new ArrowButton(scrollDownIcon);
        unlockButton.setBorder(BorderFactory.createEmptyBorder(6, 2, 4, 2));
        unlockButton.setRepeatDelay(10);
        unlockButton.addActionListener(new ScrollDownListener(this, unlockButton));

        scrollPane = new JScrollPane();
        scrollPane.setPreferredSize(new java.awt.Dimension(130, 100));
        scrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);

        dirCombo = new JComboBox();
        // scrollPane and dirCombo must exist before this call, which fills the combo and sets the
        // preview. The selection listener is added afterwards, so this first fill does not reach
        // it.
        refreshList();
        dirCombo.addActionListener(new ComboSelectionListener(this));

        JPanel inner = new JPanel(new BorderLayout(0, 0));
        inner.setBorder(null);
        inner.add(dirCombo, BorderLayout.NORTH);

        // Restricted mode replaces the scroll bar with arrow buttons above and below the preview.
        if (AppInfo.isRestricted()) {
            scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);

            JPanel outer2 = new JPanel(new BorderLayout(0, 0));
            outer2.setBorder(null);
            outer2.add(lockButton, BorderLayout.NORTH);
            outer2.add(scrollPane, BorderLayout.CENTER);
            outer2.add(unlockButton, BorderLayout.SOUTH);
            inner.add(outer2, BorderLayout.CENTER);
        } else {
            inner.add(scrollPane, BorderLayout.CENTER);
        }
        return inner;
    }

    /**
     * Cancels the current preview if there is one; MainPanel calls this when it saves its
     * dividers.
     */
    public void stopPreview() {
        if (preview != null) {
            preview.cancel();
        }
    }

    public void refreshList() {

        DocumentFrame frame = owner.getActiveDocument();
        // With no open document the preview is cleared and the combo hidden.
        if (frame == null) {
            showPreview(null);
            dirCombo.setVisible(false);
            return;
        }

        Document2 doc2 = frame.getDocument();
        int curCount = doc2.getPageSequence().getPageCount();
        boolean checkAllPages = doc2.getPageSequence().getFormat().isSpaced();

        // && binds tighter than ||, so the list reloads when the document changed, or when the
        // same spaced-format document went from or to a single page. Example: 1 page to 3 pages
        // reloads, 2 to 3 pages does not, and a non-spaced format never reloads on a count change
        // alone.
        if (doc2 != currentModel || curCount != currentCount && (currentCount == 1 || curCount == 1) && checkAllPages) {

            loadModelNames();
            showPreview((String) dirCombo.getSelectedItem());
            // With zero or one model there is nothing to choose, so the combo is hidden.
            if (dirCombo.getItemCount() <= 1) {
                dirCombo.setVisible(false);
            } else {
                dirCombo.setVisible(true);
            }
        }
    }

    /**
     * Stores the active document and its page count as the new reference, then lists the pages
     * directory through ModelFileFilter with the document name and spaced flag. Names are shown
     * without extension. A missing or non-directory pages dir gives an empty combo; with no active
     * document nothing changes.
     */
    private void loadModelNames() {

        String[] names = new String[0];
        DocumentFrame currentFrame = Main.getMainFrame().getActiveDocument();
        if (currentFrame == null) {
            return;
        }

        currentModel = currentFrame.getDocument();
        currentCount = currentModel.getPageSequence().getPageCount();
        String currentPath = currentModel.getName();
        boolean checkAllPages = currentModel.getPageSequence().getFormat().isSpaced();

        File modelDir = MainApp.getPagesDir();

        if (modelDir != null && modelDir.exists() && modelDir.isDirectory()) {
            names = modelDir.list(new ModelFileFilter(this, currentPath, checkAllPages));
        }

        String[] items = new String[names.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = UnitUtils.stripExtension(names[i]);
        }

        dirCombo.setModel(new DefaultComboBoxModel(items));
    }

    /**
     * Always cancels and drops the old preview first. The file name is the given name passed
     * through UnitUtils.stripExtension with ".mdz" appended. When the name is null, the file is
     * missing or reading returns null, the scroll pane is left empty.
     */
    final void showPreview(String name) {

        if (preview != null) {
            preview.cancel();
            preview = null;
        }

        if (name != null) {

            File f = new File(MainApp.getPagesDir(), UnitUtils.stripExtension(name) + ".mdz");
            if (f.exists()) {

                Document2 doc = EdzReader.read(f.getPath());
                if (doc != null) {
                    preview = new PageDropPanel(doc, 80);
                    preview.reload();

                    // The tooltip reports the page size in the user's unit and is only set when a
                    // preview loads.
                    String width = UnitUtils.formatWithUserUnit(doc.getPageSequence().getFormat().getPageWidth());
                    String height = UnitUtils.formatWithUserUnit(doc.getPageSequence().getFormat().getPageHeight());
                    dirCombo.setToolTipText("format: " + width + " x " + height);
                }
            }
        }

        // A null preview clears the viewport.
        scrollPane.setViewportView(preview);
    }
}
