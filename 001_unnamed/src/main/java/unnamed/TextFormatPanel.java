/*
 * Edits one TextStyle in a modal dialog with three tabs: font and style, paragraph format, and
 * margins with tab stops. The constructor reads the style's fields into Swing controls. apply() is
 * the only shown method that writes the style back, and accept() calls it. cancel() writes nothing
 * to the style. Several lengths use one encoding in the style: a negative number counts lines and
 * a positive number counts points. Each such value is paired with a unit combo whose index 0 means
 * lines and index 1 means points.
 */
package unnamed;

import com.ZenreNia.jvkbd.JVkbdField;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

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
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextFormatPanel extends JDialog {

    static final Logger LOG = LoggerFactory.getLogger(TextFormatPanel.class);
    /**
     * These lists hold strings, so every value read back in apply() goes through ValueConverter.
     * The editable boxes built from them also accept typed text, which apply() rejects when it
     * does not parse.
     */
    private static final String[] ADVANCE_VALUES = {"0.8", "0.85", "0.9", "0.95", "1", "1.05", "1.1", "1.15", "1.2", "1.5", "2",};
    private static final String[] CAESURA_VALUES = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "1000",};
    private static final String[] DROP_CAP_LINES = {"0", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "14", "16",};
    private static final String[] DROP_CAP_SIZES = {"18", "24", "30", "36", "42", "48", "72", "96", "128", "256",};
    /**
     * The order of UNIT_NAMES fixes the index meaning used by every unit combo below: index 0 is
     * lines, stored as a negative number, and index 1 is points, stored as a positive one.
     */
    private static String[] UNIT_NAMES = {Messages2.get("TextPanel.Lines"), Messages2.get("TextPanel.Points")};
    /**
     * buildFormatPanel() selects this list by the style's alignment code. apply() writes the
     * selected index back as the code, so the order here has to match codes 0 to 3.
     */
    private static String[] ALIGN_NAMES = {
                                           Messages2.get("Left"), Messages2.get("Right"), Messages2.get("Centered"), Messages2.get("Justified")};

    private static final String[] LINE_SPACINGS = {"0.5", "0.8", "0.9", "0.95", "1", "1.05", "1.1", "1.2", "1.5", "2", "3", "4", "5", "6",};
    private static final String[] FONT_SIZES = {"6", "7", "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30", "32", "36", "48", "72", "96", "128",};
    private static final String[] MAX_CAESURA_VALUES = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "1000",};
    private static final String[] PARAGRAPH_SPACINGS = {"0", "0.1", "0.2", "0.5", "1", "1.5", "2", "3", "4", "5", "6",};
    private static final String[] LINE_COUNTS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",};

    private static final String[] CHAR_SPACINGS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
                                                   "1000",};

    /**
     * Differs from ALIGN_NAMES only at index 3, which is Decimal here and Justified there. It is
     * used only by tabAlignBox.
     */
    private static final String[] TAB_ALIGN_NAMES = {
                                                     Messages2.get("Left"), Messages2.get("Right"), Messages2.get("Centered"), Messages2.get("Decimal")};
    /**
     * The models are static, so they and their current selection outlive one dialog and are shared
     * by every instance. heightModel, pointSizeModel and marginSizeModel are separate models built
     * from the same FONT_SIZES array. Because of that, picking a paragraph height does not move
     * the selection shown by a margin box.
     */
    static DefaultComboBoxModel fontSizeModel = new DefaultComboBoxModel(FONT_SIZES);

    static DefaultComboBoxModel lineSpacingModel = new DefaultComboBoxModel(LINE_SPACINGS);

    static DefaultComboBoxModel paragraphSpacingModel = new DefaultComboBoxModel(PARAGRAPH_SPACINGS);

    static DefaultComboBoxModel heightModel = new DefaultComboBoxModel(FONT_SIZES);
    static DefaultComboBoxModel dropCapLinesModel = new DefaultComboBoxModel(DROP_CAP_LINES);
    static DefaultComboBoxModel dropCapSizeModel = new DefaultComboBoxModel(DROP_CAP_SIZES);
    static DefaultComboBoxModel pointSizeModel = new DefaultComboBoxModel(FONT_SIZES);
    static DefaultComboBoxModel lineCountModel = new DefaultComboBoxModel(LINE_COUNTS);
    static DefaultComboBoxModel marginSizeModel = new DefaultComboBoxModel(FONT_SIZES);
    static DefaultComboBoxModel tabCountModel = new DefaultComboBoxModel(LINE_COUNTS);
    /**
     * These fields are package-private, so the listener classes that receive this dialog in the
     * same package can reach them.
     */
    JCheckBox boldBox;

    JCheckBox italicBox;

    private JCheckBox underlineBox;

    /**
     * outlineBox loads and stores the style's antialiased flag.
     */
    JCheckBox outlineBox;

    /**
     * strikeBox loads and stores the style's outlined flag.
     */
    private JCheckBox strikeBox;

    JCheckBox superscriptBox;

    JCheckBox subscriptBox;

    /**
     * backgroundBox loads and stores the style's breakBefore flag and also sets whether
     * backgroundColorBox is enabled.
     */
    JCheckBox backgroundBox;

    private JCheckBox allowCaesuraBox;
    JComboBox fontBox;
    JComboBox sizeBox;
    JComboBox colorBox;

    JComboBox backgroundColorBox;

    private JComboBox alignBox;

    JComboBox lineHeightBox;
    JComboBox dropCapHeightBox;
    JComboBox paragraphHeightBox;
    JComboBox advanceBox;
    JComboBox topMarginUnitBox;
    JComboBox bottomMarginUnitBox;
    JComboBox lineHeightUnitBox;
    JComboBox paragraphUnitBox;
    JComboBox lettrineUnitBox;
    private JComboBox beforeCaesuraBox;
    private JComboBox afterCaesuraBox;

    JComboBox tabAlignBox;

    JComboBox bottomMarginBox;

    JComboBox topMarginBox;

    JComboBox charSpacingBox;
    private JComboBox maxCaesuraBox;
    private LengthField leftMargin;
    private LengthField rightMargin;
    private LengthField leftRecess;
    private LengthField rightRecess;
    LengthField tabPosition;
    private JVkbdField nameField;
    JPanel preview;
    private TextStyle style;
    TabulationTableModel tabModel;
    JTable tabTable;
    /**
     * Holds the value that showDialog() returns: 1 until accept() succeeds, then 0.
     */
    private int result;
    /**
     * One instance is shared by the font, colour, bold, italic, underline, outline and strike
     * controls and by the background colour combo. The other controls get listeners of their own.
     */
    private ActionListener changeListener = new PreviewRepaintListener2(this);

    public TextFormatPanel(TextStyle style) {
        // The dialog is modal and owned by the main frame, so setVisible(true) in showDialog()
        // blocks until dispose() is called.
        super(Main.getMainFrame(), Messages2.get("StyleEditorPanel.Text"), true);
        // Starts at 1, so a dialog closed without a successful accept() reports 1.
        this.result = 1;
        this.style = style;

        // 2 is DISPOSE_ON_CLOSE. Closing the window disposes the dialog without calling cancel(),
        // so result stays 1 and no bounds are saved.
        setDefaultCloseOperation(2);

        JTabbedPane tabbed = new JTabbedPane();
        tabbed.addTab(Messages2.get("TextPanel.PoliceAndStyle"), null, buildFontPanel());
        tabbed.addTab(Messages2.get("TextPanel.Format"), null, buildFormatPanel());
        tabbed.addTab(Messages2.get("TextPanel.MarginAndTab"), null, buildMarginPanel());

        getContentPane().add(tabbed, "Center");
        getContentPane().add(buildButtonPanel(), "South");

        // pack() runs first, so bounds saved under "StyleEditorPanel" by accept() or cancel() can
        // replace the packed size.
        pack();
        Dialogs.restoreBounds((Component) this, "StyleEditorPanel");
    }

    /**
     * Returns once the modal dialog is disposed: 0 after a successful accept(), otherwise 1.
     */
    public int showDialog() {
        setVisible(true);
        return this.result;
    }

    protected JPanel buildButtonPanel() {
        JButton ok = new JButton(Messages2.get("Ok"));
        // As the root pane's default button, OK fires when Enter is pressed in the dialog.
        getRootPane().setDefaultButton(ok);
        ok.addActionListener(new ApplyListener3(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new TextFormatRefreshListener(this));

        // In HIGLayout a 0 width sizes a column to its content and a positive width is fixed
        // pixels. The weight on column 4 gives all extra width to that gap, so the help button
        // stays left and OK and Cancel move to the right edge.
        HIGLayout layout = new HIGLayout(new int[] {5, 0, 25, 0, -7, 5, -5, 6},
                                         new int[] {10, 0, 10});
        HIGConstraints con = new HIGConstraints();

        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        panel.add(Main.getApp().getController().createHelpButton("stylesheet_panel_htm"), con.xy(2, 2));

        panel.add(ok, con.xy(5, 2));
        panel.add(cancel, con.xy(7, 2));

        return panel;
    }

    private JPanel buildFontPanel() {
        // The name is read with getText3() and written back in apply() with setText2().
        this.nameField = new JVkbdField(this.style.getText3(), 25);

        this.fontBox = new FontFamilyComboBox();
        this.fontBox.setEditable(true);
        this.fontBox.setSelectedItem(this.style.getFontName());
        this.fontBox.addActionListener(this.changeListener);

        this.sizeBox = new FontSizeComboBox();
        this.sizeBox.setEditable(true);
        // String.valueOf of a double always has a decimal part, so a size of 12 is set as "12.0"
        // rather than the list entry "12". apply() only needs the text to parse as a double.
        this.sizeBox.setSelectedItem(String.valueOf(this.style.getFontSize()));
        this.sizeBox.addActionListener(new FontSizeListener(this));

        this.colorBox = new ColorCombo();
        this.colorBox.setSelectedItem(this.style.getColor());
        this.colorBox.addActionListener(this.changeListener);

        this.boldBox = new JCheckBox(Messages2.get("TextPanel.Bold"));
        this.boldBox.setSelected(this.style.isBold());
        this.boldBox.addActionListener(this.changeListener);
        this.italicBox = new JCheckBox(Messages2.get("TextPanel.Italic"));
        this.italicBox.setSelected(this.style.isItalic());
        this.italicBox.addActionListener(this.changeListener);
        this.underlineBox = new JCheckBox(Messages2.get("TextPanel.Underline"));
        this.underlineBox.setSelected(this.style.isUnderlined());
        this.underlineBox.addActionListener(this.changeListener);

        this.outlineBox = new JCheckBox(Messages2.get("TextPanel.Outline"));
        this.outlineBox.setSelected(this.style.isAntialiased());
        this.outlineBox.addActionListener(this.changeListener);

        this.strikeBox = new JCheckBox(Messages2.get("TextPanel.Strike"));
        this.strikeBox.setSelected(this.style.isOutlined());
        this.strikeBox.addActionListener(this.changeListener);

        this.superscriptBox = new JCheckBox(Messages2.get("TextPanel.Super"));

        this.subscriptBox = new JCheckBox(Messages2.get("TextPanel.Sub"));

        // The sub/superscript state is encoded in the horizontal scale. A value strictly between 0
        // and 1 ticks superscript, and one strictly between -1 and 0 ticks subscript. Values of 0
        // or at least 1 in size tick neither; for example 0.66 ticks superscript, -0.66 subscript,
        // and 1.0 neither.
        double f = this.style.getHorizontalScale();
        if ((f > 0.0D) && (f < 1.0D)) {
            this.superscriptBox.setSelected(true);
        } else if ((f > -1.0D) && (f < 0.0D)) {
            this.subscriptBox.setSelected(true);
        }
        this.superscriptBox.addActionListener(new ClearCheckBoxListener(this));
        this.subscriptBox.addActionListener(new ClearOtherCheckBoxListener(this));

        this.backgroundBox = new JCheckBox(Messages2.get("TextPanel.Background"));
        this.backgroundBox.setSelected(this.style.isBreakBefore());
        this.backgroundBox.addActionListener(new EnableDependentListener(this));

        // The colour combo is enabled only while the background box is ticked. When breakBefore is
        // off it shows white rather than the stored background, and apply() then writes that white
        // to the style.
        this.backgroundColorBox = new ColorCombo();
        this.backgroundColorBox.setEnabled(this.backgroundBox.isSelected());
        if (this.style.isBreakBefore()) {
            this.backgroundColorBox.setSelectedItem(this.style.getBackground());
        } else {
            this.backgroundColorBox.setSelectedItem(Color.WHITE);
        }
        this.backgroundColorBox.addActionListener(this.changeListener);

        // Drop caps follow the sign rule. A stored explicit size of zero or less stays in lines
        // with dropCapLinesModel, and a positive size switches to points and dropCapSizeModel. For
        // example, -3 shows "3.0" lines, 48 shows "48.0" points and 0 shows "0.0" lines.
        this.lettrineUnitBox = new JComboBox(UNIT_NAMES);
        this.lettrineUnitBox.setSelectedIndex(0);
        this.dropCapHeightBox = new JComboBox(dropCapLinesModel);
        this.dropCapHeightBox.setEditable(true);
        double lngth = this.style.getExplicitSize();
        if (lngth > 0.0D) {
            this.lettrineUnitBox.setSelectedIndex(1);
            this.dropCapHeightBox.setModel(dropCapSizeModel);
        }
        this.dropCapHeightBox.setSelectedItem(String.valueOf(Math.abs(lngth)));

        // The listeners are added only after the initial unit and value are set from the style.
        // Swing sends action events only to listeners already registered, so loading fires none of
        // them.
        this.dropCapHeightBox.addActionListener(new LettrineNumberListener(this));

        this.lettrineUnitBox.addActionListener(new LettrineModelListener(this));

        this.advanceBox = new JComboBox(ADVANCE_VALUES);
        this.advanceBox.setEditable(true);
        this.advanceBox.setLightWeightPopupEnabled(true);
        double advnc = this.style.getTracking();
        this.advanceBox.setSelectedItem(String.valueOf(advnc));
        this.advanceBox.addActionListener(new AdvanceValueListener(this));

        // The preview panel receives this dialog.
        this.preview = new PreviewPanel3(this);
        this.preview.setBackground(Color.white);
        this.preview.setBorder(BorderFactory.createLineBorder(Color.gray));

        JPanel namePanel = new JPanel();
        namePanel.add(new JLabel(Messages2.get("StyleEditorPanel.Name")));
        namePanel.add(this.nameField);

        // The size column is fixed at 60 pixels, and the font and colour columns size to their
        // combos.
        HIGLayout fontPanelLayout = new HIGLayout(new int[] {10, 0, 10, 60, 10, 0, 10},
                                                  new int[] {0, 0, 0, 0, 10});
        HIGConstraints con0 = new HIGConstraints();
        JPanel panel0 = new JPanel(fontPanelLayout);
        panel0.add(new JLabel(Messages2.get("TextPanel.Font")), con0.xy(2, 2, "l"));
        panel0.add(this.fontBox, con0.xy(2, 4));
        panel0.add(new JLabel(Messages2.get("TextPanel.Size")), con0.xy(4, 2, "l"));
        panel0.add(this.sizeBox, con0.xy(4, 4));
        panel0.add(new JLabel(Messages2.get("TextPanel.Color")), con0.xy(6, 2, "l"));
        panel0.add(this.colorBox, con0.xy(6, 4));

        HIGLayout panelLayout = new HIGLayout(new int[] {10, 0, 5, 0, 5, 0, 5, 0, 5, 0, 10},
                                              new int[] {5, 0, 5, 0, 5});
        HIGConstraints con1 = new HIGConstraints();
        JPanel panel1 = new JPanel(panelLayout);
        panel1.add(this.boldBox, con1.xy(2, 2, "l"));
        panel1.add(this.italicBox, con1.xy(4, 2, "l"));
        panel1.add(this.outlineBox, con1.xy(6, 2, "l"));
        panel1.add(this.underlineBox, con1.xy(8, 2, "l"));
        panel1.add(this.strikeBox, con1.xy(2, 4, "l"));
        panel1.add(this.superscriptBox, con1.xy(4, 4, "l"));
        panel1.add(this.subscriptBox, con1.xy(6, 4, "l"));
        panel1.add(this.backgroundBox, con1.xy(8, 4, "l"));
        panel1.add(this.backgroundColorBox, con1.xy(10, 4, "l"));

        HIGLayout fontStyleColorLayout = new HIGLayout(new int[] {0},
                                                       new int[] {0, 0});
        HIGConstraints con2 = new HIGConstraints();
        JPanel fontGroup = new JPanel(fontStyleColorLayout);
        fontGroup.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                             Messages2.get("TextPanel.FontStyleColor")));
        fontGroup.add(panel0, con2.xy(1, 1));
        fontGroup.add(panel1, con2.xy(1, 2));

        HIGLayout lettrineLayout = new HIGLayout(new int[] {10, 0, 5, 80, 5, 0, 10},
                                                 new int[] {5, 0, 5, 0, 10});
        HIGConstraints con3 = new HIGConstraints();
        JPanel lettrineGroup = new JPanel(lettrineLayout);
        lettrineGroup.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Special")));
        lettrineGroup.add(new JLabel(Messages2.get("TextPanel.Lettrine")), con3.xy(2, 2, "r"));
        lettrineGroup.add(this.dropCapHeightBox, con3.xy(4, 2));
        lettrineGroup.add(this.lettrineUnitBox, con3.xy(6, 2, "l"));
        lettrineGroup.add(new JLabel(Messages2.get("TextPanel.Advance")), con3.xy(2, 4, "r"));
        lettrineGroup.add(this.advanceBox, con3.xy(4, 4));

        // Row 8 gives the preview a fixed 64-pixel height. Row 6's weight gives extra height to
        // the special group, and column 2's weight stretches every group across the width.
        HIGLayout formLayout = new HIGLayout(new int[] {5, 0, 5},
                                             new int[] {10, 0, 10, 0, 10, 0, 10, 64, 10});
        HIGConstraints con4 = new HIGConstraints();
        formLayout.setColumnWeight(2, 1);
        formLayout.setRowWeight(6, 1);

        JPanel panel = new JPanel(formLayout);

        panel.add(namePanel, con4.xy(2, 2));
        panel.add(fontGroup, con4.xy(2, 4));
        panel.add(lettrineGroup, con4.xy(2, 6));
        panel.add(this.preview, con4.xy(2, 8));
        return panel;

    }

    private JPanel buildFormatPanel() {
        this.alignBox = new JComboBox(ALIGN_NAMES);
        // The stored alignment is used directly as the index. JComboBox.setSelectedIndex throws
        // IllegalArgumentException for any value below -1 or not less than the four entries.
        this.alignBox.setSelectedIndex(this.style.getAlignment());
        this.lineHeightUnitBox = new JComboBox(UNIT_NAMES);
        this.lineHeightUnitBox.setSelectedIndex(0);
        this.lineHeightBox = new JComboBox(lineSpacingModel);
        this.lineHeightBox.setEditable(true);
        // Line height uses the sign rule with the baseline shift. Lines use lineSpacingModel and
        // points use fontSizeModel; for example, -1.2 selects lines with "1.2" and 14 selects
        // points with "14.0".
        double lngth = this.style.getBaselineShift();
        if (lngth > 0.0D) {
            this.lineHeightUnitBox.setSelectedIndex(1);
            this.lineHeightBox.setModel(fontSizeModel);
        }
        this.lineHeightBox.setSelectedItem(String.valueOf(Math.abs(lngth)));

        this.lineHeightBox.addActionListener(new LineSpacingValidator(this));

        this.lineHeightUnitBox.addActionListener(new LineSpacingModelListener(this));

        this.paragraphUnitBox = new JComboBox(UNIT_NAMES);
        this.paragraphUnitBox.setSelectedIndex(0);
        this.paragraphHeightBox = new JComboBox(paragraphSpacingModel);
        this.paragraphHeightBox.setEditable(true);
        // Paragraph spacing uses the same sign rule. Lines use paragraphSpacingModel and points
        // use heightModel.
        double lngth_0 = this.style.getParagraphSpacing();
        if (lngth_0 > 0.0D) {
            this.paragraphUnitBox.setSelectedIndex(1);
            this.paragraphHeightBox.setModel(heightModel);
        }
        this.paragraphHeightBox.setSelectedItem(String.valueOf(Math.abs(lngth_0)));

        this.paragraphHeightBox.addActionListener(new ParagraphSpacingValidator(this));

        this.paragraphUnitBox.addActionListener(new ParagraphSpacingModelListener(this));

        // Holds the style's hyphenMinWord as an integer. String.valueOf(int) gives text such as
        // "5", which matches the list entries exactly.
        this.charSpacingBox = new JComboBox(CHAR_SPACINGS);
        this.charSpacingBox.setEditable(true);
        this.charSpacingBox.setSelectedItem(String.valueOf(this.style.getHyphenMinWord()));

        this.charSpacingBox.addActionListener(new SpaceWeightValidator(this));

        HIGLayout propertyLayout = new HIGLayout(new int[] {10, 0, 5, 80, 5, 0, 10},
                                                 new int[] {5, 0, 10, 0, 10, 0, 10, 0, 10});
        HIGConstraints con5 = new HIGConstraints();
        JPanel spacingPanel = new JPanel(propertyLayout);
        spacingPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Properties")));
        spacingPanel.add(new JLabel(Messages2.get("TextPanel.Alignment")), con5.xy(2, 2, "r"));
        spacingPanel.add(this.alignBox, con5.xy(4, 2));

        spacingPanel.add(new JLabel(Messages2.get("TextPanel.LineHeight")), con5.xy(2, 4, "r"));
        spacingPanel.add(this.lineHeightBox, con5.xy(4, 4));
        spacingPanel.add(this.lineHeightUnitBox, con5.xy(6, 4));
        spacingPanel.add(new JLabel(Messages2.get("TextPanel.ParagraphHeight")), con5.xy(2, 6, "r"));
        spacingPanel.add(this.paragraphHeightBox, con5.xy(4, 6));
        spacingPanel.add(this.paragraphUnitBox, con5.xy(6, 6));
        spacingPanel.add(new JLabel(Messages2.get("TextPanel.CharSpace")), con5.xy(2, 8, "r"));
        spacingPanel.add(this.charSpacingBox, con5.xy(4, 8));

        HIGLayout formLayout = new HIGLayout(new int[] {5, 0, 5},
                                             new int[] {10, 0, 10, 0, 10});
        HIGConstraints con6 = new HIGConstraints();
        formLayout.setColumnWeight(2, 1);

        JPanel panel = new JPanel(formLayout);
        panel.add(spacingPanel, con6.xy(2, 2));
        panel.add(buildCaesuraPanel(), con6.xy(2, 4));

        return panel;
    }

    /**
     * The three caesura combos are not editable. A non-editable JComboBox keeps its current
     * selection when setSelectedItem gets a value not in its list. DefaultComboBoxModel starts on
     * its first entry, so a stored minimum of 20 shows "2", and apply() then writes 2.
     */
    private CheckPanel buildCaesuraPanel() {
        this.allowCaesuraBox = new JCheckBox(Messages2.get("TextPanel.AllowCaesura"));
        this.beforeCaesuraBox = new JComboBox(CAESURA_VALUES);
        this.afterCaesuraBox = new JComboBox(CAESURA_VALUES);
        this.maxCaesuraBox = new JComboBox(MAX_CAESURA_VALUES);

        this.allowCaesuraBox.setSelected(this.style.isHyphenated());
        this.beforeCaesuraBox.setSelectedItem(String.valueOf(this.style.getHyphenMinBefore()));
        this.afterCaesuraBox.setSelectedItem(String.valueOf(this.style.getHyphenMinAfter()));
        this.maxCaesuraBox.setSelectedItem(String.valueOf(this.style.getHyphenMinFragment()));

        HIGLayout caesuraOptionsLayout = new HIGLayout(new int[] {10, 0, 5, 0, 10},
                                                       new int[] {5, 0, 0, 0});
        HIGConstraints con7 = new HIGConstraints();
        caesuraOptionsLayout.setColumnWeight(2, 1);

        JPanel caesuraOptionsPanel = new JPanel(caesuraOptionsLayout);
        caesuraOptionsPanel.add(new JLabel(Messages2.get("TextPanel.BeforeCaesura")), con7.xy(2, 2, "r"));
        caesuraOptionsPanel.add(this.beforeCaesuraBox, con7.xy(4, 2, "l"));
        caesuraOptionsPanel.add(new JLabel(Messages2.get("TextPanel.AfterCaesura")), con7.xy(2, 3, "r"));
        caesuraOptionsPanel.add(this.afterCaesuraBox, con7.xy(4, 3, "l"));
        caesuraOptionsPanel.add(new JLabel(Messages2.get("TextPanel.MaxCaesura")), con7.xy(2, 4, "r"));
        caesuraOptionsPanel.add(this.maxCaesuraBox, con7.xy(4, 4, "l"));

        return new CheckPanel(this.allowCaesuraBox, caesuraOptionsPanel);
    }

    private JPanel buildMarginPanel() {
        // The two margins and the two recess fields read plain lengths from the style. leftRecess
        // holds spaceBefore and rightRecess holds spaceAfter, and apply() checks each with
        // isValidValue() before writing.
        this.leftMargin = new LengthField(this.style.getMarginLeft(), false);
        this.rightMargin = new LengthField(this.style.getMarginRight(), false);
        this.leftRecess = new LengthField(this.style.getSpaceBefore(), false);
        this.rightRecess = new LengthField(this.style.getSpaceAfter(), false);

        this.topMarginUnitBox = new JComboBox(UNIT_NAMES);
        this.topMarginUnitBox.setSelectedIndex(0);
        this.topMarginBox = new JComboBox(lineCountModel);
        this.topMarginBox.setEditable(true);
        // The top margin follows the sign rule. Lines use the line-count list and points a size
        // list of its own, so the paragraph box keeps its selection.
        double tm = this.style.getIndentEnd();
        if (tm > 0.0D) {
            this.topMarginUnitBox.setSelectedIndex(1);
            this.topMarginBox.setModel(marginSizeModel);
        }
        this.topMarginBox.setSelectedItem(String.valueOf(Math.abs(tm)));

        this.topMarginBox.addActionListener(new RecessLeftValidator(this));
        this.topMarginUnitBox.addActionListener(new RecessLeftModelListener(this));

        // The bottom height maps to indentBottom with the same sign rule. It uses tabCountModel
        // for lines and pointSizeModel for points.
        this.bottomMarginUnitBox = new JComboBox(UNIT_NAMES);
        this.bottomMarginUnitBox.setSelectedIndex(0);
        this.bottomMarginBox = new JComboBox(tabCountModel);
        this.bottomMarginBox.setEditable(true);
        double bm = this.style.getIndentBottom();
        if (bm > 0.0D) {
            this.bottomMarginUnitBox.setSelectedIndex(1);
            this.bottomMarginBox.setModel(pointSizeModel);
        }
        this.bottomMarginBox.setSelectedItem(String.valueOf(Math.abs(bm)));

        this.bottomMarginBox.addActionListener(new RightRecessValidator(this));
        this.bottomMarginUnitBox.addActionListener(new RightRecessModelListener(this));

        // The table model is built from the style's list. Selection mode 0 is
        // ListSelectionModel.SINGLE_SELECTION, so at most one row is selected at a time.
        this.tabModel = new TabulationTableModel(this.style.getList());
        this.tabTable = new JTable(this.tabModel);
        this.tabTable.setSelectionMode(0);
        this.tabTable.getSelectionModel().addListSelectionListener(new SelectionSyncListener(this));

        JScrollPane scrollPane = new JScrollPane(this.tabTable);

        this.tabAlignBox = new JComboBox(TAB_ALIGN_NAMES);

        // The tab position field starts with a null length.
        this.tabPosition = new LengthField(null, false);
        JButton add = new JButton(Messages2.get("Add"));
        JButton remove = new JButton(Messages2.get("Remove"));

        add.addActionListener(new TabulationListener(this));
        remove.addActionListener(new TabulationRowListener(this));

        JPanel marginGroup = new JPanel();
        marginGroup.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Margins")));
        JPanel recessGroup = new JPanel();
        recessGroup.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Recess")));
        JPanel tabulationGroup = new JPanel();
        tabulationGroup.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("TextPanel.Tabulations")));

        // The grid has 22 rows. Row 20's weight lets the tab table take extra height, and column
        // 8's weight spreads extra width between the left and right field columns.
        HIGLayout marginsPanelLayout = new HIGLayout(new int[] {5, 10, 0, 5, 70, 5, 0, 10, 0, 5, 70, 5, 0, 10, 5},
                                                     new int[] {10, 25, 0, 20, 10, 25, 0, 10, 0, 20, 10, 25, 0, 10, 0, 10, 0, 10, 0, 0, 15, 5});
        HIGConstraints con8 = new HIGConstraints();
        marginsPanelLayout.setRowWeight(20, 1);
        marginsPanelLayout.setColumnWeight(8, 1);

        JPanel panel = new JPanel(marginsPanelLayout);
        panel.add(new JLabel(Messages2.get("Left")), con8.xy(3, 3, "r"));
        panel.add(this.leftMargin, con8.xy(5, 3));
        panel.add(new JLabel(Messages2.get("Right")), con8.xy(9, 3, "r"));
        panel.add(this.rightMargin, con8.xy(11, 3));

        // Each titled group panel spans the same cells as the fields already added. Swing paints
        // children with lower indexes on top, so adding the group after its fields puts the border
        // behind them.
        panel.add(marginGroup, con8.xywh(2, 2, 13, 3));
        panel.add(new JLabel(Messages2.get("Left")), con8.xy(3, 7, "r"));
        panel.add(this.leftRecess, con8.xy(5, 7));
        panel.add(new JLabel(Messages2.get("Right")), con8.xy(9, 7, "r"));
        panel.add(this.rightRecess, con8.xy(11, 7));

        panel.add(new JLabel(Messages2.get("Height")), con8.xy(3, 9, "r"));
        panel.add(this.topMarginBox, con8.xy(5, 9));
        panel.add(this.topMarginUnitBox, con8.xy(7, 9));
        panel.add(new JLabel(Messages2.get("Height")), con8.xy(9, 9, "r"));
        panel.add(this.bottomMarginBox, con8.xy(11, 9));
        panel.add(this.bottomMarginUnitBox, con8.xy(13, 9));
        panel.add(recessGroup, con8.xywh(2, 6, 13, 5));

        // The tab alignment box, position field and Add/Remove buttons sit in columns 9 to 11,
        // beside the table, which spans columns 3 to 7 and rows 13 to 20.
        panel.add(this.tabAlignBox, con8.xywh(9, 13, 3, 1));
        panel.add(this.tabPosition, con8.xywh(9, 15, 3, 1));
        panel.add(add, con8.xywh(9, 17, 3, 1));
        panel.add(remove, con8.xywh(9, 19, 3, 1));
        panel.add(scrollPane, con8.xywh(3, 13, 5, 8));

        panel.add(tabulationGroup, con8.xywh(2, 12, 13, 10));

        return panel;
    }

    /**
     * If apply() fails, the dialog beeps and stays open with result unchanged. On success, result
     * becomes 0, the bounds are saved under the key the constructor restores from, and dispose()
     * lets showDialog() return.
     */
    final void accept() {
        if (apply()) {
            this.result = 0;
            Dialogs.saveBounds((Component) this, "StyleEditorPanel");
            dispose();
        } else {
            UnitUtils.beep2();
        }
    }

    /**
     * Writes nothing to the style but still saves the window bounds, as accept() does.
     */
    final void cancel() {
        this.result = 1;
        Dialogs.saveBounds((Component) this, "StyleEditorPanel");
        dispose();
    }

    /**
     * Runs in two phases. Every check comes first, and the first failure returns false before any
     * setter runs, so a rejected dialog leaves the style untouched. The checks go in a fixed
     * order: name, font, size, drop cap, advance, line height, paragraph spacing, character
     * spacing, margins, heights, then recesses.
     */
    private boolean apply() {
        String name = this.nameField.getText();
        if (name.length() == 0) {
            return false;
        }
        String fontName = (String) this.fontBox.getSelectedItem();
        if (fontName.length() == 0) {
            return false;
        }
        Object nSize = this.sizeBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(nSize)) {
            return false;
        }
        Object lnttrn = this.dropCapHeightBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(lnttrn)) {
            return false;
        }
        Object advance = this.advanceBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(advance)) {
            return false;
        }

        Object lneHgt = this.lineHeightBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(lneHgt)) {
            return false;
        }
        Object pHgt = this.paragraphHeightBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(pHgt)) {
            return false;
        }

        Object charSpce = this.charSpacingBox.getSelectedItem();
        // This box is parsed as an integer, unlike the other editable boxes, because it is written
        // to an int setting.
        if (!ValueConverter.canParseInt(charSpce)) {
            return false;
        }

        if (!this.leftMargin.isValidValue()) {
            return false;
        }
        if (!this.rightMargin.isValidValue()) {
            return false;
        }
        Object topMrgn = this.topMarginBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(topMrgn)) {
            return false;
        }

        Object bottomMrgn = this.bottomMarginBox.getSelectedItem();
        if (!ValueConverter.canParseDouble(bottomMrgn)) {
            return false;
        }

        if (!this.leftRecess.isValidValue()) {
            return false;
        }
        if (!this.rightRecess.isValidValue()) {
            return false;
        }

        // From here on every value has passed its check, so all writes to the style go through.
        this.style.setText2(name);
        this.style.setFontName(fontName);
        this.style.setFontSize(ValueConverter.toDouble(nSize));
        this.style.setColor((ColorValue) this.colorBox.getSelectedItem());

        this.style.setBold(this.boldBox.isSelected());
        this.style.setItalic(this.italicBox.isSelected());
        this.style.setAntialiased(this.outlineBox.isSelected());
        this.style.setUnderlined(this.underlineBox.isSelected());
        this.style.setOutlined(this.strikeBox.isSelected());

        // If both boxes are ticked, the subscript write comes later and wins, leaving -0.66.
        if (this.superscriptBox.isSelected()) {
            this.style.setHorizontalScale(0.66F);
        }
        if (this.subscriptBox.isSelected()) {
            this.style.setHorizontalScale(-0.66F);
        }
        // With neither box ticked, a scale strictly between -1 and 1 is reset to 0, so a former
        // 0.66 becomes 0. A scale of at least 1 in size, such as 1.5, is kept.
        if (!this.superscriptBox.isSelected() && !this.subscriptBox.isSelected()) {
            double hs = this.style.getHorizontalScale();
            if ((hs > -1.0D) && (hs < 1.0D)) {
                this.style.setHorizontalScale(0.0F);
            }
        }

        // The background colour is written even when the box is unticked. In that case it is
        // whatever the disabled combo shows, white unless it was changed earlier.
        this.style.setBreakBefore(this.backgroundBox.isSelected());
        this.style.setBackground((ColorValue) this.backgroundColorBox.getSelectedItem());

        // Lines are stored negative and points positive. For example, "3" lines gives -3.0 and
        // "48" points gives 48.0. A zero in lines gives -0.0, which is not above 0, so it reloads
        // as lines with "0.0".
        if (this.lettrineUnitBox.getSelectedIndex() == 0) {
            this.style.setExplicitSize(-ValueConverter.toDouble(lnttrn));
        } else {
            this.style.setExplicitSize(ValueConverter.toDouble(lnttrn));
        }

        this.style.setTracking(ValueConverter.toDouble(advance));

        // Indexes 1 to 3 map to the same codes. Index 0, or -1 when nothing is selected, gives 0.
        int algnmnt = this.alignBox.getSelectedIndex();
        int aln = 0;
        if (algnmnt == 1) {
            aln = 1;
        } else if (algnmnt == 2) {
            aln = 2;
        } else if (algnmnt == 3) {
            aln = 3;
        }
        this.style.setAlignment(aln);

        // The line height is stored in the baseline shift with the same sign rule.
        if (this.lineHeightUnitBox.getSelectedIndex() == 0) {
            this.style.setBaselineShift(-ValueConverter.toDouble(lneHgt));
        } else {
            this.style.setBaselineShift(ValueConverter.toDouble(lneHgt));
        }

        // The paragraph spacing is stored with the same sign rule.
        if (this.paragraphUnitBox.getSelectedIndex() == 0) {
            this.style.setParagraphSpacing(-ValueConverter.toDouble(pHgt));
        } else {
            this.style.setParagraphSpacing(ValueConverter.toDouble(pHgt));
        }

        this.style.setHyphenMinWord(ValueConverter.toInt(charSpce));

        this.style.setHyphenated(this.allowCaesuraBox.isSelected());
        // The caesura combos are not editable and their lists hold only integers, so these are
        // converted without a prior check.
        this.style.setHyphenMinBefore(ValueConverter.toInt(this.beforeCaesuraBox.getSelectedItem()));
        this.style.setHyphenMinAfter(ValueConverter.toInt(this.afterCaesuraBox.getSelectedItem()));
        this.style.setHyphenMinFragment(ValueConverter.toInt(this.maxCaesuraBox.getSelectedItem()));

        this.style.setMarginLeft(this.leftMargin.getValue());
        this.style.setMarginRight(this.rightMargin.getValue());
        this.style.setSpaceBefore(this.leftRecess.getValue());

        // The top height goes to indentEnd with the sign rule: lines negative, points positive.
        if (this.topMarginUnitBox.getSelectedIndex() == 0) {
            this.style.setIndentEnd(-ValueConverter.toDouble(topMrgn));
        } else {
            this.style.setIndentEnd(ValueConverter.toDouble(topMrgn));
        }
        this.style.setSpaceAfter(this.rightRecess.getValue());
        // The bottom height goes to indentBottom with the same rule.
        if (this.bottomMarginUnitBox.getSelectedIndex() == 0) {
            this.style.setIndentBottom(-ValueConverter.toDouble(bottomMrgn));
        } else {
            this.style.setIndentBottom(ValueConverter.toDouble(bottomMrgn));
        }

        // The tab stops are written last, taken from the table model with no prior check.
        this.style.setTabStops(this.tabModel.getTabStops());

        return true;
    }
}
