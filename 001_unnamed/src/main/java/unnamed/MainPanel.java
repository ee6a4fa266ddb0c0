/*
 * Lays out the main area as three columns: the image panel, the caller's right panel, and the list
 * of models. Two nested horizontal split panes hold them. Their divider positions are saved to and
 * restored from the "Desktop.LeftDivider" and "Desktop.RightDivider" preferences. The other public
 * methods pass calls through to the image panel and the model panel.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class MainPanel extends JPanel {

    /**
     * Splits innerSplit from the model panel on its right.
     */
    JSplitPane outerSplit;
    /**
     * Splits the image panel from the caller's panel.
     */
    JSplitPane innerSplit;
    private ModelListPanel modelPanel;
    private ImagePanel imagePanel;
    private MainFrame owner;

    public MainPanel(MainFrame owner, JComponent rightPanel) {

        this.owner = owner;

        setBorder(BorderFactory.createEmptyBorder());
        setOpaque(true);

        // The divider styling below casts the split pane UI to BasicSplitPaneUI, so it needs a
        // look and feel whose UI extends that class.
        innerSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, buildImagePanel(), rightPanel);
        ((BasicSplitPaneUI) innerSplit.getUI()).getDivider().setBorder(BorderFactory.createEmptyBorder());
        ((BasicSplitPaneUI) innerSplit.getUI()).getDivider().setDividerSize(3);
        innerSplit.setOneTouchExpandable(false);
        innerSplit.setBorder(BorderFactory.createEmptyBorder());
        // Weight 0 gives all extra width from resizing to the right component, so the image panel
        // keeps its width.
        innerSplit.setResizeWeight(0.0);

        outerSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, innerSplit, buildModelPanel());
        ((BasicSplitPaneUI) outerSplit.getUI()).getDivider().setBorder(BorderFactory.createEmptyBorder());
        ((BasicSplitPaneUI) outerSplit.getUI()).getDivider().setDividerSize(3);
        outerSplit.setOneTouchExpandable(false);
        outerSplit.setBorder(BorderFactory.createEmptyBorder());
        // Weight 1 gives extra width to the inner split, so the model panel keeps its width.
        outerSplit.setResizeWeight(1.0);

        setLayout(new BorderLayout());
        add(outerSplit, BorderLayout.CENTER);
    }

    private JComponent buildImagePanel() {

        imagePanel = new ImagePanel(owner);
        imagePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));

        JPanel outer = new JPanel(new BorderLayout());
        outer.add(imagePanel, BorderLayout.CENTER);
        return outer;
    }

    private JComponent buildModelPanel() {

        modelPanel = new ModelListPanel(owner);
        modelPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

        JLabel title = new JLabel(Messages2.get("Display.YourModels") + " :");
        title.setToolTipText(Messages2.get("YourModels.tip"));
        title.setBorder(BorderFactory.createEmptyBorder(5, 7, 0, 0));

        JPanel outer = new JPanel(new BorderLayout());
        // In restricted mode the title label is left out and the model panel fills the whole
        // column.
        if (!AppInfo.isRestricted()) {
            outer.add(title, BorderLayout.NORTH);
        }

        outer.add(modelPanel, BorderLayout.CENTER);

        return outer;
    }

    /**
     * Deferred with invokeLater, so the positions are applied on the event thread after the events
     * already queued.
     */
    public void restoreDividers() {
        SwingUtilities.invokeLater(new DividerRestorer(this));
    }

    public void refreshModels() {
        modelPanel.refreshList();
    }

    public void resetImages() {
        imagePanel.resetDirectory();
    }

    public void reloadImages() {
        imagePanel.reloadImages();
    }

    /**
     * Stores the current divider locations under the keys DividerRestorer reads, and stops the
     * current model preview.
     */
    public void saveDividers() {
        Preferences.setInt("Desktop.LeftDivider", innerSplit.getDividerLocation());
        Preferences.setInt("Desktop.RightDivider", outerSplit.getDividerLocation());
        modelPanel.stopPreview();
    }
}
