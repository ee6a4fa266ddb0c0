/*
 * Non-modal glyph viewer. A table shows the characters of the chosen font within the chosen
 * character range, and a label shows the decimal code of the selected cell. Buttons insert that
 * glyph into the active document or open a shortcut dialog for it. The font and range combo boxes,
 * the table, its model and the code label are package-visible fields that the listener classes
 * read and update. Ranges are held in three parallel arrays indexed by the range combo's position,
 * and because the dialog is non-modal it stays open while the user keeps working in the document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class FontGlyphsDialog extends JDialog {

    /**
     * Start code of each range; entry i pairs with rangeEnds[i] and rangeNames[i], so index 3
     * spans 880 to 1023. Indexes 0 and 1 both start at 0, and index 0 ends at 65535.
     */
    static final int[] rangeStarts = new int[]{0, 0, 256, 880, 1024, 1328, 1424, 1536, 4256, 7680, 7936, 8192, 8352, 8592, 8704, 9632, 9984};
    private static String[] rangeNames;
    /**
     * Filled in the static block below; it must keep the same 17 entries as rangeStarts and
     * rangeNames.
     */
    static final int[] rangeEnds;
    private ListSelectionListener selectionListener = new GlyphSelectionListener(this);
    JLabel codeLabel;
    JComboBox fontBox;
    /**
     * The font currently shown; its name is used when a glyph is inserted or a shortcut is made.
     */
    Font font;
    GlyphTableModel glyphModel;
    JTable glyphTable;
    JComboBox rangeBox;
    private JScrollPane scrollPane;

    /**
     * The panels are built first so that fontBox exists before a font is selected.
     */
    public FontGlyphsDialog() {
        super(Main.getMainFrame(), Messages2.get("FontGlyphsPanel.FontGlyphs"), false);
        setDefaultCloseOperation(2);
        getContentPane().add(buildTopPanel(), "North");
        getContentPane().add(buildTablePanel(), "Center");
        getContentPane().add(buildButtonPanel(), "South");
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        // Used when there is no active document or no selected group; otherwise the font of the
        // group's previous style is used.
        String selectedFontName = "Lucida Sans";
        if (frame != null) {
            Article article = frame.getSelectedGroup();
            if (article != null) {
                selectedFontName = article.getPreviousStyle().getFontName();
            }
        }
        // JComboBox.setSelectedItem fires an action event, so FontChoiceListener also runs for
        // this initial font.
        fontBox.setSelectedItem(selectedFontName);
        pack();
        Dialogs.restoreBounds((Component) this, "FontGlyphsPanel");
        setVisible(true);
    }

    private JPanel buildButtonPanel() {
        JButton shortcutButton = new JButton(Messages2.get("FontGlyphsPanel.Shortcut"));
        shortcutButton.addActionListener(new GlyphShortcutListener(this));
        JButton insertButton = new JButton(Messages2.get("FontGlyphsPanel.Insert"));
        getRootPane().setDefaultButton(insertButton);
        insertButton.addActionListener(new GlyphInsertListener(this));
        JButton closeButton = new JButton(Messages2.get("Close"));
        closeButton.addActionListener(new DialogRefreshListener(this));
        int[] columns = new int[]{5, 0, 5, 0, -7, 5, -9, 5, -5, 6};
        int[] rows = new int[]{10, 0, 10};
        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(layout);
        // The help button comes from the application controller and is keyed by this topic id.
        panel.add(Main.getApp().getController().createHelpButton("font_viewer_panel_htm"), constraints.xy(2, 2));
        panel.add(shortcutButton, constraints.xy(5, 2));
        panel.add(insertButton, constraints.xy(7, 2));
        panel.add(closeButton, constraints.xy(9, 2));
        return panel;
    }

    private JPanel buildTopPanel() {
        fontBox = new JComboBox(FontFamilyComboBox.fontFamilies);
        fontBox.addActionListener(new FontChoiceListener(this));
        rangeBox = new JComboBox(rangeNames);
        // 18 rows let all 17 ranges show without a scrollbar.
        rangeBox.setMaximumRowCount(18);
        rangeBox.addActionListener(new PreviewRefreshListener(this));
        codeLabel = new JLabel();
        JPanel panel = new JPanel();
        panel.add(fontBox);
        panel.add(Box.createHorizontalGlue());
        panel.add(rangeBox);
        panel.add(Box.createHorizontalGlue());
        panel.add(codeLabel);
        return panel;
    }

    private JScrollPane buildTablePanel() {
        glyphModel = new GlyphTableModel(this);
        glyphTable = new JTable(glyphModel);
        // 0 is SINGLE_SELECTION; together with cell selection, one glyph cell is selected at a
        // time.
        glyphTable.setSelectionMode(0);
        glyphTable.setCellSelectionEnabled(true);
        glyphTable.getSelectionModel().addListSelectionListener(selectionListener);
        // Registering on the column selection model as well means that moving within the same row,
        // which changes only the column, still updates the code label.
        glyphTable.getColumnModel().getSelectionModel().addListSelectionListener(selectionListener);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // 0 is SwingConstants.CENTER.
        renderer.setHorizontalAlignment(0);
        glyphTable.setDefaultRenderer(Character.class, renderer);
        // The table has no header because the columns form a grid of glyphs, not named fields.
        glyphTable.setTableHeader(null);
        glyphTable.setRowHeight(30);
        glyphTable.setPreferredScrollableViewportSize(new Dimension(480, 360));
        scrollPane = new JScrollPane(glyphTable);
        return scrollPane;
    }

    final void closeWindow() {
        Dialogs.saveBounds((Component) this, "FontGlyphsPanel");
        dispose();
    }

    /**
     * Inserts the selected glyph as text styled with the current font's name, but only when the
     * active document has a selected group with a marked box. After an insert, the document's
     * pending pages are refreshed and sync is suspended on the frame. applyToActiveDocument runs
     * whenever a cell is selected, even if nothing was inserted.
     */
    final void insertSelectedGlyph() {
        int selectedColumn = glyphTable.getSelectedColumn();
        int selectedRow = glyphTable.getSelectedRow();
        if ((selectedRow != -1) && (selectedColumn != -1)) {
            DocumentFrame frame = Main.getMainFrame().getActiveDocument();
            if (frame != null) {
                Article article = frame.getSelectedGroup();
                if ((article != null) && (article.hasMarkedBox())) {
                    article.insertTextWithStyleName(glyphTable.getValueAt(selectedRow, selectedColumn).toString(), font.getFontName());
                    frame.getDocument().refreshPendingPages();
                    frame.suspendSync();
                }
            }
            Main.getMainFrame().applyToActiveDocument();
        }
    }

    static {
        // The order must match rangeStarts and rangeEnds; the localized names are loaded once,
        // when the class is initialized.
        rangeNames = new String[]{
            Messages2.get("FontGlyphsPanel.All"),
            Messages2.get("FontGlyphsPanel.Latin"),
            Messages2.get("FontGlyphsPanel.LatinExt"),
            Messages2.get("FontGlyphsPanel.Greek"),
            Messages2.get("FontGlyphsPanel.Cyrillic"),
            Messages2.get("FontGlyphsPanel.Armenian"),
            Messages2.get("FontGlyphsPanel.Hebrew"),
            Messages2.get("FontGlyphsPanel.Arabic"),
            Messages2.get("FontGlyphsPanel.Georgian"),
            Messages2.get("FontGlyphsPanel.LatinExt2"),
            Messages2.get("FontGlyphsPanel.GreekExt"),
            Messages2.get("FontGlyphsPanel.Punctuation"),
            Messages2.get("FontGlyphsPanel.Currency"),
            Messages2.get("FontGlyphsPanel.Arrows"),
            Messages2.get("FontGlyphsPanel.Symbols"),
            Messages2.get("FontGlyphsPanel.Shapes"),
            Messages2.get("FontGlyphsPanel.Dingbats")
        };

        // End code for each range, in the same order as rangeStarts; index 1, for example, ends at
        // 255.
        rangeEnds = new int[]{65535, 255, 591, 1023, 1279, 1423, 1535, 1791, 4351, 7935, 8191, 8303, 8399, 8703, 8959, 9727, 10175};
    }
}
