/*
 * Modal dialog that lists the current document's fonts in a read-only table. The constructor sorts
 * the font list with the family/style comparator, builds the table and button panels, restores the
 * saved bounds and shows itself, so construction blocks until the dialog closes. The OK button and
 * the window-close event both call closeDialog, which saves the bounds under the same key used for
 * restoring and then disposes the dialog.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class FontsDialog extends JDialog  {

    /**
     * Shared by all instances, since the comparator holds no state.
     */
    private static Comparator FONT_COMPARATOR = new FontFamilyComparator();
     /**
      * Package-visible so that FontTableModel can read its rows straight from this field.
      */
     ArrayList fonts;
    private DocumentFrame context;

    public FontsDialog(DocumentFrame context) {
        super(Main.getMainFrame(), Messages2.get("FontsPanel.Title"), true);

        this.context = context;
        this.fonts = context.getDocument().getFonts();
        // Sorts in place before the model is created, so table rows come out ordered by family and
        // then by style.
        Collections.sort(fonts, FONT_COMPARATOR);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(createFontTablePanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
        addWindowListener(new FontsDialogWindowListener(this));

        // pack runs before restoreBounds. Because the dialog is modal, setVisible does not return
        // until the dialog is disposed.
        pack();
        Dialogs.restoreBounds(this, "FontsPanel");
        setVisible(true);
    }

    private JPanel createButtonPanel() {
        JButton ok = new JButton(Messages2.get("Ok"));
        ok.addActionListener(new FontsDialogOkListener(this));
        int sizes[] = new int[]{5, 0, 5, 0, 0, 7};
        int rows[] = new int[]{10, 0, 10};
        HIGLayout l = new HIGLayout(sizes, rows);
        HIGConstraints c = new HIGConstraints();
        l.setColumnWeight(4, 1);
        JPanel p = new JPanel(l);
        p.add(Main.getApp().getController().createHelpButton("font_stats_panel_htm"), c.xy(2, 2));
        p.add(ok, c.xy(5, 2));
        return p;
    }

 private JComponent createFontTablePanel() {
        JTable table = new JTable(new FontTableModel(this));
        // One hundredth of the table's current total width, which each column then takes a
        // percentage of. For example, six default 75-pixel columns give 450 / 100 = 4.5, so column
        // 0 prefers 90.
        float widthFactor = table.getColumnModel().getTotalColumnWidth() / 100F;
        table.getColumnModel().getColumn(0).setPreferredWidth((int) (widthFactor * 20));
        table.getColumnModel().getColumn(1).setPreferredWidth((int) (widthFactor * 10));
        table.getColumnModel().getColumn(2).setPreferredWidth((int) (widthFactor * 30));
        table.getColumnModel().getColumn(3).setPreferredWidth((int) (widthFactor * 30));
        table.getColumnModel().getColumn(4).setPreferredWidth((int) (widthFactor * 20));
        table.getColumnModel().getColumn(5).setPreferredWidth((int) (widthFactor * 10));

        JScrollPane scroll_pane = new JScrollPane(table);
        scroll_pane.setPreferredSize(new Dimension(640, 200));

        int sizes[] = new int[]{5, 0, 5};
        int rows[] = new int[]{5, 0, 5};
        HIGLayout l = new HIGLayout(sizes, rows);
        HIGConstraints c = new HIGConstraints();
        l.setColumnWeight(2, 2);
        l.setRowWeight(2, 2);
        JPanel p = new JPanel(l);
        p.add(scroll_pane, c.xy(2, 2));

        return p;
    }

    /**
     * Saves the bounds before dispose so that the next dialog can restore them through the
     * FontsPanel key.
     */
    public void closeDialog() {
        Dialogs.saveBounds(this, "FontsPanel");
        dispose();
    }
}
