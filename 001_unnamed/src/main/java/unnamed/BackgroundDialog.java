/*
 * Modal dialog that picks a page background (none, plain color or texture) and writes it to the
 * current page, all pages or a page range. The constructor finds the target page, builds the
 * content and button panels, restores saved bounds and then blocks in setVisible(true) until the
 * dialog is disposed. The mode combo switches a CardLayout through BackgroundModeListener, and the
 * color and texture listeners repaint PatternPreviewPanel, which draws whatever
 * getSelectedBackground builds. The Ok, Apply and Cancel listeners call confirm, apply and cancel.
 * Both apply and confirm go through applyBackground, which wraps all page writes in one undo
 * transaction.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.TexturePaint;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackgroundDialog extends JDialog {

    private static final Logger log = LoggerFactory.getLogger(BackgroundDialog.class);

    /**
     * The three names serve as combo items and as CardLayout card keys, so BackgroundModeListener
     * can show a card by the selected item. getSelectedBackground depends on this order: index 0
     * none, 1 plain, 2 pattern.
     */
    private static String[] modeNames = new String[]{
        Messages2.get("None"),
        Messages2.get("BoxPanel.Plain"),
        Messages2.get("BoxPanel.Pattern")
    };
    private DocumentFrame context;
    /**
     * Package-private because the listener classes read cardPanel, previewPanel,
     * texturePreviewLabel, modeCombo and texturePaint directly.
     */
    JPanel cardPanel;
    JPanel previewPanel;
    private JRadioButton currentPageRadio;
    private JRadioButton allPagesRadio;
    private JComboBox fromPageCombo;
    private JComboBox toPageCombo;
    private JRadioButton fromPageRadio;
    JLabel texturePreviewLabel;
    JComboBox modeCombo;
    private JComboBox colorCombo;
    private PageView pageSettings;
    /**
     * One-based page number; combo index i stands for page i + 1, and getPage takes 1 to the page
     * count.
     */
    private int initialPage;

    /**
     * Last texture chosen or taken from the page; it stays null until one exists, and pattern mode
     * then yields no background.
     */
    TexturePaint texturePaint;
    /**
     * Created in field initializers, which run before the constructor body, so they exist when
     * buildColorPanel and buildTexturePanel attach them.
     */
    private ActionListener colorListener = new PreviewRepaintListener3(this);
    private ActionListener textureListener = new TextureChooseListener(this);

    public BackgroundDialog(DocumentFrame context) {
        super(Main.getMainFrame(), Messages2.get("PageBackgroundPanel.Title"), true);
        this.context = context;
        Point point = context.getCanvas().getMousePoint();
        // A result of 0 is treated as no page under the point; the fallback is the canvas's center
        // page passed through ValueConverter.clamp with 1 and the page count.
        this.initialPage = context.getDocument().getPageSequence().findPageIndex(point.x, point.y);
        if (this.initialPage == 0) {
            this.initialPage = ValueConverter.clamp(1, context.getCanvas().getCenterPageIndex(), context.getDocument().getPageCount());
        }
        // Its current decoration seeds the controls, and the current-page choice writes back to
        // it.
        this.pageSettings = context.getDocument().getPageSequence().getPage(initialPage);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(buildContentPanel(), BorderLayout.CENTER);
        getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);
        // pack gives a preferred size first; restoreBounds then uses the same key that cancel and
        // confirm save under.
        pack();
        Dialogs.restoreBounds((Component) this, "PageBackgroundPanel");
        // The dialog is modal, so this call returns only after dispose.
        setVisible(true);
    }

    private JPanel buildButtonPanel() {
        final JButton okButton = new JButton(Messages2.get("Ok"));
        // Making Ok the default button lets Enter confirm the dialog.
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new BackgroundOkListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new BackgroundCancelListener(this));

        JButton applyButton = new JButton(Messages2.get("Apply"));
        applyButton.addActionListener(new BackgroundApplyListener(this));

        // The simple layout shows only Ok and Cancel; the Apply button is created but never added.
        // In both branches column 4 is an empty column that gets all the weight, so spare width
        // goes there and the buttons sit at the right.
        if (AppInfo.isSimpleLayout()) {
            int[] cspec = {5, 0, 5, 0, -7, 5, -5, 6};
            int[] rspec = {10, 0, 10};
            HIGLayout layout = new HIGLayout(cspec, rspec);
            HIGConstraints constraints = new HIGConstraints();
            layout.setColumnWeight(4, 1);

            JPanel panel = new JPanel(layout);
            panel.add(okButton, constraints.xy(5, 2));
            panel.add(cancelButton, constraints.xy(7, 2));
            return panel;

        } else {
            int[] cspec = {5, 0, 5, 0, -7, 5, -9, 5, -7, 6};
            int[] rspec = {10, 0, 10};
            HIGLayout layout = new HIGLayout(cspec, rspec);
            HIGConstraints constraints = new HIGConstraints();
            layout.setColumnWeight(4, 1);

            JPanel panel = new JPanel(layout);
            panel.add(okButton, constraints.xy(5, 2));
            panel.add(cancelButton, constraints.xy(7, 2));
            panel.add(applyButton, constraints.xy(9, 2));
            return panel;
        }
    }

    private JPanel buildContentPanel() {
        cardPanel = new JPanel(new CardLayout());
        // Card keys must equal modeNames entries; the "none" card is an empty panel.
        cardPanel.add(new JPanel(), modeNames[0]);
        cardPanel.add(buildColorPanel(), modeNames[1]);
        cardPanel.add(buildTexturePanel(), modeNames[2]);
        modeCombo = new JComboBox(modeNames);
        // The listener is attached before the index is set, so setting it fires the listener and
        // shows the matching card. previewPanel is still null at that moment, which is why the
        // listener checks for null.
        modeCombo.addActionListener(new BackgroundModeListener(this));
        // The page's current decoration type picks the starting mode: FillItem gives plain,
        // TexturedFill gives pattern, and anything else, including null, gives none.
        ShapeDrawer item = this.pageSettings.getDecoration();
        if (item instanceof FillItem) {
            modeCombo.setSelectedIndex(1);
        } else if (item instanceof TexturedFill) {
            modeCombo.setSelectedIndex(2);
        } else {
            modeCombo.setSelectedIndex(0);
        }
        this.previewPanel = buildPatternPreview();

        currentPageRadio = new JRadioButton(Messages2.get("PageBackgroundPanel.CurrentPage"), true);
        fromPageRadio = new JRadioButton(Messages2.get("PageBackgroundPanel.FromPage"));
        allPagesRadio = new JRadioButton(Messages2.get("PageBackgroundPanel.AllPages"));

        ButtonGroup pageGroup = new ButtonGroup();
        pageGroup.add(currentPageRadio);
        pageGroup.add(fromPageRadio);
        pageGroup.add(allPagesRadio);

        // Builds the labels "1" to the page count, so combo index = page - 1; for initialPage 3
        // both combos start at index 2.
        String[] pageChoices = new String[context.getDocument().getPageCount()];
        for (int i = 0; i < pageChoices.length; i++) {
            pageChoices[i] = String.valueOf(i + 1);
        }
        this.fromPageCombo = new JComboBox(pageChoices);
        // A prototype value sizes the combo without measuring every item.
        this.fromPageCombo.setPrototypeDisplayValue(UnitUtils.placeholder(pageChoices.length));
        this.fromPageCombo.setSelectedIndex(this.initialPage - 1);
        this.toPageCombo = new JComboBox(pageChoices);
        this.toPageCombo.setPrototypeDisplayValue(UnitUtils.placeholder(pageChoices.length));
        this.toPageCombo.setSelectedIndex(this.initialPage - 1);

        JPanel fromPagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        fromPagePanel.add(fromPageRadio);
        fromPagePanel.add(Box.createHorizontalStrut(5));
        fromPagePanel.add(this.fromPageCombo);
        fromPagePanel.add(Box.createHorizontalStrut(5));
        fromPagePanel.add(new JLabel(Messages2.get("PageBackgroundPanel.ToPage")));
        fromPagePanel.add(Box.createHorizontalStrut(5));
        fromPagePanel.add(this.toPageCombo);

        JPanel pageSelectPanel = new JPanel(new ThumbLayout());
        pageSelectPanel.add(Box.createVerticalStrut(5));
        // This marker is built from a literal, not from Messages2.
        String currentPageString = "[page: " + String.valueOf(this.initialPage) + "]";
        pageSelectPanel.add(Dialogs.withLabel(currentPageRadio, currentPageString));
        pageSelectPanel.add(allPagesRadio);
        pageSelectPanel.add(fromPagePanel);
        pageSelectPanel.add(Box.createVerticalStrut(5));
        TitledBorder pageSelectBorder = new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PageBackgroundPanel.PageSelection"));
        pageSelectPanel.setBorder(BorderFactory.createCompoundBorder(pageSelectBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5)));

        int[] cspec = {5, 0, 5};
        // Row 6 holds the preview at 64 pixels, and its weight lets it take any extra height when
        // the dialog grows.
        int[] rspec = {10, 0, 10, 0, 10, 64, 10, 0, 10};
        HIGLayout layout = new HIGLayout(cspec, rspec);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(6, 1);

        JPanel panel = new JPanel(layout);
        panel.add(modeCombo, constraints.xy(2, 2, "l"));
        panel.add(cardPanel, constraints.xy(2, 4));
        panel.add(previewPanel, constraints.xy(2, 6));
        panel.add(pageSelectPanel, constraints.xy(2, 8));
        return panel;
    }

    private JPanel buildColorPanel() {
        colorCombo = new ColorCombo();
        colorCombo.addActionListener(colorListener);
        ShapeDrawer item = pageSettings.getDecoration();
        if (item instanceof FillItem) {
            // colorListener is already attached, so this selection fires a repaint request, which
            // is skipped while previewPanel is still null.
            colorCombo.setSelectedItem(((FillItem) item).getFill());
        }
        int[] cspec = {10, 0, 10};
        int[] rspec = {10, 0, 10};
        HIGLayout layout = new HIGLayout(cspec, rspec);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(2, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(BorderFactory.createEtchedBorder());
        panel.add(Dialogs.withLabel(Messages2.get("Color"), colorCombo), constraints.xy(2, 2, ""));
        return panel;
    }

    private JPanel buildTexturePanel() {
        JButton browseBtn = new JButton(Messages2.get("BoxPanel.BrowseTextures"));
        browseBtn.addActionListener(textureListener);

        texturePreviewLabel = new JLabel();
        // Fixed 64 by 64 so the icon area matches the 64-pixel column and row in the layout below.
        texturePreviewLabel.setPreferredSize(new Dimension(64, 64));
        texturePreviewLabel.setMaximumSize(new Dimension(64, 64));

        ShapeDrawer item = pageSettings.getDecoration();
        if (item instanceof TexturedFill) {
            // Seeding texturePaint from the page means confirming pattern mode without browsing
            // keeps the existing texture.
            texturePaint = ((TexturedFill) item).getTexturePaint();
            texturePreviewLabel.setIcon(new ImageIcon(texturePaint.getImage()));
        }
        int[] cspec = {10, 0, 10, 64, 10};
        int[] rspec = {10, 64, 10};
        HIGLayout layout = new HIGLayout(cspec, rspec);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setColumnWeight(5, 1);

        JPanel panel = new JPanel(layout);
        panel.setBorder(BorderFactory.createEtchedBorder());
        panel.add(browseBtn, constraints.xy(2, 2, ""));
        panel.add(texturePreviewLabel, constraints.xy(4, 2, ""));
        return panel;
    }

    private JPanel buildPatternPreview() {
        JPanel panel = new PatternPreviewPanel(this);
        panel.setBackground(Color.white);
        panel.setBorder(BorderFactory.createLineBorder(Color.gray));
        return panel;
    }

    /**
     * Builds a new decoration from the controls on every call, used by both the preview paint and
     * applyBackground. Index 1 yields a FillItem with the selected ColorValue, and index 2 with a
     * texture yields a TexturedFill. Otherwise it returns null, which is written as the page
     * background for mode none or for pattern mode with no texture.
     */
    final ShapeDrawer getSelectedBackground() {
        ShapeDrawer item = null;
        if (modeCombo.getSelectedIndex() == 1) {
            item = new FillItem(null);
            ((FillItem) item).setFill((ColorValue) colorCombo.getSelectedItem());
        } else if ((modeCombo.getSelectedIndex() == 2) && (texturePaint != null)) {
            item = new TexturedFill(null);
            ((TexturedFill) item).setTexturePaint(texturePaint);
        }
        return item;
    }

    /**
     * One transaction surrounds all writes, so the whole change is one undo step. The same
     * decoration instance is set on every target page.
     */
    private void applyBackground() {

        context.getDocument().getUndoManager().beginTransaction();
        ShapeDrawer item = getSelectedBackground();

        if (currentPageRadio.isSelected()) {
            pageSettings.setAttribute("background", item);

        } else if (allPagesRadio.isSelected()) {
            for (int i = 1; i <= context.getDocument().getPageCount(); i++) {
                context.getDocument().getPageSequence().getPage(i).setAttribute("background", item);
            }
        } else {
            int begin = fromPageCombo.getSelectedIndex() + 1;
            int end = toPageCombo.getSelectedIndex() + 1;
            // Using min and max lets a reversed range work: From 5 To 2 writes pages 2, 3, 4 and
            // 5.
            for (int i = Math.min(begin, end); i <= Math.max(begin, end); i++) {
                context.getDocument().getPageSequence().getPage(i).setAttribute("background", item);
            }
        }
        context.getDocument().getUndoManager().commitTransaction();
        context.suspendSync();
    }

    /**
     * Only closes; changes already written through Apply stay in the document.
     */
    final void cancel() {
        Dialogs.saveBounds((Component) this, "PageBackgroundPanel");
        this.dispose();
    }

    /**
     * Same writes as apply, then the dialog saves its bounds and closes.
     */
    final void confirm() {
        applyBackground();
        context.refreshView();
        Dialogs.saveBounds((Component) this, "PageBackgroundPanel");
        this.dispose();
    }

    /**
     * Leaves the dialog open so more changes can follow.
     */
    final void apply() {
        applyBackground();
        context.refreshView();
    }

}
