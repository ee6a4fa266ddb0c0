package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageSetupDialog extends JDialog {

    private static final Logger log = LoggerFactory.getLogger(PageSetupDialog.class);
    /**
     * Returned by showDialog: 2 from construction and from onCancel, and 0 only after onOk saves
     * successfully.
     */
    private int result;
    /**
     * Created in the constructor before createSizePanel, which registers it on both radio buttons.
     */
    private ActionListener orientationListener;
    /**
     * Package-visible so the orientation and format listeners can repaint it.
     */
    Box orientationIcon;
    private ActionListener formatListener;
    private LengthField backscaleField;
    private LengthField backsideField;
    private LengthField marginBottomField;
    private JCheckBox coverCheck;
    private LengthField edgeCoverField;
    /**
     * The two size fields and the radio buttons are package-visible because OrientationListener
     * and PageFormatListener read and rewrite them.
     */
    LengthField pageHeightField;
    private DocumentFrame owner;
    JRadioButton landscapeButton;
    private LengthField marginLeftField;
    private JCheckBox oppositePageCheck;
    /**
     * The format being edited: controls start from its getters, and saveSettings writes back into
     * this same object.
     */
    private PageFormat2 pageSettings;
    /**
     * Holds PaperSize values; PageFormatListener casts the selection back to PaperSize.
     */
    JComboBox formatCombo;
    /**
     * Also read by OrientationIcon to pick the outline's shape; null until createSizePanel runs.
     */
    JRadioButton portraitButton;
    private LengthField marginRightField;
    private JCheckBox secondPageCheck;
    private JCheckBox allowSpanCheck;
    private LengthField marginTopField;
    LengthField pageWidthField;
    private JCheckBox wireCheck;
    private LengthField wireWidthField;
    private LengthField wireHeightField;
    private LengthField wireSpaceField;
    private JComboBox wireColorCombo;
    private JComboBox wireOrientationCombo;
    private JComboBox wireShapeCombo;
    private JComboBox wirePagesCombo;
    private JComboBox wirePaintCombo;

    /**
     * Uses the active frame together with its own document's format, so createFooter's identity
     * check can match and offer Apply.
     */
    public PageSetupDialog() {
        this(Main.getMainFrame().getActiveDocument(), Main.getMainFrame().getActiveDocument().getDocument().getPageSequence().getFormat());
    }

    /**
     * Without an owner, createFooter picks the OK/Cancel footer, and onOk and onApply skip the
     * frame updates.
     */
    public PageSetupDialog(PageFormat2 pageFormat2) {
        this(null, pageFormat2);
    }

    public PageSetupDialog(DocumentFrame documentframe, PageFormat2 pageformat2) {
        super(Main.getMainFrame(), Messages2.get("PageSetupPanel.PageSetup"), true);

        // The default result, so a dialog closed from its title bar (DISPOSE_ON_CLOSE, no
        // onCancel) also reports 2.
        result = 2;
        // These three must exist before createSizePanel, which adds the icon to the orientation
        // panel and registers both listeners.
        orientationListener = new OrientationListener(this);
        orientationIcon = new OrientationIcon(this, 0);
        formatListener = new PageFormatListener(this);

        owner = documentframe;
        pageSettings = pageformat2;

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab(Messages2.get("PageSetupPanel.PageSize"), null, createSizePanel());
        tabbedPane.addTab(Messages2.get("PageSetupPanel.LostBackground"), null, createLostMarginPanel());

        // Both panels are built whatever the preference says, because saveSettings reads their
        // controls unconditionally; without them those fields would be null when saving.
        JPanel panel1 = createCoverPanel();
        JPanel panel2 = createWirePanel();

        // Defaults to false, hiding the cover and wire tabs; their controls are still written
        // back, holding the values they were given from the format.
        if (Preferences.getBoolean("PageSetup.DisplayCover", false))
        {
            tabbedPane.addTab(Messages2.get("PageSetupPanel.Cover"), null, panel1);
            tabbedPane.addTab(Messages2.get("PageSetupPanel.Wire"), null, panel2);
        }

        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        getContentPane().add(createFooter(), BorderLayout.SOUTH);

        // pack sizes the dialog from its layout first; restoreBounds then runs under the key that
        // onCancel and onOk save with.
        pack();
        Dialogs.restoreBounds(this, "PageSetupPanel");
    }

    /**
     * Blocks while the modal dialog is showing, then returns result, which is 2 even if Apply
     * already wrote changes before a Cancel or close.
     */
    public int showDialog() {
        setVisible(true);
        return result;
    }

    private JPanel createFooter() {

        // Reference comparison: Apply is offered only when the format being edited is the very
        // object the owner's document currently returns.
        if (owner != null && owner.getDocument().getPageSequence().getFormat() == pageSettings) {
            return createApplyFooter();
        } else {
            return createStandardFooter();
        }
    }

    /**
     * Help, OK and Cancel; OK is the default button, so Enter triggers it.
     */
    private JPanel createStandardFooter() {

        JButton btnOk = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(btnOk);
        btnOk.addActionListener(new ControlActionOneListener(this));

        JButton btnCancel = new JButton(Messages2.get("Cancel"));
        btnCancel.addActionListener(new ControlActionTwoListener(this));

        // Columns are gap, help button, gap, stretchable column 4, OK, gap, Cancel, gap; -7 and -5
        // give the OK and Cancel columns equal width.
        int[] hcs = {5, 0, 5, 0, -7, 5, -5, 6};
        int[] vcs = {10, 0, 10};
        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(4, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel buttonPanel = new JPanel(layout);
        buttonPanel.add(Main.getApp().getController().createHelpButton("page_setup_panel_htm"), hc.xy(2, 2));
        buttonPanel.add(btnOk, hc.xy(5, 2));
        buttonPanel.add(btnCancel, hc.xy(7, 2));

        return buttonPanel;
    }

    /**
     * Same arrangement as the standard footer, with an Apply button added in column 9.
     */
    private JPanel createApplyFooter() {

        JButton btnOk = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(btnOk);

        btnOk.addActionListener(new ControlActionThreeListener(this));

        JButton btnCancel = new JButton(Messages2.get("Cancel"));
        btnCancel.addActionListener(new ControlActionFourListener(this));

        JButton btnApply = new JButton(Messages2.get("Apply"));
        btnApply.addActionListener(new ControlActionFiveListener(this));

        // Negative entries link the widths of columns 5, 7 and 9 so OK, Cancel and Apply share one
        // size.
        int[] hcs = {5, 0, 5, 0, -7, 5, -9, 5, -7, 6};
        int[] vcs = {10, 0, 10};
        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(4, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel buttonPanel = new JPanel(layout);
        buttonPanel.add(Main.getApp().getController().createHelpButton("page_setup_panel_htm"), hc.xy(2, 2));
        buttonPanel.add(btnOk, hc.xy(5, 2));
        buttonPanel.add(btnCancel, hc.xy(7, 2));
        buttonPanel.add(btnApply, hc.xy(9, 2));

        return buttonPanel;
    }

    private JPanel createSizePanel() {

        // Both size fields start from the format's current page dimensions.
        pageWidthField = new LengthField(pageSettings.getPageWidth());
        pageHeightField = new LengthField(pageSettings.getPageHeight());

        // Restricted mode only blocks typing; PageFormatListener and OrientationListener still
        // change the values through setValue.
        if (AppInfo.isRestricted()) {
            pageWidthField.setEditable(false);
            pageHeightField.setEditable(false);
        }

        formatCombo = new JComboBox(PaperSize.values());

        // Null when no preset matches the current size; the combo then shows its first entry while
        // the fields keep the format's own dimensions.
        PaperSize index = PaperSize.findByDimensions(pageSettings.getPageWidth(), pageSettings.getPageHeight());

        if (index != null) {
            formatCombo.setSelectedItem(index);
        }
        // Added after the initial selection, because setSelectedItem would otherwise fire
        // PageFormatListener and replace the fields with preset values.
        formatCombo.addActionListener(formatListener);

        portraitButton = new JRadioButton(Messages2.get("PageSetupPanel.Portrait"));
        landscapeButton = new JRadioButton(Messages2.get("PageSetupPanel.Landscape"));
        // Adding these before the initial setSelected below is harmless, since setSelected fires
        // no action events.
        portraitButton.addActionListener(orientationListener);
        landscapeButton.addActionListener(orientationListener);

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(portraitButton);
        buttonGroup.add(landscapeButton);

        // Strict comparison: a square page starts as portrait, matching PageFormatListener's rule.
        if (pageSettings.getPageHeight() < pageSettings.getPageWidth()) {
            landscapeButton.setSelected(true);
        } else {
            portraitButton.setSelected(true);
        }

        // Two rows, one radio button each.
        JPanel radioPanel = new JPanel(new GridLayout(2, 0));
        radioPanel.add(portraitButton);
        radioPanel.add(landscapeButton);

        JPanel iconPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        iconPanel.add(orientationIcon);
        iconPanel.add(radioPanel);
        iconPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PageSetupPanel.Orientation")));

        // Column 3 takes all extra width, separating the format and orientation column from the
        // width and height labels.
        int[] hcs = {5, 0, 10, 0, 5, 0, 5};
        int[] vcs = {15, 0, 0, 0, 10, 0, 10, 0, 0, 10};

        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(3, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel sizePanel = new JPanel(layout);

        sizePanel.add(new JLabel(Messages2.get("PageSetupPanel.Format")), hc.xy(2, 2, "l"));
        sizePanel.add(formatCombo, hc.xy(2, 4));
        sizePanel.add(iconPanel, hc.xy(2, 6));

        // Width is bottom-aligned in the combo's row and Height top-aligned in the orientation
        // panel's row, so the two fields sit either side of the 10-pixel gap in row 5.
        sizePanel.add(new JLabel(Messages2.get("Width")), hc.xy(4, 4, "rb"));
        sizePanel.add(pageWidthField, hc.xy(6, 4, "lb"));
        sizePanel.add(new JLabel(Messages2.get("Height")), hc.xy(4, 6, "rt"));
        sizePanel.add(pageHeightField, hc.xy(6, 6, "lt"));

        return sizePanel;
    }

    private JPanel createLostMarginPanel() {

        // Both check boxes start from the format's current flags and are written back as
        // page-opposite and page-spanning.
        oppositePageCheck = new JCheckBox(Messages2.get("PageSetupPanel.OppositePage"), pageSettings.isAlternating());
        allowSpanCheck = new JCheckBox(Messages2.get("PageSetupPanel.AllowSpan"), pageSettings.isShowBorder());

        marginTopField = new LengthField(pageSettings.getTopMargin());
        marginBottomField = new LengthField(pageSettings.getBottomMargin());
        marginRightField = new LengthField(pageSettings.getLeftMargin());
        marginLeftField = new LengthField(pageSettings.getRightMargin());

        // Weights on the outer gap columns 1 and 9 and the middle gap 5 split extra width equally
        // among the edges and the space between the two label/field pairs.
        int[] hcs = {10, 0, 5, 0, 10, 0, 5, 0, 10};
        int[] vcs = {10, 0, 10, 0, 10};

        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(1, 1);
        layout.setColumnWeight(5, 1);
        layout.setColumnWeight(9, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel marginPanel = new JPanel(layout);
        marginPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PageSetupPanel.LostMargins")));

        marginPanel.add(new JLabel(Messages2.get("Left")), hc.xy(2, 2, "r"));
        marginPanel.add(marginLeftField, hc.xy(4, 2, "l"));
        marginPanel.add(new JLabel(Messages2.get("Top")), hc.xy(6, 2, "r"));
        marginPanel.add(marginTopField, hc.xy(8, 2, "l"));

        marginPanel.add(new JLabel(Messages2.get("Right")), hc.xy(2, 4, "r"));
        marginPanel.add(marginRightField, hc.xy(4, 4, "l"));
        marginPanel.add(new JLabel(Messages2.get("Bottom")), hc.xy(6, 4, "r"));
        marginPanel.add(marginBottomField, hc.xy(8, 4, "l"));

        int[] hcs2 = {5, 0, 5};
        // Row 5 follows row 4 with no gap row, so the two check boxes sit directly on top of each
        // other under the margins box.
        int[] vcs2 = {10, 0, 10, 0, 0, 10};

        HIGLayout layout2 = new HIGLayout(hcs2, vcs2);
        layout2.setColumnWeight(2, 1);
        HIGConstraints hc2 = new HIGConstraints();
        JPanel panel = new JPanel(layout2);

        panel.add(marginPanel, hc2.xy(2, 2));
        panel.add(oppositePageCheck, hc2.xy(2, 4));
        panel.add(allowSpanCheck, hc2.xy(2, 5));

        return panel;
    }

    private JPanel createCoverPanel() {

        // Initialized from isSpaced and isFullPages and saved back as "cover" and "second-page".
        coverCheck = new JCheckBox(Messages2.get("PageSetupPanel.HasCover"), pageSettings.isSpaced());
        secondPageCheck = new JCheckBox(Messages2.get("PageSetupPanel.DisplaySecondPage"), pageSettings.isFullPages());

        // The three lengths come from getSpacing, getGapBefore and getGapAfter and are saved as
        // back-side, back-scale and edge-cover.
        backsideField = new LengthField(pageSettings.getSpacing());
        backscaleField = new LengthField(pageSettings.getGapBefore());
        edgeCoverField = new LengthField(pageSettings.getGapAfter());

        // Column 2 takes the extra width and holds the right-aligned labels; fields and the
        // second-page box sit in column 4.
        int[] hcs = {5, 0, 5, 0, 5};
        int[] vcs = {10, 0, 10, 0, 10, 0, 10};

        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(2, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel panel = new JPanel(layout);

        panel.add(secondPageCheck, hc.xy(4, 2));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.Backside")), hc.xy(2, 4, "r"));
        panel.add(backsideField, hc.xy(4, 4, "l"));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.Backscale")), hc.xy(2, 6, "r"));
        panel.add(backscaleField, hc.xy(4, 6, "l"));

        JPanel mainPanel = new CheckPanel(coverCheck, panel);
        return mainPanel;
    }

    private JPanel createWirePanel() {

        wireCheck = new JCheckBox(Messages2.get("PageSetupPanel.HasWire"), pageSettings.isVisible());

        // setSelectedIndex throws IllegalArgumentException for an index outside the option array,
        // so each stored index must fit its PageFormat2 option list for the dialog to be built.
        wireOrientationCombo = new JComboBox(PageFormat2.WIRE_ORIENTATIONS);
        wireOrientationCombo.setSelectedIndex(pageSettings.getDrawMode());

        wirePagesCombo = new JComboBox(PageFormat2.SKIP_PAGE_OPTIONS);
        wirePagesCombo.setSelectedIndex(pageSettings.getOrientation());

        wirePaintCombo = new JComboBox(PageFormat2.WIRE_FILL_STYLES);
        wirePaintCombo.setSelectedIndex(pageSettings.getDashStyle());

        wireShapeCombo = new JComboBox(PageFormat2.WIRE_SHAPES);
        wireShapeCombo.setSelectedIndex(pageSettings.getShapeIndex());

        // Saved back as wire-width, wire-height and wire-space respectively.
        wireWidthField = new LengthField(pageSettings.getCircleSize());
        wireHeightField = new LengthField(pageSettings.getLineWidth());
        wireSpaceField = new LengthField(pageSettings.getWireLength());
        // Starts on the format's colour object and is saved back as whatever item is selected,
        // under wire-color.
        wireColorCombo = new ColorCombo();
        wireColorCombo.setSelectedItem(pageSettings.getColour());

        // Two label/field column pairs (2-4 and 6-8) over four rows; column 5 takes the spare
        // width between them.
        int[] hcs = {5, 0, 5, 0, 20, 0, 5, 0, 5};
        int[] vcs = {10, 0, 10, 0, 10, 0, 10, 0, 10, 0};
        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(5, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel panel = new JPanel(layout);

        panel.add(new JLabel(Messages2.get("PageSetupPanel.WireWidth")), hc.xy(2, 2, "r"));
        panel.add(wireWidthField, hc.xy(4, 2, "lr"));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.WireHeight")), hc.xy(2, 4, "r"));
        panel.add(wireHeightField, hc.xy(4, 4, "lr"));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.WireSpace")), hc.xy(2, 6, "r"));
        panel.add(wireSpaceField, hc.xy(4, 6, "lr"));

        panel.add(new JLabel(Messages2.get("PageSetupPanel.WirePages")), hc.xy(2, 8, "r"));
        panel.add(wirePagesCombo, hc.xy(4, 8, "lr"));

        panel.add(new JLabel(Messages2.get("PageSetupPanel.WireOrientation")), hc.xy(6, 2, "r"));
        panel.add(wireOrientationCombo, hc.xy(8, 2, "lr"));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.WireShape")), hc.xy(6, 4, "r"));
        panel.add(wireShapeCombo, hc.xy(8, 4, "lr"));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.WirePaint")), hc.xy(6, 6, "r"));
        panel.add(wirePaintCombo, hc.xy(8, 6, "lr"));
        panel.add(new JLabel(Messages2.get("PageSetupPanel.WireColor")), hc.xy(6, 8, "r"));
        panel.add(wireColorCombo, hc.xy(8, 8, "lr"));

        JPanel mainPanel = new CheckPanel(wireCheck, panel);
        return mainPanel;
    }

    /**
     * Writes every control into pageSettings under its attribute key, whether or not its tab is
     * shown: lengths through getBoxedValue, check boxes as Boolean, combos as the selected index
     * or, for colour, the selected item. A call that throws stops the remaining writes, and those
     * already made stay in pageSettings.
     */
    private void saveSettings() {

        pageSettings.setAttribute("back-side", backsideField.getBoxedValue());
        pageSettings.setAttribute("back-scale", backscaleField.getBoxedValue());
        pageSettings.setAttribute("edge-cover", edgeCoverField.getBoxedValue());

        pageSettings.setAttribute("cover", Boolean.valueOf(coverCheck.isSelected()));
        pageSettings.setAttribute("second-page", Boolean.valueOf(secondPageCheck.isSelected()));

        pageSettings.setAttribute("page-height", pageHeightField.getBoxedValue());
        pageSettings.setAttribute("page-width", pageWidthField.getBoxedValue());
        pageSettings.setAttribute("page-opposite", Boolean.valueOf(oppositePageCheck.isSelected()));
        pageSettings.setAttribute("page-spanning", Boolean.valueOf(allowSpanCheck.isSelected()));

        pageSettings.setAttribute("lost-margin-top", marginTopField.getBoxedValue());
        pageSettings.setAttribute("lost-margin-bottom", marginBottomField.getBoxedValue());
        pageSettings.setAttribute("lost-margin-right", marginRightField.getBoxedValue());
        pageSettings.setAttribute("lost-margin-left", marginLeftField.getBoxedValue());

        pageSettings.setAttribute("wire", Boolean.valueOf(wireCheck.isSelected()));
        pageSettings.setAttribute("wire-height", wireHeightField.getBoxedValue());
        pageSettings.setAttribute("wire-width", wireWidthField.getBoxedValue());
        pageSettings.setAttribute("wire-space", wireSpaceField.getBoxedValue());
        pageSettings.setAttribute("wire-color", wireColorCombo.getSelectedItem());

        // Stored as indexes into the PageFormat2 option arrays, the same kind of index the
        // constructor passes to setSelectedIndex, so the order of those arrays gives saved values
        // their meaning.
        pageSettings.setAttribute("wire-shape", new Integer(wireShapeCombo.getSelectedIndex()));
        pageSettings.setAttribute("wire-orientation", new Integer(wireOrientationCombo.getSelectedIndex()));
        pageSettings.setAttribute("wire-pages", new Integer(wirePagesCombo.getSelectedIndex()));
        pageSettings.setAttribute("wire-paint", new Integer(wirePaintCombo.getSelectedIndex()));
    }

    /**
     * Bounds are saved before dispose so restoreBounds can find them next time; result is set in
     * the same handler, before showDialog returns to its caller.
     */
    final void onCancel() {
        Dialogs.saveBounds(this, "PageSetupPanel");
        dispose();
        result = 2;
    }

    /**
     * A failed save leaves the dialog open and result unchanged; on success the owner, if any,
     * recomputes its layout size and suspendSync is called.
     */
    final void onOk() {
        if (trySave()) {
            Dialogs.saveBounds(this, "PageSetupPanel");
            dispose();
            result = 0;
            if (owner != null) {
                owner.updateLayoutSize();
                owner.suspendSync();
            }
        }
    }

    /**
     * Saves without closing or touching result, and unlike onOk also calls refreshView on the
     * owner.
     */
    final void onApply() {
        if (trySave()) {
            if (owner != null) {
                owner.updateLayoutSize();
                owner.refreshView();
                owner.suspendSync();
            }
        }
    }

    /**
     * commitTransaction runs on both the success path and the failure path, so beginTransaction is always
     * matched. Failures are logged, then signalled with a beep.
     */
    private boolean trySave() {

        pageSettings.getUndoManager().beginTransaction();

        // Any Exception from saveSettings, checked or runtime, turns into false, which keeps onOk
        // and onApply from closing the dialog or updating the owner.
        try {
            saveSettings();
        } catch (Exception e) {
            log.warn("", e);
            UnitUtils.beep2();
            pageSettings.getUndoManager().commitTransaction();
            return false;
        }

        pageSettings.getUndoManager().commitTransaction();
        return true;
    }
}
