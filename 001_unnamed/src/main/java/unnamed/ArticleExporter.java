/*
 * Builds a modal dialog for editing the text attributes of an Article. The constructor reads the
 * article's common attributes into properties, builds three tabs and a row of help, OK, Cancel and
 * Apply buttons, then blocks in setVisible until the dialog closes. Each control starts from the
 * attribute key it edits; a null value leaves it blank or grey, and every control gets a listener
 * built on this dialog. For the size combos, a positive value selects the second unit with a
 * second model, and any other value selects the first unit and shows the magnitude. apply adds the
 * margin fields to changes, then pushes changes onto the selection or onto a new TextStyle layered
 * over the original attributes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArticleExporter extends JDialog {

    static final Logger LOG = LoggerFactory.getLogger(ArticleExporter.class);

    private static final String[] advanceValues = {"0.8", "0.85", "0.9", "0.95", "1", "1.05", "1.1", "1.15", "1.2", "1.5", "2"};

    private static final String[] hyphenCountValues = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "1000"};

    private static final String[] baseLineValues = {"0.5", ".55", "0.6", "0.65", "0.7", "0.75", "0.8", "0.85", "0.9", "0.95", "1", "1.05", "1.1", "1.2", "1.5", "2"};

    private static final String[] lettrineValues = {"0", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "14", "16"};

    private static final String[] largeFontSizes = {"18", "24", "30", "36", "42", "48", "72", "96", "128", "256"};

    /**
     * The order matters to the sign rule used by every size combo: index 0 (the Lines entry) is
     * chosen for values of zero or below, and index 1 (the Points entry) for positive values.
     */
    private static final String[] unitNames = {Messages2.get("TextPanel.Lines"), Messages2.get("TextPanel.Points")};

    private static final String[] alignNames = {Messages2.get("Left"), Messages2.get("Right"), Messages2.get("Centered"), Messages2.get("Justified")};

    private static final String[] lineSizeValues = {"0.5", "0.8", "0.9", "0.95", "1", "1.05", "1.1", "1.2", "1.5", "2", "3", "4", "5", "6"};

    private static final String[] fontSizeValues = {"6", "7", "8", "9", "10", "11", "12", "14", "16", "18", "20",
        "22", "24", "26", "28", "30", "32", "36", "48", "72", "96", "128"};

    private static final String[] lettrineLengthValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
        "12", "13", "14", "15", "16", "1000"};

    private static final String[] spaceWeightValues = {"0", "0.1", "0.2", "0.5", "1", "1.5", "2", "3", "4", "5", "6"};

    private static final String[] hyphenLengthValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"};

    private static final String[] paragraphSizeValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "1000"};

    private static final String[] tabAlignNames = {Messages2.get("Left"), Messages2.get("Right"), Messages2.get("Centered"), Messages2.get("Decimal")};

    /**
     * These models are static, so all instances of this dialog share them, including each model's
     * selected item. Each one is given to exactly one combo in this class, and several combos swap
     * between two of them as the unit changes.
     */
    static DefaultComboBoxModel sizeModel = new DefaultComboBoxModel(ArticleExporter.fontSizeValues);

    static DefaultComboBoxModel spaceWeightModel = new DefaultComboBoxModel(ArticleExporter.spaceWeightValues);

    static DefaultComboBoxModel pointSizeModel = new DefaultComboBoxModel(ArticleExporter.fontSizeValues);

    static DefaultComboBoxModel lettrineModel = new DefaultComboBoxModel(ArticleExporter.hyphenLengthValues);

    static DefaultComboBoxModel paragraphSizeModel = new DefaultComboBoxModel(ArticleExporter.fontSizeValues);

    static DefaultComboBoxModel recessSizeModel = new DefaultComboBoxModel(ArticleExporter.hyphenLengthValues);

    static DefaultComboBoxModel lineSizeModel = new DefaultComboBoxModel(ArticleExporter.fontSizeValues);

    static DefaultComboBoxModel lineSpacingModel = new DefaultComboBoxModel(ArticleExporter.lineSizeValues);

    static DefaultComboBoxModel largeSizeModel = new DefaultComboBoxModel(ArticleExporter.largeFontSizes);

    static DefaultComboBoxModel countModel = new DefaultComboBoxModel(ArticleExporter.lettrineValues);

    /**
     * Attribute key to new value, holding only what was edited. storeMargin adds the four margin
     * keys here. apply hands the whole map to the target, or overlays it on a new style. Nothing
     * in this class clears it, so a second Apply sends the earlier entries again.
     */
    HashMap changes = new HashMap();

    JComboBox advanceCombo;

    JComboBox hyphenAfterCombo;

    private Article target;

    JCheckBox bgColorCheck;

    JComboBox baseLineCombo;

    JComboBox hyphenBeforeCombo;

    JComboBox bgColorCombo;

    JCheckBox boldCheck;

    JCheckBox allowCaesuraCheck;

    JComboBox fontColorCombo;

    JComboBox fontFamilyCombo;

    JComboBox fontSizeCombo;

    /**
     * Common attributes captured once at construction. They seed every control, serve as the
     * baseline that storeMargin compares against, and form the bottom layer of the style built in
     * apply when there is no selection.
     */
    private HashMap properties;

    JCheckBox italicCheck;

    private LengthField marginLeftField;

    private LengthField recessLeftField;

    JComboBox alignCombo;

    JComboBox lettrineCombo;

    JComboBox recessLeftUnitCombo;

    JComboBox lettrineUnitCombo;

    JComboBox paragraphUnitCombo;

    JComboBox recessRightUnitCombo;

    JComboBox lineUnitCombo;

    JComboBox lineSizeCombo;

    JComboBox hyphenMaxCombo;

    TabulationTableModel tabModel;

    JTable tabTable;

    JComboBox recessLeftSizeCombo;

    JComboBox recessRightSizeCombo;

    JCheckBox outlineCheck;

    JComboBox paragraphSizeCombo;

    JPanel previewPanel;

    private LengthField marginRightField;

    private LengthField recessRightField;

    JComboBox spaceWeightCombo;

    JCheckBox strikeCheck;

    JCheckBox subCheck;

    JCheckBox superCheck;

    JComboBox tabAlignCombo;

    LengthField tabPositionField;

    JCheckBox underlineCheck;

    /**
     * The constructor does not return until the dialog is closed, because the modal setVisible
     * call at its end blocks. Any code that runs after new ArticleExporter(doc) sees the dialog
     * already disposed.
     */
    public ArticleExporter(Article doc) {

        super(Main.getMainFrame(), Messages2.get("TextPanel.Text"), true);

        target = doc;

        // This runs before getCommonAttributes, so with no selection the attributes are read only
        // after the selection has been collapsed and the active document refreshed.
        if (!target.hasSelection()) {
            target.collapseSelection();
            Main.getMainFrame().applyToActiveDocument();
        }

        // This must come before the tabs are built, because every create*Panel method reads
        // properties. If properties were still null here, the first get would throw.
        properties = target.getCommonAttributes();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(Messages2.get("TextPanel.PoliceAndStyle"), null, createFontPanel());
        tabs.addTab(Messages2.get("TextPanel.Format"), null, createFormatPanel());
        tabs.addTab(Messages2.get("TextPanel.MarginAndTab"), null, createMarginPanel());

        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        // pack sizes the dialog from its tabs first, and restoreBounds then runs afterwards, so
        // saved bounds stored under the "TextPanel" key override the packed size.
        pack();

        Dialogs.restoreBounds((Component) this, "TextPanel");

        setVisible(true);
    }

    /**
     * Each button gets a listener constructed with this dialog. The OK button is also made the
     * root pane's default button, so Enter triggers it.
     */
    protected JPanel createButtonPanel() {

        JButton okButton = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new ForwardingListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));

        cancelButton.addActionListener(new RefreshListener2(this));

        JButton applyButton = new JButton(Messages2.get("Apply"));

        applyButton.addActionListener(new UpdateListener(this));

        // Columns 2, 5, 7 and 9 hold the help, OK, Cancel and Apply buttons. Column 4 gets the
        // only column weight, so all spare width goes there, keeping the help button at the left
        // and the other three buttons at the right.
        int[] cols = {5, 0, 5, 0, -7, 5, -9, 5, -7, 6};
        int[] rows = {10, 0, 10};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel rootPanel = new JPanel(layout);
        rootPanel.add(Main.getApp().getController().createHelpButton("text_panel_text_htm"), constraints.xy(2, 2));
        rootPanel.add(okButton, constraints.xy(5, 2));
        rootPanel.add(cancelButton, constraints.xy(7, 2));
        rootPanel.add(applyButton, constraints.xy(9, 2));

        return rootPanel;
    }

    /**
     * Builds the font tab: family, size and colour combos; style checkboxes; the lettrine and
     * advance controls; and the preview. A null attribute becomes an empty selection for combos,
     * or a grey, unselected label for checkboxes. Listeners are attached after the initial values
     * are set.
     */
    private JPanel createFontPanel() {

        // Font Family
        fontFamilyCombo = new FontFamilyComboBox();
        Object fontFamilyObj = properties.get("font-family");
        if (fontFamilyObj == null) {
            fontFamilyCombo.setSelectedItem("");
        } else {
            fontFamilyCombo.setSelectedItem(fontFamilyObj.toString());
        }
        fontFamilyCombo.addActionListener(new FontFamilyListener(this));

        // Font Size
        fontSizeCombo = new FontSizeComboBox();

        Object so = properties.get("font-size");
        if (so == null) {
            fontSizeCombo.setSelectedItem("");
        } else {
            fontSizeCombo.setSelectedItem(UnitUtils.stripTrailingZeros(so.toString()));
        }
        fontSizeCombo.addActionListener(new FontSizeListener2(this));

        fontColorCombo = new ColorCombo();
        Object colorObj = properties.get("font-color");
        // A missing font colour shows white rather than an empty selection, so this combo alone
        // never signals that the value is unset.
        if (colorObj == null) {
            fontColorCombo.setSelectedItem(Color.white);
        } else {
            fontColorCombo.setSelectedItem(colorObj);
        }
        fontColorCombo.addActionListener(new FontColorListener(this));

        boldCheck = new JCheckBox(Messages2.get("TextPanel.Bold"));
        Object bold = properties.get("font-bold");
        // This null-or-Boolean pattern repeats for each style checkbox below. Null leaves the box
        // unselected with a grey label. Any non-Boolean value would fail the cast with a
        // ClassCastException and abort construction.
        if (bold == null) {
            boldCheck.setForeground(Color.gray);
        } else {
            boldCheck.setSelected(((Boolean) bold));
        }
        boldCheck.addActionListener(new BoldToggleListener(this));

        italicCheck = new JCheckBox(Messages2.get("TextPanel.Italic"));
        Object italic = properties.get("font-italic");
        if (italic == null) {
            italicCheck.setForeground(Color.gray);
        } else {
            italicCheck.setSelected(((Boolean) italic));
        }
        italicCheck.addActionListener(new ItalicToggleListener(this));

        underlineCheck = new JCheckBox(Messages2.get("TextPanel.Underline"));
        Object underline = properties.get("font-underline");
        if (underline == null) {
            underlineCheck.setForeground(Color.gray);
        } else {
            underlineCheck.setSelected(((Boolean) underline));
        }
        underlineCheck.addActionListener(new UnderlineToggleListener(this));

        outlineCheck = new JCheckBox(Messages2.get("TextPanel.Outline"));
        Object outline = properties.get("font-outline");
        if (outline == null) {
            outlineCheck.setForeground(Color.gray);
        } else {
            outlineCheck.setSelected(((Boolean) outline));
        }
        outlineCheck.addActionListener(new OutlineListener(this));

        strikeCheck = new JCheckBox(Messages2.get("TextPanel.Strike"));
        Object strike = properties.get("font-stroke");
        if (strike == null) {
            strikeCheck.setForeground(Color.gray);
        } else {
            strikeCheck.setSelected(((Boolean) strike));
        }
        strikeCheck.addActionListener(new StrokeListener(this));

        superCheck = new JCheckBox(Messages2.get("TextPanel.Super"));
        subCheck = new JCheckBox(Messages2.get("TextPanel.Sub"));
        // One attribute drives both script checkboxes, so at most one of them starts selected.
        Object o = properties.get("font-script");
        if (o == null) {
            superCheck.setForeground(Color.gray);
            subCheck.setForeground(Color.gray);
        } else {
            // Only values strictly between -1 and 1, excluding 0, select a box. For example, 0.33
            // checks super and -0.33 checks sub. A value of 0, or one with a magnitude of 1 or
            // more, leaves both boxes unselected, but their labels stay in their normal colour
            // because the key was present.
            double script = ((Double) o);
            if (script > 0.0d && script < 1.0d) {
                superCheck.setSelected(true);
            } else if (script > -1.0d && script < 0.0d) {
                subCheck.setSelected(true);
            }
        }

        superCheck.addActionListener(new SuperscriptListener(this));
        subCheck.addActionListener(new SubscriptListener(this));

        bgColorCheck = new JCheckBox(Messages2.get("TextPanel.Background"));
        Object bgColorSet = properties.get("bg-color-set");
        if (bgColorSet == null) {
            bgColorCheck.setForeground(Color.gray);
        } else {
            bgColorCheck.setSelected((Boolean) bgColorSet);
        }

        bgColorCheck.addActionListener(new BackgroundColorSetListener(this));

        bgColorCombo = new ColorCombo();

        // The enabled state is read from the checkbox as set just above. When bg-color-set is
        // null, the box is unselected, so the colour combo starts disabled.
        bgColorCombo.setEnabled(bgColorCheck.isSelected());

        Object backgroundColor = properties.get("bg-color");
        if (backgroundColor == null) {
            bgColorCombo.setSelectedItem(Color.white);
        } else {
            bgColorCombo.setSelectedItem(backgroundColor);
        }
        bgColorCombo.addActionListener(new BackgroundColorListener(this));

        lettrineUnitCombo = new JComboBox(unitNames);
        lettrineUnitCombo.setSelectedIndex(0);

        // The lettrine combo starts on countModel, the first-unit list, and keeps it unless the
        // value is positive.
        lettrineCombo = new JComboBox(countModel);
        lettrineCombo.setEditable(true);
        Object fontInitialObj = properties.get("font-initial");
        if (fontInitialObj == null) {
            lettrineCombo.setSelectedItem("");
        } else {
            double fontInitial = ((Double) fontInitialObj);
            // Sign rule worked through: font-initial 48.0 selects the second unit, switches to
            // largeSizeModel and shows "48.0". A value of -3.0 keeps the first unit and countModel
            // and shows "3.0".
            if (fontInitial > 0.0d) {
                lettrineUnitCombo.setSelectedIndex(1);
                lettrineCombo.setModel(largeSizeModel);
            }
            // String.valueOf of a double always keeps a fraction digit, so 3.0 shows as "3.0"
            // rather than the list's "3". Because the combo is editable, that text is displayed as
            // is.
            lettrineCombo.setSelectedItem(String.valueOf(Math.abs(fontInitial)));
        }

        lettrineCombo.addActionListener(new LettrineSizeListener(this));
        lettrineUnitCombo.addActionListener(new LettrineFontListListener(this));

        advanceCombo = new JComboBox(advanceValues);
        advanceCombo.setEditable(true);

        advanceCombo.setLightWeightPopupEnabled(true);
        Object advObj = properties.get("font-advance");
        if (advObj == null) {
            advanceCombo.setSelectedItem("");
        } else {
            double adv = ((Double) advObj);
            // A stored advance of 1.0 becomes "1.0", which is not among the list's strings. The
            // editable combo still shows it as typed text.
            advanceCombo.setSelectedItem(String.valueOf(adv));
        }

        advanceCombo.addActionListener(new AdvanceListener(this));

        // The preview is created after all the font controls exist and receives the dialog itself.
        previewPanel = new FontPreviewPanel(this);

        previewPanel.setBackground(Color.white);
        previewPanel.setBorder(BorderFactory.createLineBorder(Color.gray));

        // rootPanel
        int[] cols1 = {10, 0, 10, 60, 10, 0, 10}; //groups.
        int[] rows1 = {0, 0, 0, 0, 10}; //lines.

        HIGLayout layout1 = new HIGLayout(cols1, rows1);
        HIGConstraints constraints1 = new HIGConstraints();
        JPanel rootPanel = new JPanel(layout1);
        rootPanel.add(new JLabel(Messages2.get("TextPanel.Font")), constraints1.xy(2, 2, "l"));
        rootPanel.add(fontFamilyCombo, constraints1.xy(2, 4));
        rootPanel.add(new JLabel(Messages2.get("TextPanel.Size")), constraints1.xy(4, 2, "l"));
        rootPanel.add(fontSizeCombo, constraints1.xy(4, 4));
        rootPanel.add(new JLabel(Messages2.get("TextPanel.Color")), constraints1.xy(6, 2, "l"));
        rootPanel.add(fontColorCombo, constraints1.xy(6, 4));

        // subPanel1
        int[] cols2 = {10, 0, 5, 0, 5, 0, 5, 0, 5, 0, 10}; //groups.
        int[] rows2 = {5, 0, 5, 0, 5}; //lines.
        HIGLayout layout2 = new HIGLayout(cols2, rows2);
        HIGConstraints constraints2 = new HIGConstraints();
        JPanel subPanel1 = new JPanel(layout2);
        subPanel1.add(boldCheck, constraints2.xy(2, 2, "l"));
        subPanel1.add(italicCheck, constraints2.xy(4, 2, "l"));
        subPanel1.add(outlineCheck, constraints2.xy(6, 2, "l"));
        subPanel1.add(underlineCheck, constraints2.xy(8, 2, "l"));
        subPanel1.add(strikeCheck, constraints2.xy(2, 4, "l"));
        subPanel1.add(superCheck, constraints2.xy(4, 4, "l"));
        subPanel1.add(subCheck, constraints2.xy(6, 4, "l"));
        subPanel1.add(bgColorCheck, constraints2.xy(8, 4, "l"));
        subPanel1.add(bgColorCombo, constraints2.xy(10, 4, "l"));

        int[] cols3 = {0};
        int[] rows3 = {0, 0};
        HIGLayout layout3 = new HIGLayout(cols3, rows3);
        HIGConstraints constraints3 = new HIGConstraints();
        JPanel subPanel2 = new JPanel(layout3);
        subPanel2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.FontStyleColor")));
        subPanel2.add(rootPanel, constraints3.xy(1, 1));
        subPanel2.add(subPanel1, constraints3.xy(1, 2));

        // subPanel3
        int[] cols4 = {10, 0, 5, 80, 5, 0, 10}; //groups.
        int[] rows4 = {5, 0, 5, 0, 10}; //lines.
        HIGLayout layout4 = new HIGLayout(cols4, rows4);
        HIGConstraints constraints4 = new HIGConstraints();
        JPanel subPanel3 = new JPanel(layout4);
        subPanel3.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Special")));
        subPanel3.add(new JLabel(Messages2.get("TextPanel.Lettrine")), constraints4.xy(2, 2, "r"));
        subPanel3.add(lettrineCombo, constraints4.xy(4, 2));
        subPanel3.add(lettrineUnitCombo, constraints4.xy(6, 2, "l"));
        subPanel3.add(new JLabel(Messages2.get("TextPanel.Advance")), constraints4.xy(2, 4, "r"));
        subPanel3.add(advanceCombo, constraints4.xy(4, 4));

        int[] cols5 = {5, 0, 5}; //groups.
        int[] rows5 = {10, 0, 10, 0, 10, 64, 10}; //lines.
        HIGLayout layout5 = new HIGLayout(cols5, rows5);
        HIGConstraints constraints5 = new HIGConstraints();
        // Column 2 takes all spare width and row 6, the preview's row, takes all spare height, so
        // enlarging the dialog grows the preview. Its 64 entry in rows5 is the row's base height.
        layout5.setColumnWeight(2, 1);
        layout5.setRowWeight(6, 1);

        // mainPanel of the dialog.
        JPanel mainPanel = new JPanel(layout5);
        mainPanel.add(subPanel2, constraints5.xy(2, 2));
        mainPanel.add(subPanel3, constraints5.xy(2, 4));
        mainPanel.add(previewPanel, constraints5.xy(2, 6));

        return mainPanel;
    }

    /**
     * Builds the format tab. The upper panel holds alignment, line height, paragraph height,
     * character spacing and baseline controls; the hyphenation CheckPanel sits below it. The three
     * size combos follow the same sign rule and null handling as the font tab.
     */
    private JPanel createFormatPanel() {

        alignCombo = new JComboBox(alignNames);
        Object li = properties.get("line-align");
        if (li == null) {
            alignCombo.setForeground(Color.gray);
        } else {
            // The integer is used directly as an index into alignNames: 0 Left, 1 Right, 2
            // Centered, 3 Justified. An index outside -1..3 makes JComboBox throw
            // IllegalArgumentException, and a non-Integer value fails the cast.
            alignCombo.setSelectedIndex(((Integer) li).intValue());
        }
        alignCombo.addActionListener(new LineAlignListener(this));

        lineUnitCombo = new JComboBox(unitNames);
        lineUnitCombo.setSelectedIndex(0);
        // The line-height combo starts on lineSpacingModel, the line-multiple list. A positive
        // stored value, such as 12.0, moves it to lineSizeModel, switches the unit to index 1 and
        // shows "12.0". A value of -1.2 stays on the first unit and shows "1.2".
        lineSizeCombo = new JComboBox(lineSpacingModel);
        lineSizeCombo.setEditable(true);
        Object lineSizeObj = properties.get("line-size");
        if (lineSizeObj == null) {
            lineSizeCombo.setSelectedItem("");
        } else {
            double lineSize = ((Double) lineSizeObj);
            if (lineSize > 0.0d) {
                lineUnitCombo.setSelectedIndex(1);
                lineSizeCombo.setModel(lineSizeModel);
            }
            lineSizeCombo.setSelectedItem(String.valueOf(Math.abs(lineSize)));
        }

        lineSizeCombo.addActionListener(new LineSizeListener(this));

        lineUnitCombo.addActionListener(new LineSizeUnitListener(this));

        paragraphUnitCombo = new JComboBox(unitNames);
        paragraphUnitCombo.setSelectedIndex(0);
        paragraphSizeCombo = new JComboBox(spaceWeightModel);
        paragraphSizeCombo.setEditable(true);
        Object paragraphSizeObj = properties.get("paragraph-size");
        if (paragraphSizeObj == null) {
            paragraphSizeCombo.setSelectedItem("");
        } else {
            // Same sign rule. A positive value moves this combo to sizeModel, which only it uses.
            double paragraphSize = ((Double) paragraphSizeObj);
            if (paragraphSize > 0.0d) {
                paragraphUnitCombo.setSelectedIndex(1);
                paragraphSizeCombo.setModel(sizeModel);
            }
            paragraphSizeCombo.setSelectedItem(String.valueOf(Math.abs(paragraphSize)));
        }
        paragraphSizeCombo.addActionListener(new ParagraphSizeListener(this));

        paragraphUnitCombo.addActionListener(new ParagraphSizeUnitListener(this));

        // Built straight from an array rather than from a static model, so each dialog gets its
        // own model for this combo. The weight is cast to Integer, so 3 shows as "3" and matches a
        // list entry exactly.
        spaceWeightCombo = new JComboBox(paragraphSizeValues);
        spaceWeightCombo.setEditable(true);
        Object weightObj = properties.get("space-weight");
        if (weightObj == null) {
            spaceWeightCombo.setSelectedItem("");
        } else {
            int weight = ((Integer) weightObj);
            spaceWeightCombo.setSelectedItem(String.valueOf(weight));
        }

        spaceWeightCombo.addActionListener(new SpaceWeightListener(this));

        baseLineCombo = new JComboBox(baseLineValues);
        baseLineCombo.setEditable(true);
        baseLineCombo.setLightWeightPopupEnabled(true);
        Object baseLineObj = properties.get("base-line");

        if (baseLineObj == null) {
            baseLineCombo.setSelectedItem("");
        } else {
            // Values such as 0.75 print as "0.75" and match the list. The entry written ".55" can
            // only match typed text, because String.valueOf(0.55) yields "0.55".
            double baseLine = ((Double) baseLineObj);
            baseLineCombo.setSelectedItem(String.valueOf(baseLine));
        }
        baseLineCombo.addActionListener(new BaselineListener(this));

        int[] cols6 = {10, 0, 5, 80, 5, 0, 10}; //groups.
        int[] rows6 = {5, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10}; //lines.
        HIGLayout layout6 = new HIGLayout(cols6, rows6);
        HIGConstraints constraints6 = new HIGConstraints();

        JPanel subPanel1 = new JPanel(layout6);
        subPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Properties")));
        subPanel1.add(new JLabel(Messages2.get("TextPanel.Alignment")), constraints6.xy(2, 2, "r"));
        subPanel1.add(alignCombo, constraints6.xy(4, 2));
        subPanel1.add(new JLabel(Messages2.get("TextPanel.LineHeight")), constraints6.xy(2, 4, "r"));
        subPanel1.add(lineSizeCombo, constraints6.xy(4, 4));
        subPanel1.add(lineUnitCombo, constraints6.xy(6, 4));
        subPanel1.add(new JLabel(Messages2.get("TextPanel.ParagraphHeight")), constraints6.xy(2, 6, "r"));
        subPanel1.add(paragraphSizeCombo, constraints6.xy(4, 6));
        subPanel1.add(paragraphUnitCombo, constraints6.xy(6, 6));
        subPanel1.add(new JLabel(Messages2.get("TextPanel.CharSpace")), constraints6.xy(2, 8, "r"));
        subPanel1.add(spaceWeightCombo, constraints6.xy(4, 8));
        subPanel1.add(new JLabel(Messages2.get("TextPanel.BaseLine")), constraints6.xy(2, 10, "r"));
        subPanel1.add(baseLineCombo, constraints6.xy(4, 10));

        int[] cols7 = {5, 0, 5}; //groups.
        int[] rows7 = {10, 0, 10, 0, 10}; //lines.
        HIGLayout layout7 = new HIGLayout(cols7, rows7);
        HIGConstraints constraints7 = new HIGConstraints();
        layout7.setColumnWeight(2, 1);
        // mainPanel of the dialog.

        JPanel mainPanel = new JPanel(layout7);
        mainPanel.add(subPanel1, constraints7.xy(2, 2));
        mainPanel.add(createHyphenPanel(), constraints7.xy(2, 4));

        return mainPanel;
    }

    /**
     * Builds the hyphenation block: a caesura checkbox plus before, after and maximum count
     * combos. It wraps them in a CheckPanel and returns it as the format tab's lower section.
     */
    private CheckPanel createHyphenPanel() {

        allowCaesuraCheck = new JCheckBox(Messages2.get("TextPanel.AllowCaesura"));
        // These three combos are not editable, so setSelectedItem with text absent from the list,
        // such as "5.0", leaves the first entry selected instead of showing that text.
        hyphenBeforeCombo = new JComboBox(hyphenCountValues);
        hyphenAfterCombo = new JComboBox(hyphenCountValues);
        hyphenMaxCombo = new JComboBox(lettrineLengthValues);

        Object hs = properties.get("hyphen-set");
        if (hs == null) {
            allowCaesuraCheck.setForeground(Color.gray);
        } else {
            // hyphen-set drives the checkbox that CheckPanel uses as the switch for the count
            // panel.
            allowCaesuraCheck.setSelected(((Boolean) hs));
        }

        allowCaesuraCheck.addActionListener(new HyphenSetListener(this));

        // Each count follows the same pattern: null greys the combo's text and keeps the default
        // first entry; otherwise the value's toString text is selected if the list contains it.
        Object hb = properties.get("hyphen-before");
        if (hb == null) {
            hyphenBeforeCombo.setForeground(Color.gray);
        } else {
            hyphenBeforeCombo.setSelectedItem(hb.toString());
        }

        hyphenBeforeCombo.addActionListener(new HyphenBeforeListener(this));

        Object ha = properties.get("hyphen-after");
        if (ha == null) {
            hyphenAfterCombo.setForeground(Color.gray);
        } else {
            hyphenAfterCombo.setSelectedItem(ha.toString());
        }

        hyphenAfterCombo.addActionListener(new HyphenAfterListener(this));

        Object hm = properties.get("hyphen-max");
        if (hm == null) {
            hyphenMaxCombo.setForeground(Color.gray);
        } else {
            hyphenMaxCombo.setSelectedItem(hm.toString());
        }

        hyphenMaxCombo.addActionListener(new HyphenMaxListener(this));

        // mainPanel
        int[] cols2 = {10, 0, 5, 0, 10}; //groups.
        // Column 2 takes the spare width, which pushes the right-aligned labels toward the combos
        // in column 4.
        int[] rows2 = {5, 0, 0, 0}; //lines.
        HIGLayout layout1 = new HIGLayout(cols2, rows2);
        HIGConstraints constraints1 = new HIGConstraints();
        layout1.setColumnWeight(2, 1);
        JPanel mainPanel = new JPanel(layout1);
        mainPanel.add(new JLabel(Messages2.get("TextPanel.BeforeCaesura")), constraints1.xy(2, 2, "r"));
        mainPanel.add(hyphenBeforeCombo, constraints1.xy(4, 2, "l"));
        mainPanel.add(new JLabel(Messages2.get("TextPanel.AfterCaesura")), constraints1.xy(2, 3, "r"));
        mainPanel.add(hyphenAfterCombo, constraints1.xy(4, 3, "l"));
        mainPanel.add(new JLabel(Messages2.get("TextPanel.MaxCaesura")), constraints1.xy(2, 4, "r"));
        mainPanel.add(hyphenMaxCombo, constraints1.xy(4, 4, "l"));

        // The caesura checkbox is handed to CheckPanel together with the panel of count
        // combos.
        return new CheckPanel(allowCaesuraCheck, mainPanel);
    }

    /**
     * Builds the margins-and-tabulations tab: four LengthFields for margins and recesses, two
     * recess-height size combos using the sign rule, and a tab-stop table with alignment, position
     * and add/remove controls. The LengthFields are read back only in apply, through storeMargin.
     */
    private JPanel createMarginPanel() {

        // The LengthFields receive the raw attribute values, which may be null. apply later
        // compares each field's boxed value against the same keys in properties.
        marginLeftField = new LengthField(properties.get("margin-left"), false);
        marginRightField = new LengthField(properties.get("margin-right"), false);
        recessLeftField = new LengthField(properties.get("recess-left"), false);
        recessRightField = new LengthField(properties.get("recess-right"), false);

        recessLeftUnitCombo = new JComboBox(unitNames);
        recessLeftUnitCombo.setSelectedIndex(0);
        // The left recess starts on recessSizeModel, the first-unit list.
        recessLeftSizeCombo = new JComboBox(recessSizeModel);
        recessLeftSizeCombo.setEditable(true);
        Object recessSizeObj = properties.get("recess-left-size");
        if (recessSizeObj == null) {
            recessLeftSizeCombo.setSelectedItem("");
        } else {
            double recessSize = ((Double) recessSizeObj);
            // Same sign rule as the other size combos: positive selects the second unit and
            // paragraphSizeModel, otherwise the first unit with |value|.
            if (recessSize > 0.0d) {
                recessLeftUnitCombo.setSelectedIndex(1);
                recessLeftSizeCombo.setModel(paragraphSizeModel);
            }
            recessLeftSizeCombo.setSelectedItem(String.valueOf(Math.abs(recessSize)));
        }

        recessLeftSizeCombo.addActionListener(new RecessLeftSizeListener(this));
        recessLeftUnitCombo.addActionListener(new RecessLeftUnitListener(this));

        recessRightUnitCombo = new JComboBox(unitNames);
        recessRightUnitCombo.setSelectedIndex(0);
        // The right recess starts on lettrineModel, which holds the same list as recessSizeModel
        // but is a separate model. It switches to pointSizeModel only for a positive value.
        recessRightSizeCombo = new JComboBox(lettrineModel);
        recessRightSizeCombo.setEditable(true);
        Object rightObj = properties.get("recess-right-size");
        if (rightObj == null) {
            recessRightSizeCombo.setSelectedItem("");
        } else {
            double rightSize = ((Double) rightObj);
            if (rightSize > 0.0d) {
                recessRightUnitCombo.setSelectedIndex(1);
                recessRightSizeCombo.setModel(pointSizeModel);
            }
            recessRightSizeCombo.setSelectedItem(String.valueOf(Math.abs(rightSize)));
        }

        recessRightSizeCombo.addActionListener(new RecessRightSizeListener(this));
        recessRightUnitCombo.addActionListener(new RecessRightUnitListener(this));

        // The tabulation attribute is cast to String before parsing, so any other non-null type
        // throws ClassCastException here. The parsed pairs become the rows of the table model.
        tabModel = new TabulationTableModel(UnitUtils.parsePairList((String) properties.get("tabulation")));

        tabTable = new JTable(tabModel);

        // Single selection means the selection listener and the Remove action deal with at most
        // one tab row at a time.
        tabTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabTable.getSelectionModel().addListSelectionListener(new TabListSelectionListener(this));

        JScrollPane scrollPane = new JScrollPane(tabTable);

        tabAlignCombo = new JComboBox(tabAlignNames);

        // The position field starts with no value. It is an input for new tab stops, not a view of
        // a stored attribute.
        tabPositionField = new LengthField(null, false);

        JButton plusButton = new JButton(Messages2.get("Add"));
        JButton minusButton = new JButton(Messages2.get("Remove"));
        plusButton.addActionListener(new TabAddListener(this));
        minusButton.addActionListener(new TabRemoveListener(this));

        JPanel subPanel1 = new JPanel();
        subPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Margins")));

        JPanel subPanel2 = new JPanel();
        subPanel2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Recess")));

        JPanel subPanel3 = new JPanel();
        subPanel3.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Tabulations")));

        // Fifteen columns and twenty-two rows. Row 20 gets the only row weight, so extra height
        // goes to the bottom of the tab table's span. Column 8, the gap between the left and right
        // groups, gets the only column weight.
        int[] cols1 = {5, 10, 0, 5, 70, 5, 0, 10, 0, 5, 70, 5, 0, 10, 5}; //Groupes.
        int[] rows1 = {10, 25, 0, 20, 10, 25, 0, 10, 0, 20, 10, 25, 0, 10, 0, 10, 0, 10, 0, 0, 15, 5}; // Lines.

        HIGLayout layout1 = new HIGLayout(cols1, rows1);
        layout1.setRowWeight(20, 1);
        layout1.setColumnWeight(8, 1);
        HIGConstraints constraintsLeft = new HIGConstraints();

        JPanel rootPanel = new JPanel(layout1);

        rootPanel.add(new JLabel(Messages2.get("Left")), constraintsLeft.xy(3, 3, "r"));
        rootPanel.add(marginLeftField, constraintsLeft.xy(5, 3));
        rootPanel.add(new JLabel(Messages2.get("Right")), constraintsLeft.xy(9, 3, "r"));
        rootPanel.add(marginRightField, constraintsLeft.xy(11, 3));
        // Each titled panel is empty and is added after the controls it surrounds, spanning their
        // cells. Swing paints later-added children underneath earlier ones, so the bordered panels
        // act as frames behind the fields. For example, subPanel1 covers columns 2–14 and rows 2–4
        // around the margin fields in row 3.
        rootPanel.add(subPanel1, constraintsLeft.xywh(2, 2, 13, 3));
        rootPanel.add(new JLabel(Messages2.get("Left")), constraintsLeft.xy(3, 7, "r"));
        rootPanel.add(recessLeftField, constraintsLeft.xy(5, 7));
        rootPanel.add(new JLabel(Messages2.get("Right")), constraintsLeft.xy(9, 7, "r"));
        rootPanel.add(recessRightField, constraintsLeft.xy(11, 7));
        rootPanel.add(new JLabel(Messages2.get("Height")), constraintsLeft.xy(3, 9, "r"));
        rootPanel.add(recessLeftSizeCombo, constraintsLeft.xy(5, 9));
        rootPanel.add(recessLeftUnitCombo, constraintsLeft.xy(7, 9));
        rootPanel.add(new JLabel(Messages2.get("Height")), constraintsLeft.xy(9, 9, "r"));
        rootPanel.add(recessRightSizeCombo, constraintsLeft.xy(11, 9));
        rootPanel.add(recessRightUnitCombo, constraintsLeft.xy(13, 9));
        rootPanel.add(subPanel2, constraintsLeft.xywh(2, 6, 13, 5));
        rootPanel.add(tabAlignCombo, constraintsLeft.xywh(9, 13, 3, 1));
        rootPanel.add(tabPositionField, constraintsLeft.xywh(9, 15, 3, 1));
        rootPanel.add(plusButton, constraintsLeft.xywh(9, 17, 3, 1));
        rootPanel.add(minusButton, constraintsLeft.xywh(9, 19, 3, 1));
        // The table spans columns 3–7 and rows 13–20, so it takes in weighted row 20, while the
        // alignment, position, Add and Remove controls stack in columns 9–11.
        rootPanel.add(scrollPane, constraintsLeft.xywh(3, 13, 5, 8));
        rootPanel.add(subPanel3, constraintsLeft.xywh(2, 12, 13, 10));

        return rootPanel;
    }

    /**
     * A failed apply beeps and returns, leaving the dialog open with its edits. The bounds are
     * saved and the dialog disposed only after a successful apply, and the document is refreshed
     * after disposal.
     */
    final void onOk() {
        if (!apply()) {
            UnitUtils.beep2();
            return;
        }
        Dialogs.saveBounds((Component) this, "TextPanel");
        dispose();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Closes without running apply. Anything already pushed with Apply stays applied, because
     * nothing here restores the starting attributes.
     */
    final void onCancel() {
        Dialogs.saveBounds((Component) this, "TextPanel");
        dispose();
    }

    /**
     * Unlike onOk, this refreshes the active document even when apply fails, and the dialog always
     * stays open.
     */
    final void onApply() {
        if (!apply()) {
            UnitUtils.beep2();
        }
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Returns false, with nothing pushed, if the stylesheet check declines or any margin field
     * throws. Margins stored into changes before a throwing field stay in the map for the next
     * attempt. On success, the choice between selection and new style is made at apply time, not
     * at construction.
     */
    private boolean apply() {

        // This check runs first, so a refusal leaves both changes and the document untouched.
        if (!UnitUtils.confirmStylesheet(target)) {
            return false;
        }
        // The order is left margin, right margin, left recess, right recess. An exception from one
        // field skips the fields after it, and every exception type is caught, then logged as a
        // warning.
        try {
            storeMargin("margin-left", marginLeftField);
            storeMargin("margin-right", marginRightField);
            storeMargin("recess-left", recessLeftField);
            storeMargin("recess-right", recessRightField);
        } catch (Exception ex) {
            LOG.warn("Invalid margins", ex);
            return false;
        }

        if (target.hasSelection()) {
            target.applyAttributesToSelection(changes);
            target.getDocument().refreshPendingPages();
            Main.getMainFrame().applyElementStyle(target);

        } else {
            // No selection: the changes go into a new style built from the current attributes
            TextStyle base = new TextStyle(null);

            // The original attributes are set first and changes second, so any key present in both
            // takes the edited value. For example, margin-left 10.0 in properties and 12.0 in
            // changes yields 12.0.
            base.setAttributes(properties);
            base.setAttributes(changes);
            Main.getMainFrame().updateStyleState(base);
        }
        return true;
    }

    /**
     * Records a margin only when the field is non-empty and its value differs from the starting
     * attribute. An empty field leaves the key out of changes entirely, so it cannot be used to
     * clear a margin.
     */
    private void storeMargin(String key, LengthField t) {
        if (t.getText().length() == 0) {
            return;
        }
        Double d = t.getBoxedValue();
        // Double.equals compares the exact value and requires a Double argument. A null starting
        // attribute, or one of another numeric type, therefore always counts as changed. If
        // getBoxedValue returns null, this call throws, and apply treats that as invalid margins.
        if (!d.equals(properties.get(key))) {
            changes.put(key, d);
        }
    }
}
