/*
 * Modal dialog that shows a font substitution table model in a single-selection table, with help,
 * OK and Cancel buttons. The OK and Cancel listeners write the package-private result field and
 * dispose the dialog. showDialog() blocks inside setVisible(true) until that happens and then
 * returns the field.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class FontSubstitutionDialog extends JDialog {

    /**
     * Starts as CANCEL_OPTION, so closing the window from its frame, which only disposes it, also
     * reports cancel.
     */
    int result = JOptionPane.CANCEL_OPTION;

    public FontSubstitutionDialog(Window parent, FontSubstitutionModel ntm) {

        super(parent, Messages2.get("ExportPDFPanel.SubFontDialog"), DEFAULT_MODALITY_TYPE);
        JTable table = new JTable(ntm);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane tableScroller = new JScrollPane(table);
        tableScroller.setPreferredSize(new Dimension(300, 200));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(tableScroller, BorderLayout.CENTER);
        getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);
        pack();
        // Called after pack(), so the dialog already has its packed size when restoreBounds is
        // applied under the key "SubFontDialog".
        Dialogs.restoreBounds(this, "SubFontDialog");
    }

    // Builds the panel containing the various buttons
    private JPanel buildButtonPanel() {

        JButton ok = new JButton(Messages2.get("Ok"));
        ok.addActionListener(new OkListener3(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new CancelListener4(this));

        int[] colSpec = {5, 0, 5, 0, -7, 5, -5, 6};
        int[] rowSpec = {10, 0, 10};

        HIGLayout highLayout = new HIGLayout(colSpec, rowSpec);
        HIGConstraints constraints = new HIGConstraints();
        // Only column 4, the gap between the help button and OK, takes extra width, so widening
        // the dialog pushes OK and Cancel to the right.
        highLayout.setColumnWeight(4, 1);

        JPanel panel = new JPanel(highLayout);

        panel.add(Main.getApp().getController().createHelpButton("substituted_panel_htm"), constraints.xy(2, 2));
        panel.add(ok, constraints.xy(5, 2));
        panel.add(cancel, constraints.xy(7, 2));

        return panel;
    }

    public int showDialog() {
        setVisible(true);
        return result;
    }
}
