/*
 * Modal dialog that edits page columns: count, gutter width, column margins and a vertical
 * separator flag, for the current page, all pages or a page range. The constructor finds the
 * target page, seeds every control from that page, restores saved bounds and blocks until the
 * dialog is disposed. Ok and Apply call confirm and apply, and both go through tryApply, which
 * runs applyToPages inside an undo transaction and beeps on failure. Layout size is updated and
 * sync suspended only when that succeeds, and Cancel just saves bounds and closes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;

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
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColumnDialog extends JDialog {

    private static final Logger log = LoggerFactory.getLogger(ColumnDialog.class);

    /**
     * Shared labels "1" to "32" for the columns combo. A page column count outside that range
     * matches no item, so the combo keeps its first item selected.
     */
    private final static String[] columnNumbers;

    static {
        columnNumbers = new String[32];
        for (int i = 0; i < columnNumbers.length; i++) {
            columnNumbers[i] = String.valueOf(i + 1);
        }
    }
    private DocumentFrame context;
    private JRadioButton currentPageRadio;
    private JRadioButton allPagesRadio;
    private JComboBox fromPageCombo;
    private JComboBox toPageCombo;
    private JRadioButton fromPageRadio;
    private JCheckBox separatorCheck;
    private LengthField gutterWidthField;
    private LengthField rightMarginField;
    private LengthField leftMarginField;
    private JComboBox columnsCombo;
    private LengthField bottomMarginField;
    private LengthField topMarginField;
    /**
     * The initial page: its values seed the fields, and its undo manager holds the transaction for
     * every target page.
     */
    private PageView pageSettings;
    private int initialPage;

    /**
     * Targets the page under the canvas's last point, falling back to the clamped current page
     * when findPageIndex returns 0. setVisible(true) blocks until the modal dialog is disposed.
     */
    public ColumnDialog(DocumentFrame context) {
        super(Main.getMainFrame(), Messages2.get("PageColumnPanel.Title"), true);
        this.context = context;
        Point point = context.getCanvas().getMousePoint();
        this.initialPage = context.getDocument().getPageSequence().findPageIndex(point.x, point.y);
        if (this.initialPage == 0) {
            this.initialPage = ValueConverter.clamp(1, context.getCanvas().getCenterPageIndex(), context.getDocument().getPageCount());
        }

        this.pageSettings = context.getDocument().getPageSequence().getPage(this.initialPage);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(buildContentPanel(), BorderLayout.CENTER);
        getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);
        pack();
        // Uses the same bounds key that cancel and confirm save under.
        Dialogs.restoreBounds((Component) this, "PageColumnPanel");
        setVisible(true);
    }

    private JPanel buildButtonPanel() {
        final JButton okButton = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new ColumnOkListener(this));

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new ColumnCancelListener(this));

        JButton applyButton = new JButton(Messages2.get("Apply"));
        applyButton.addActionListener(new ColumnApplyListener(this));

        // Unlike the background dialog, Ok, Cancel and Apply are always shown. Column 4 takes the
        // spare width, so the buttons sit at the right.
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

    private JPanel buildContentPanel() {
        this.columnsCombo = new JComboBox(columnNumbers);
        // Selection is matched by string, and applyColumns later writes the selected String back
        // as "columns", not an int.
        this.columnsCombo.setSelectedItem(String.valueOf(this.pageSettings.getColumns()));
        // Each LengthField starts from the page's value and is read back through getBoxedValue
        // when applied.
        this.gutterWidthField = new LengthField(this.pageSettings.getColumnGap());
        this.topMarginField = new LengthField(this.pageSettings.getTopMargin());
        this.bottomMarginField = new LengthField(this.pageSettings.getBottomMargin());
        this.rightMarginField = new LengthField(this.pageSettings.getRightMargin());
        this.leftMarginField = new LengthField(this.pageSettings.getLeftMargin());
        // The separator flag is read from isCenterLine and written back under "page-folding".
        this.separatorCheck = new JCheckBox(Messages2.get("PageColumnPanel.VSeparator"), this.pageSettings.isCenterLine());
        this.currentPageRadio = new JRadioButton(Messages2.get("PageColumnPanel.CurrentPage"), true);
        this.fromPageRadio = new JRadioButton(Messages2.get("PageColumnPanel.FromPage"));
        this.allPagesRadio = new JRadioButton(Messages2.get("PageColumnPanel.AllPages"));

        ButtonGroup pageGroup = new ButtonGroup();
        pageGroup.add(currentPageRadio);
        pageGroup.add(fromPageRadio);
        pageGroup.add(allPagesRadio);

        String[] pageChoices = new String[context.getDocument().getPageCount()];
        for (int i = 0; i < pageChoices.length; i++) {
            pageChoices[i] = String.valueOf(i + 1);
        }
        fromPageCombo = new JComboBox(pageChoices);
        // Converts the one-based page to a zero-based combo index; page 1 selects index 0.
        fromPageCombo.setSelectedIndex(this.initialPage - 1);
        toPageCombo = new JComboBox(pageChoices);
        toPageCombo.setSelectedIndex(this.initialPage - 1);

        JPanel fromPagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        fromPagePanel.add(this.fromPageRadio);
        fromPagePanel.add(Box.createHorizontalStrut(5));
        fromPagePanel.add(this.fromPageCombo);
        fromPagePanel.add(Box.createHorizontalStrut(5));
        fromPagePanel.add(new JLabel(Messages2.get("PageColumnPanel.ToPage")));
        fromPagePanel.add(Box.createHorizontalStrut(5));
        fromPagePanel.add(this.toPageCombo);

        JPanel pageSelectPanel = new JPanel(new ThumbLayout());
        pageSelectPanel.add(Box.createVerticalStrut(5));
        String currentPageString = "[page: " + String.valueOf(this.initialPage) + "]";
        pageSelectPanel.add(Dialogs.withLabel(currentPageRadio, currentPageString));
        pageSelectPanel.add(allPagesRadio);
        pageSelectPanel.add(fromPagePanel);
        pageSelectPanel.add(Box.createVerticalStrut(5));
        TitledBorder pageSelectBorder = new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PageColumnPanel.PageSelection"));
        pageSelectPanel.setBorder(BorderFactory.createCompoundBorder(pageSelectBorder, BorderFactory.createEmptyBorder(0, 5, 5, 5)));

        int[] marginsSpec = new int[]{10, 0, 5, 0, 10, 0, 5, 0, 10};
        int[] rspec = {10, 0, 10, 0, 10};
        HIGLayout marginsLayout = new HIGLayout(marginsSpec, rspec);
        HIGConstraints marginsConstraints = new HIGConstraints();
        // Spare width is split among outer columns 1 and 9 and middle column 5, which keeps the
        // two label and field pairs spaced evenly.
        marginsLayout.setColumnWeight(1, 1);
        marginsLayout.setColumnWeight(5, 1);
        marginsLayout.setColumnWeight(9, 1);

        JPanel marginsPanel = new JPanel(marginsLayout);
        marginsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("PageColumnPanel.ColumnsMargins")));
        marginsPanel.add(new JLabel(Messages2.get("Left")), marginsConstraints.xy(2, 2, "r"));
        marginsPanel.add(leftMarginField, marginsConstraints.xy(4, 2, "l"));
        marginsPanel.add(new JLabel(Messages2.get("Top")), marginsConstraints.xy(6, 2, "r"));
        marginsPanel.add(topMarginField, marginsConstraints.xy(8, 2, "l"));
        marginsPanel.add(new JLabel(Messages2.get("Right")), marginsConstraints.xy(2, 4, "r"));
        marginsPanel.add(rightMarginField, marginsConstraints.xy(4, 4, "l"));
        marginsPanel.add(new JLabel(Messages2.get("Bottom")), marginsConstraints.xy(6, 4, "r"));
        marginsPanel.add(bottomMarginField, marginsConstraints.xy(8, 4, "l"));

        // No weights here, so this panel keeps its preferred size and is placed at the left of the
        // outer panel.
        int[] cspec = {5, 0, 5, 0, 5};
        int[] rspec2 = {10, 0, 5, 0, 5, 0, 5};
        HIGLayout columnsLayout = new HIGLayout(cspec, rspec2);
        HIGConstraints columnsConstraints = new HIGConstraints();

        JPanel columnsPanel = new JPanel(columnsLayout);
        columnsPanel.add(new JLabel(Messages2.get("PageColumnPanel.ColumnsNum")), columnsConstraints.xy(2, 2, "r"));
        columnsPanel.add(columnsCombo, columnsConstraints.xy(4, 2, "l"));
        columnsPanel.add(new JLabel(Messages2.get("PageColumnPanel.GutterWidth")), columnsConstraints.xy(2, 4, "r"));
        columnsPanel.add(gutterWidthField, columnsConstraints.xy(4, 4, "l"));
        columnsPanel.add(separatorCheck, columnsConstraints.xy(4, 6, "l"));

        int[] _cspec = {5, 0, 5};
        int[] _rspec2 = {10, 0, 10, 0, 10, 0, 10};
        HIGLayout layout = new HIGLayout(_cspec, _rspec2);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);

        JPanel panel = new JPanel(layout);
        panel.add(columnsPanel, constraints.xy(2, 2, "l"));
        panel.add(marginsPanel, constraints.xy(2, 4));
        panel.add(pageSelectPanel, constraints.xy(2, 6));
        return panel;
    }

    /**
     * Picks the target pages from the radio group. A range runs from the smaller to the larger
     * selection, so From 4 To 1 writes pages 1 to 4.
     */
    private void applyToPages() {
        if (this.currentPageRadio.isSelected()) {
            applyColumns(this.pageSettings);
        } else if (this.allPagesRadio.isSelected()) {
            for (int i = 1; i <= context.getDocument().getPageCount(); i++) {
                applyColumns(context.getDocument().getPageSequence().getPage(i));
            }
        } else {
            int begining = this.fromPageCombo.getSelectedIndex() + 1;
            int end = this.toPageCombo.getSelectedIndex() + 1;
            for (int i = Math.min(begining, end); i <= Math.max(begining, end); i++) {
                applyColumns(context.getDocument().getPageSequence().getPage(i));
            }
        }
    }

    /**
     * Writes all seven attributes on each target page. Any exception passes up to tryApply, and
     * attributes already set on that page stay set.
     */
    private void applyColumns(PageView pageStyles) {
        pageStyles.setAttribute("page-folding", this.separatorCheck.isSelected());
        pageStyles.setAttribute("columns", this.columnsCombo.getSelectedItem());
        pageStyles.setAttribute("gutter-width", this.gutterWidthField.getBoxedValue());
        pageStyles.setAttribute("column-margin-top", this.topMarginField.getBoxedValue());
        pageStyles.setAttribute("column-margin-bottom", this.bottomMarginField.getBoxedValue());
        pageStyles.setAttribute("column-margin-right", this.rightMarginField.getBoxedValue());
        pageStyles.setAttribute("column-margin-left", this.leftMarginField.getBoxedValue());
    }

    final void cancel() {
        Dialogs.saveBounds((Component) this, "PageColumnPanel");
        dispose();
    }

    /**
     * The dialog closes only on success, so a failed write leaves it open for correction. After
     * closing it does not call refreshView, unlike apply.
     */
    final void confirm() {
        if (tryApply()) {
            Dialogs.saveBounds((Component) this, "PageColumnPanel");
            this.dispose();
            if (this.context != null) {
                this.context.updateLayoutSize();
                this.context.suspendSync();
            }
        }
    }

    /**
     * On success it refreshes the view and leaves the dialog open.
     */
    final void apply() {
        if (tryApply()) {
            if (this.context != null) {
                this.context.updateLayoutSize();
                this.context.refreshView();
                this.context.suspendSync();
            }
        }
    }

    /**
     * The transaction is committed on both paths, so it is always closed. Pages written before an
     * exception keep their new values, and the false result tells the caller not to continue.
     */
    private boolean tryApply() {
        this.pageSettings.getUndoManager().beginTransaction();
        try {
            applyToPages();
        } catch (Exception e) {
            log.warn("", e);
            UnitUtils.beep2();
            this.pageSettings.getUndoManager().commitTransaction();
            return false;
        }
        this.pageSettings.getUndoManager().commitTransaction();
        return true;
    }
}
