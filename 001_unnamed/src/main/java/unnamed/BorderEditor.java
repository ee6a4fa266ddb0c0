/*
 * Modal dialog that collects a table's column and row counts, cell sizes, and font, background and
 * border settings for three zones: first row, first column and body. On OK it inserts the table
 * into the given Article as one undoable step. The constructor builds a size panel and a content
 * panel; three toggle buttons there switch a card panel between the zone settings. The small
 * listener classes read and write the package-private widget fields to keep the button previews
 * and enabled states in step. insertArray parses the inputs and writes each cell as a RectangleBox
 * holding its own Article, with newline characters ending the rows.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BorderEditor extends JDialog {
    private static final Logger log = LoggerFactory.getLogger(BorderEditor.class);
    /**
     * Labels for the alignment combo, looked up once through Messages2 in the static block when
     * the class loads.
     */
    static String[] alignments;
    /**
     * Shared choices for the column and row counts. Both combos are editable, so insertArray may
     * also receive typed text, which ValueConverter.toInt must convert.
     */
    static final String[] sizeOptions = { "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

    static {
        alignments = new String[] { Messages2.get("Center"), Messages2.get("Left"), Messages2.get("Right") };
    }

    /**
     * Each size field starts as "1 cm" and is parsed with UnitUtils.parseLength in insertArray.
     * The fields are created in the constructor before the panels, because the card builders add
     * them to their layouts.
     */
    private KeyboardTextField bodyWidth;
    private KeyboardTextField bodyHeight;

    /**
     * Left empty, these fall back in insertArray to the body width and body height respectively.
     */
    private KeyboardTextField firstColumnWidth;
    private KeyboardTextField firstRowHeight;

    /**
     * Article that receives the table; insertArray uses its undo manager, selection, document and
     * cursor.
     */
    private Article table;

    /**
     * Package-private so the body listeners can read these widgets and recolour bodyButton as a
     * live preview of the body zone.
     */
    JCheckBox bodyBackgroundCheck;
    JComboBox bodyBackgroundColorCombo;
    JCheckBox bodyBorderCheck;
    JComboBox bodyBorderColorCombo;
    JComboBox bodyBorderWidthCombo;
    JToggleButton bodyButton;

    /**
     * First-column widgets, shared with the FirstColumn* listeners and read by addFirstColumnCell.
     */
    JCheckBox firstColumnBackgroundCheck;
    JComboBox firstColumnBackgroundColorCombo;
    JCheckBox firstColumnBorderCheck;
    JComboBox firstColumnBorderColorCombo;
    JComboBox firstColumnBorderWidthCombo;
    JToggleButton firstColumnButton;

    private JComboBox alignCombo;
    private JComboBox columnsCombo;
    private JComboBox rowsCombo;

    /**
     * Holds one settings card per zone under the names "center" (body), "top" (first row) and
     * "left" (first column); the selector listeners switch between them by these names.
     */
    JPanel cardPanel;

    JComboBox bodyFontColorCombo;

    JComboBox firstColumnFontColorCombo;

    /**
     * First-row widgets, read by addFirstRowCell each time a first-row cell is built.
     */
    JComboBox firstRowFontColorCombo;

    JCheckBox firstRowBackgroundCheck;

    JComboBox firstRowBackgroundColorCombo;

    JCheckBox firstRowBorderCheck;

    JComboBox firstRowBorderColorCombo;

    JComboBox firstRowBorderWidthCombo;

    JToggleButton firstRowButton;

    /**
     * Builds and shows the dialog. The dialog is modal because the third super argument is true,
     * so setVisible blocks until close or insertArray disposes it.
     */
    public BorderEditor(final Article table) {
        super(Main.getMainFrame(), Messages2.get("ArrayPanel.Array"), true);
        bodyWidth = new KeyboardTextField("1 cm", 5);
        bodyHeight = new KeyboardTextField("1 cm", 5);
        firstColumnWidth = new KeyboardTextField("1 cm", 5);
        firstRowHeight = new KeyboardTextField("1 cm", 5);
        this.table = table;
        // 2 is DISPOSE_ON_CLOSE. Closing the window frame therefore disposes the dialog directly,
        // without going through close, so the bounds are not saved on that path.
        setDefaultCloseOperation(2);
        getContentPane().add(this.createMainPanel(), "Center");
        getContentPane().add(this.createButtonPanel(), "South");
        // Needs createMainPanel to have run, since bodyButton is created inside it. setSelected
        // fires no action listener, and the "center" card is already shown because it was the
        // first card added.
        bodyButton.setSelected(true);
        pack();
        // Runs after pack with the key "ArrayPanel", the same key that close and insertArray pass
        // to saveBounds. It must come before setVisible, which blocks.
        Dialogs.restoreBounds((Component) this, "ArrayPanel");
        setVisible(true);
    }

    /**
     * Builds the help, OK and Cancel row. OK becomes the root pane's default button and calls
     * insertArray through OkListener7; Cancel calls close through CancelListener12.
     */
    private JPanel createButtonPanel() {
        JButton insertButton = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(insertButton);
        insertButton.addActionListener(new OkListener7(this));
        final JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new CancelListener12(this));
        // Components sit in columns 2, 5 and 7 of row 2. Column 4 is an empty 0-width column with
        // weight 1, so it absorbs extra width and keeps help at the left and OK and Cancel at the
        // right.
        final int[] x = { 5, 0, 5, 0, -7, 5, -5, 6 };
        final int[] y = { 10, 0, 10 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        final JPanel panel = new JPanel(layout);
        final Component helpLabel = Main.getApp().getController().createHelpButton("ins_array_panel_htm");
        panel.add(helpLabel, constraints.xy(2, 2));
        panel.add(insertButton, constraints.xy(5, 2));
        panel.add(cancelButton, constraints.xy(7, 2));
        return panel;
    }

    /**
     * Stacks the size panel in row 2 above the content panel in row 4, inside a margin of 10 on
     * the sides and top.
     */
    private JPanel createMainPanel() {
        final int[] x = { 10, 0, 10 };
        final int[] y = { 10, 0, 0, 0 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        final JPanel panel = new JPanel(layout);
        panel.add(this.createSizePanel(), constraints.xy(2, 2));
        panel.add(this.createContentPanel(), constraints.xy(2, 4));
        return panel;
    }

    /**
     * Creates the column, row and alignment combos and lays them out in two rows, with
     * right-aligned ("r") labels before each combo.
     */
    private JPanel createSizePanel() {
        this.columnsCombo = new JComboBox(BorderEditor.sizeOptions);
        this.columnsCombo.setEditable(true);
        this.rowsCombo = new JComboBox(BorderEditor.sizeOptions);
        this.rowsCombo.setEditable(true);
        this.alignCombo = new JComboBox(BorderEditor.alignments);
        final int[] x = { 10, 0, 5, 0, 40, 0, 5, 0, 10 };
        final int[] y = { 10, 0, 10, 0, 10 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        final JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("ArrayPanel.Properties")));
        panel.add(new JLabel(Messages2.get("ArrayPanel.ColumnNumber")), constraints.xy(2, 2, "r"));
        panel.add(this.columnsCombo, constraints.xy(4, 2));
        panel.add(new JLabel(Messages2.get("ArrayPanel.Alignment")), constraints.xy(6, 2, "r"));
        panel.add(this.alignCombo, constraints.xy(8, 2));
        panel.add(new JLabel(Messages2.get("ArrayPanel.LineNumber")), constraints.xy(2, 4, "r"));
        panel.add(this.rowsCombo, constraints.xy(4, 4));
        return panel;
    }

    /**
     * Three toggle buttons in one ButtonGroup, so at most one zone is selected at a time. They are
     * laid out like a small table: first row top right, first column bottom left, body bottom
     * right. Each starts white so the listeners can use its background and text colour as a
     * preview of the zone's fill and font.
     */
    private JPanel createSelectorPanel() {
        this.firstRowButton = new JToggleButton(Messages2.get("ArrayPanel.FirstRow"));
        this.firstColumnButton = new JToggleButton(Messages2.get("ArrayPanel.FirstColumn"));
        this.bodyButton = new JToggleButton(Messages2.get("ArrayPanel.Body"));
        this.firstRowButton.setBackground(Color.white);
        this.firstColumnButton.setBackground(Color.white);
        this.bodyButton.setBackground(Color.white);
        final ButtonGroup group = new ButtonGroup();
        group.add(this.firstRowButton);
        group.add(this.firstColumnButton);
        group.add(this.bodyButton);
        this.firstRowButton.addActionListener(new ShowFirstRowListener(this));
        this.firstColumnButton.addActionListener(new ShowFirstColumnListener(this));
        this.bodyButton.addActionListener(new ShowCardListener(this));
        final int[] x = { 50, 180 };
        final int[] y = { 40, 0 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        // Row 2 takes any extra height, so the first-column and body buttons grow while the
        // first-row strip stays at 40.
        layout.setRowWeight(2, 1);
        final JPanel panel = new JPanel(layout);
        panel.add(this.firstRowButton, constraints.xy(2, 1));
        panel.add(this.firstColumnButton, constraints.xy(1, 2));
        panel.add(this.bodyButton, constraints.xy(2, 2));
        return panel;
    }

    /**
     * The card names here must match the strings that the show listeners pass to CardLayout.show.
     * "center" is added first, so CardLayout shows it initially.
     */
    private JPanel createContentPanel() {
        this.cardPanel = new JPanel(new CardLayout());
        this.cardPanel.add(this.createBodyPanel(), "center");
        this.cardPanel.add(this.createFirstRowPanel(), "top");
        this.cardPanel.add(this.createFirstColumnPanel(), "left");
        final int[] x = { 5, 0, 20, 0, 5 };
        final int[] y = { 10, 0, 10 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        final JPanel panel = new JPanel(layout);
        // The selector buttons are built here, after the cards, and their listeners only look up
        // cardPanel when clicked.
        panel.add(this.createSelectorPanel(), constraints.xy(2, 2));
        panel.add(this.cardPanel, constraints.xy(4, 2));
        return panel;
    }

    /**
     * Builds the "top" card. Defaults are black font, white background (combo disabled until its
     * box is checked) and a checked border in black. The colours are selected before the listeners
     * are attached, so setting the defaults triggers no preview updates.
     */
    private JPanel createFirstRowPanel() {
        this.firstRowFontColorCombo = new ColorCombo();
        this.firstRowFontColorCombo.setSelectedItem(Color.black);
        this.firstRowFontColorCombo.addActionListener(new ForegroundListener(this));
        this.firstRowBackgroundColorCombo = new ColorCombo();
        this.firstRowBackgroundColorCombo.setSelectedItem(Color.white);
        this.firstRowBackgroundColorCombo.addActionListener(new BackgroundListener(this));
        this.firstRowBackgroundCheck = new JCheckBox(Messages2.get("ArrayPanel.Background"));
        this.firstRowBackgroundCheck.addActionListener(new BackgroundToggleListener(this));
        this.firstRowBorderColorCombo = new ColorCombo();
        this.firstRowBorderColorCombo.setSelectedItem(Color.black);
        this.firstRowBorderWidthCombo = new WidthCombo();
        this.firstRowBorderCheck = new JCheckBox(Messages2.get("ArrayPanel.Border"));
        this.firstRowBorderCheck.addActionListener(new ToggleEnableListener(this));
        // setSelected fires no action listener, so the border combos are not toggled here. They
        // keep their default enabled state, which matches the checked box.
        this.firstRowBorderCheck.setSelected(true);
        // Matches the unchecked background box; the background toggle listener enables this combo
        // once the box is checked.
        this.firstRowBackgroundColorCombo.setEnabled(false);
        final int[] x = { 10, 0, 5, 0, 5, 0, 10 };
        // Four widget rows sit at rows 2, 4, 6 and 8. The border row uses a third column (6) for
        // the colour combo.
        final int[] y = { 10, 0, 20, 0, 5, 0, 5, 0, 10 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        final JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("ArrayPanel.FirstRow")));
        panel.add(new JLabel(Messages2.get("ArrayPanel.CellHeight")), constraints.xy(2, 2, "r"));
        panel.add(this.firstRowHeight, constraints.xy(4, 2));
        panel.add(new JLabel(Messages2.get("ArrayPanel.FontColor")), constraints.xy(2, 4, "r"));
        panel.add(this.firstRowFontColorCombo, constraints.xy(4, 4));
        panel.add(this.firstRowBackgroundCheck, constraints.xy(2, 6));
        panel.add(this.firstRowBackgroundColorCombo, constraints.xy(4, 6));
        panel.add(this.firstRowBorderCheck, constraints.xy(2, 8));
        panel.add(this.firstRowBorderWidthCombo, constraints.xy(4, 8));
        panel.add(this.firstRowBorderColorCombo, constraints.xy(6, 8));
        return panel;
    }

    /**
     * Builds the "left" card with the same defaults and structure as the first-row card. It uses
     * the first-column widgets and listeners, and a cell width field where the first-row card has
     * a height field.
     */
    private JPanel createFirstColumnPanel() {
        this.firstColumnFontColorCombo = new ColorCombo();
        this.firstColumnFontColorCombo.setSelectedItem(Color.black);
        this.firstColumnFontColorCombo.addActionListener(new FirstColumnFontColorListener(this));
        this.firstColumnBackgroundColorCombo = new ColorCombo();
        this.firstColumnBackgroundColorCombo.setSelectedItem(Color.white);
        this.firstColumnBackgroundColorCombo.addActionListener(new FirstColumnBackgroundColorListener(this));
        this.firstColumnBackgroundCheck = new JCheckBox(Messages2.get("ArrayPanel.Background"));
        this.firstColumnBackgroundCheck.addActionListener(new FirstColumnBackgroundCheckListener(this));
        this.firstColumnBorderColorCombo = new ColorCombo();
        this.firstColumnBorderColorCombo.setSelectedItem(Color.black);
        this.firstColumnBorderWidthCombo = new WidthCombo();
        this.firstColumnBorderCheck = new JCheckBox(Messages2.get("ArrayPanel.Border"));
        this.firstColumnBorderCheck.addActionListener(new FirstColumnBorderCheckListener(this));
        this.firstColumnBorderCheck.setSelected(true);
        this.firstColumnBackgroundColorCombo.setEnabled(false);
        final int[] x = { 10, 0, 5, 0, 5, 0, 10 };
        final int[] y = { 10, 0, 20, 0, 5, 0, 5, 0, 10 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        final JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("ArrayPanel.FirstColumn")));
        panel.add(new JLabel(Messages2.get("ArrayPanel.CellWidth")), constraints.xy(2, 2, "r"));
        panel.add(this.firstColumnWidth, constraints.xy(4, 2));
        panel.add(new JLabel(Messages2.get("ArrayPanel.FontColor")), constraints.xy(2, 4, "r"));
        panel.add(this.firstColumnFontColorCombo, constraints.xy(4, 4));
        panel.add(this.firstColumnBackgroundCheck, constraints.xy(2, 6));
        panel.add(this.firstColumnBackgroundColorCombo, constraints.xy(4, 6));
        panel.add(this.firstColumnBorderCheck, constraints.xy(2, 8));
        panel.add(this.firstColumnBorderWidthCombo, constraints.xy(4, 8));
        panel.add(this.firstColumnBorderColorCombo, constraints.xy(6, 8));
        return panel;
    }

    /**
     * Builds the "center" card. It has both width and height fields, so it has five widget rows (2
     * to 10) instead of four. Its border colour combo gets no explicit selection, so it starts on
     * whatever ColorCombo selects by default.
     */
    protected JPanel createBodyPanel() {
        this.bodyFontColorCombo = new ColorCombo();
        this.bodyFontColorCombo.setSelectedItem(Color.black);
        this.bodyFontColorCombo.addActionListener(new BodyFontColorListener(this));
        this.bodyBackgroundColorCombo = new ColorCombo();
        this.bodyBackgroundColorCombo.setSelectedItem(Color.white);
        this.bodyBackgroundColorCombo.addActionListener(new BodyBackgroundColorListener(this));
        this.bodyBackgroundCheck = new JCheckBox(Messages2.get("ArrayPanel.Background"));
        this.bodyBackgroundCheck.addActionListener(new BodyBackgroundCheckListener(this));
        this.bodyBorderColorCombo = new ColorCombo();
        this.bodyBorderWidthCombo = new WidthCombo();
        this.bodyBorderCheck = new JCheckBox(Messages2.get("ArrayPanel.Border"));
        this.bodyBorderCheck.addActionListener(new BodyBorderCheckListener(this));
        this.bodyBorderCheck.setSelected(true);
        this.bodyBackgroundColorCombo.setEnabled(false);
        final int[] x = { 10, 0, 5, 0, 5, 0, 10 };
        final int[] y = { 10, 0, 5, 0, 10, 0, 5, 0, 5, 0, 10 };
        final HIGLayout layout = new HIGLayout(x, y);
        final HIGConstraints constraints = new HIGConstraints();
        final JPanel panel = new JPanel(layout);
        panel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("ArrayPanel.Body")));
        panel.add(new JLabel(Messages2.get("ArrayPanel.CellWidth")), constraints.xy(2, 2, "r"));
        panel.add(this.bodyWidth, constraints.xy(4, 2));
        panel.add(new JLabel(Messages2.get("ArrayPanel.CellHeight")), constraints.xy(2, 4, "r"));
        panel.add(this.bodyHeight, constraints.xy(4, 4));
        panel.add(new JLabel(Messages2.get("ArrayPanel.FontColor")), constraints.xy(2, 6, "r"));
        panel.add(this.bodyFontColorCombo, constraints.xy(4, 6));
        panel.add(this.bodyBackgroundCheck, constraints.xy(2, 8));
        panel.add(this.bodyBackgroundColorCombo, constraints.xy(4, 8));
        panel.add(this.bodyBorderCheck, constraints.xy(2, 10));
        panel.add(this.bodyBorderWidthCombo, constraints.xy(4, 10));
        panel.add(this.bodyBorderColorCombo, constraints.xy(6, 10));
        return panel;
    }

    /**
     * Saves the bounds under "ArrayPanel" for the constructor's restoreBounds, then disposes the
     * dialog, which returns control from the modal setVisible call.
     */
    final void close() {
        Dialogs.saveBounds((Component) this, "ArrayPanel");
        this.dispose();
    }

    /**
     * Parses every input first; on any failure it returns with the article untouched and the
     * dialog still open. Only then does it edit the article. Each cell is an inline box, and a
     * newline ends each row. The first row comes first, followed by rowCount - 1 body rows whose
     * first cell uses the first-column settings. Example with 3 columns and 2 rows: newline, three
     * first-row cells, newline, one first-column cell and two body cells, newline, then two
     * closing newlines.
     */
    final void insertArray() {
        int columnCount;
        int rowCount;
        double bodyWidth;
        double bodyHeight;
        double firstRowHeight;
        double firstColumnWidth;
        try {
            // The selected item of an editable combo may be typed text rather than one of
            // sizeOptions; any conversion exception goes to the catch below.
            columnCount = ValueConverter.toInt(this.columnsCombo.getSelectedItem());
            rowCount = ValueConverter.toInt(this.rowsCombo.getSelectedItem());
            bodyWidth = UnitUtils.parseLength(this.bodyWidth.getText());
            bodyHeight = UnitUtils.parseLength(this.bodyHeight.getText());
            // A blank first-row height reuses the body height, and a blank first-column width
            // reuses the body width, giving uniform cells.
            if (this.firstRowHeight.getText().length() == 0) {
                firstRowHeight = bodyHeight;
            } else {
                firstRowHeight = UnitUtils.parseLength(this.firstRowHeight.getText());
            }
            if (this.firstColumnWidth.getText().length() == 0) {
                firstColumnWidth = bodyWidth;
            } else {
                firstColumnWidth = UnitUtils.parseLength(this.firstColumnWidth.getText());
            }
        } catch (final Exception e) {
            // The exception is only logged with an empty message; nothing is shown to the user,
            // and the dialog stays open.
            log.warn("", e);
            return;
        }
        // Everything up to commitTransaction, including cutting the selection, undoes as one step.
        this.table.getUndoManager().beginTransaction();
        if (this.table.hasSelection()) {
            this.table.cutSelection();
        }
        // Captured once before inserting. The row styles are copies of it, and the table's final
        // newline is written with it unchanged.
        final TextStyle previousStyle = this.table.getPreviousStyle();
        this.table.insertCharWithPreviousStyle('\n');
        // The top-left corner cell takes the first-column width and the first-row height; the
        // other first-row cells use the body width.
        this.addFirstRowCell(this.table, firstColumnWidth, firstRowHeight);
        // Style for the newline that ends the first row, with its baseline shift set to the
        // first-row height.
        final TextStyle rowStyle = TextStyle.copyOf(previousStyle);
        rowStyle.setBaselineShift(firstRowHeight);
        rowStyle.setAlignment(2);
        // Starts at 1 because the corner cell is already written, so the first row has columnCount
        // cells. A count of 0 or less still yields the single corner cell.
        for (int i = 1; i < columnCount; ++i) {
            this.addFirstRowCell(this.table, bodyWidth, firstRowHeight);
        }
        this.table.insertCharWithStyle('\n', rowStyle);
        // Style for the newlines that end the body rows, shifted by the body height instead.
        final TextStyle bodyRowStyle = TextStyle.copyOf(previousStyle);
        bodyRowStyle.setBaselineShift(bodyHeight);
        bodyRowStyle.setAlignment(2);
        // Starts at 1 because the first row counts toward rowCount, so a rowCount of 1 writes no
        // body rows.
        for (int i = 1; i < rowCount; ++i) {
            for (int j = 0; j < columnCount; ++j) {
                // Cell 0 of each body row takes the first-column settings and width; the remaining
                // cells take the body settings and width.
                if (j == 0) {
                    this.addFirstColumnCell(this.table, firstColumnWidth, bodyHeight);
                } else {
                    this.addBodyCell(this.table, bodyWidth, bodyHeight);
                }
            }
            this.table.insertCharWithStyle('\n', bodyRowStyle);
        }
        // After the last body row, one more body-styled newline and then a newline in the original
        // style close the table.
        this.table.insertCharWithStyle('\n', bodyRowStyle);
        this.table.insertCharWithStyle('\n', previousStyle);
        // Closes the undo step only after every insert; the page refresh, cursor and frame calls
        // that follow come after it.
        this.table.getUndoManager().commitTransaction();
        this.table.getDocument().refreshPendingPages();
        this.table.getCursor().clampToLayout();
        Main.getMainFrame().applyToActiveDocument();
        // Same bounds saving and disposal as close, so a successful insert also returns from the
        // modal constructor.
        Dialogs.saveBounds((Component) this, "ArrayPanel");
        dispose();
    }

    /**
     * Builds one first-row cell. It creates a new Article on the table's document holding a single
     * newline, styled with the first-row font colour. That Article is wrapped in a RectangleBox of
     * the given width and height at 0,0. Fill and outline are attached only when their check boxes
     * are selected, using the combos' current items and the border width converted with
     * ValueConverter.toFloat. The widgets are read on each call, so all first-row cells share the
     * same settings.
     */
    private void addFirstRowCell(final Article table, final double width, final double height) {
        final Article cellArticle = new Article(table.getDocument());
        final TextStyle style = new TextStyle(null);
        style.setAlignment(2);
        style.setColor((ColorValue) this.firstRowFontColorCombo.getSelectedItem());
        cellArticle.setCurrentStyle(style);
        cellArticle.appendText('\n');
        final RectangleBox rectangleBox = new RectangleBox(cellArticle);
        rectangleBox.setFrame(0.0, 0.0, width, height);
        FillItem fillItem = null;
        if (this.firstRowBackgroundCheck.isSelected()) {
            fillItem = new FillItem(null);
            fillItem.setFill((ColorValue) this.firstRowBackgroundColorCombo.getSelectedItem());
            rectangleBox.setImage(fillItem);
        }
        StrokeStyle strokeStyle = null;
        if (this.firstRowBorderCheck.isSelected()) {
            strokeStyle = new StrokeStyle(null);
            strokeStyle.setFillPaint((ColorValue) this.firstRowBorderColorCombo.getSelectedItem());
            strokeStyle.setLineWidth(ValueConverter.toFloat(this.firstRowBorderWidthCombo.getSelectedItem()));
            rectangleBox.setOutline(strokeStyle);
        }
        // Hands the finished box to the table Article, after the text inserted so far.
        table.moveBoxIntoNewSection(rectangleBox);
    }

    /**
     * Same steps as addFirstRowCell, reading the first-column font, background and border widgets.
     */
    private void addFirstColumnCell(final Article table, final double width, final double height) {
        final Article cellArticle = new Article(table.getDocument());
        final TextStyle style = new TextStyle(null);
        style.setAlignment(2);
        style.setColor((ColorValue) this.firstColumnFontColorCombo.getSelectedItem());
        cellArticle.setCurrentStyle(style);
        cellArticle.appendText('\n');
        final RectangleBox rectangleBox = new RectangleBox(cellArticle);
        rectangleBox.setFrame(0.0, 0.0, width, height);
        FillItem fillItem = null;
        if (this.firstColumnBackgroundCheck.isSelected()) {
            fillItem = new FillItem(null);
            fillItem.setFill((ColorValue) this.firstColumnBackgroundColorCombo.getSelectedItem());
            rectangleBox.setImage(fillItem);
        }
        StrokeStyle strokeStyle = null;
        if (this.firstColumnBorderCheck.isSelected()) {
            strokeStyle = new StrokeStyle(null);
            strokeStyle.setFillPaint((ColorValue) this.firstColumnBorderColorCombo.getSelectedItem());
            strokeStyle.setLineWidth(ValueConverter.toFloat(this.firstColumnBorderWidthCombo.getSelectedItem()));
            rectangleBox.setOutline(strokeStyle);
        }
        table.moveBoxIntoNewSection(rectangleBox);
    }

    /**
     * Same steps as addFirstRowCell, reading the body font, background and border widgets.
     */
    private void addBodyCell(final Article table, final double width, final double height) {
        final Article cellArticle = new Article(table.getDocument());
        final TextStyle style = new TextStyle(null);
        style.setAlignment(2);
        style.setColor((ColorValue) this.bodyFontColorCombo.getSelectedItem());
        cellArticle.setCurrentStyle(style);
        cellArticle.appendText('\n');
        final RectangleBox rectangleBox = new RectangleBox(cellArticle);
        rectangleBox.setFrame(0.0, 0.0, width, height);
        FillItem fillItem = null;
        if (this.bodyBackgroundCheck.isSelected()) {
            fillItem = new FillItem(null);
            fillItem.setFill((ColorValue) this.bodyBackgroundColorCombo.getSelectedItem());
            rectangleBox.setImage(fillItem);
        }
        StrokeStyle strokeStyle = null;
        if (this.bodyBorderCheck.isSelected()) {
            strokeStyle = new StrokeStyle(null);
            strokeStyle.setFillPaint((ColorValue) this.bodyBorderColorCombo.getSelectedItem());
            strokeStyle.setLineWidth(ValueConverter.toFloat(this.bodyBorderWidthCombo.getSelectedItem()));
            rectangleBox.setOutline(strokeStyle);
        }
        table.moveBoxIntoNewSection(rectangleBox);
    }
}
