/*
 * Modal dialog that swaps two pages of a document frame's document, chosen in two spinners that
 * range from 1 to the page count. Constructing it shows it, and the constructor returns only after
 * the dialog is disposed. Listener classes route the buttons to cancel(), okAndClose() and
 * apply(). apply() performs the swap as one undo transaction and then refreshes the document and
 * its view.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.CompoundBorder;

/**
 * This dialog is used to swap two pages in a document.
 */
public class SwapPageDialog extends JDialog {

    private JSpinner fromSpinner;
    private JSpinner toSpinner;
    private DocumentFrame document;

    /**
     * Creates a new instance.
     *
     * @param document the document whose pages are swapped
     */
    public SwapPageDialog(DocumentFrame document) {

        super(Main.getMainFrame(), Messages2.get("SwapPagePanel.SwapTitle"), true);
        // Must be assigned before buildSpinnerPanel(), which reads the page count and the centre
        // page from it.
        this.document = document;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(buildSpinnerPanel(), BorderLayout.CENTER);
        getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);
        pack();
        Dialogs.restoreBounds(this, "SwapPagePanel");
        // Because the dialog is modal, this call blocks until a button or the window frame
        // disposes it.
        setVisible(true);
    }

    // Builds the panel containing the various buttons
    private JPanel buildButtonPanel() {

        JButton ok = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(ok);
        ok.addActionListener(new SwapOkListener(this));

        JButton cancel = new JButton(Messages2.get("Cancel"));
        cancel.addActionListener(new SwapCancelListener(this));

        JButton apply = new JButton(Messages2.get("Apply"));
        apply.addActionListener(new SwapApplyListener(this));

        int[] colSpec = {5, 0, 25, 0, -7, 5, -5, 6};
        int[] rowSpec = {10, 0, 10};

        HIGLayout highLayout = new HIGLayout(colSpec, rowSpec);
        HIGConstraints constraints = new HIGConstraints();
        highLayout.setColumnWeight(4, 1);
        JPanel panel = new JPanel(highLayout);

        panel.add(Main.getApp().getController().createHelpButton("swap_page_panel_htm"), constraints.xy(2, 2));
        panel.add(ok, constraints.xy(5, 2));
        panel.add(cancel, constraints.xy(7, 2));

        return panel;
    }

    private JPanel buildSpinnerPanel() {

        int maxPage = document.getDocument().getPageCount();
        // Example: a centre page index of 0 is raised to 1. SpinnerNumberModel throws
        // IllegalArgumentException unless 1 <= start value <= page count.
        int currentPage = Math.max(1, document.getCanvas().getCenterPageIndex());
        SpinnerModel fromModel = new SpinnerNumberModel(currentPage, 1, maxPage, 1);
        SpinnerModel toModel = new SpinnerNumberModel(currentPage, 1, maxPage, 1);
        fromSpinner = new JSpinner(fromModel);
        toSpinner = new JSpinner(toModel);

        JPanel controlPanel = new JPanel();
        controlPanel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        controlPanel.add(new JLabel(Messages2.get("SwapPagePanel.SwapPage")));
        controlPanel.add(fromSpinner);
        controlPanel.add(new JLabel(Messages2.get("SwapPagePanel.WithPage")));
        controlPanel.add(toSpinner);

        return controlPanel;
    }

    /**
     * Cancel saves the bounds under "SwapPagePanel", while closing from the window frame disposes
     * the dialog without saving them.
     */
    final void cancel() {
        Dialogs.saveBounds(this, "SwapPagePanel");
        dispose();
    }

    /**
     * OK runs the same swap as Apply and then closes, even when both pages are equal.
     */
    final void okAndClose() {
        apply();
        Dialogs.saveBounds(this, "SwapPagePanel");
        dispose();
    }

    final void apply() {

        int fromValue = ((Number) fromSpinner.getValue()).intValue();
        int toValue = ((Number) toSpinner.getValue()).intValue();

        fromSpinner.setValue(new Integer(fromValue));
        toSpinner.setValue(new Integer(toValue));

        // no refresh needed if nothing changed
        if (fromValue == toValue) {
            // Example: swapping page 3 with page 3 returns here, so no undo transaction is opened
            // and nothing is refreshed.
            return;
        }

        Document2 doc = document.getDocument();
        // Bracketing swapPages between begin and commit makes the swap a single undo transaction.
        doc.getUndoManager().beginTransaction();
        doc.swapPages(fromValue, toValue);
        doc.getUndoManager().commitTransaction();
        doc.refreshElements();
        doc.updateChangedPages();
        doc.refreshAllPages();
        document.refreshView();
        document.suspendSync();
    }
}
