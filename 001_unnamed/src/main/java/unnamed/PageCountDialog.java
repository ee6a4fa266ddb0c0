package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

public class PageCountDialog extends JDialog {

    /**
     * Package-visible so PagePlusListener, PageMinusListener and confirm can read and rewrite the
     * selection.
     */
    JComboBox pageCountBox;
    /**
     * Built from the document in the constructor; supplies the number list, rounding, validation
     * and the add and remove operations.
     */
    PageManager pageModel;
    private DocumentFrame owner;
    private Document2 document;

    public PageCountDialog(DocumentFrame owner) {
        super(Main.getMainFrame(), Messages2.get("EgatePagePanel.Title"), true);

        this.owner = owner;
        this.document = owner.getDocument();
        this.pageModel = new PageManager(document);

        // Closing from the title bar disposes without saving bounds, unlike close and confirm.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        getContentPane().add(createPagePanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        pack();

        // Applied after pack, under the same "EgatePagePanel" key that close and confirm save
        // with.
        Dialogs.restoreBounds(this, "EgatePagePanel");

        // The dialog is modal, so this call blocks until close or confirm disposes it.
        setVisible(true);
    }

    private JPanel createButtonPanel() {

        JButton btnOk = new JButton(Messages2.get("Ok"));
        getRootPane().setDefaultButton(btnOk);
        btnOk.addActionListener(new PageCountOkListener(this));

        JButton btnCancel = new JButton(Messages2.get("Cancel"));
        btnCancel.addActionListener(new PageCountCancelListener(this));

        // Positive entries are fixed gaps, 0 sizes a column to its component, and -7 and -5 tie
        // columns 5 and 7 to each other's width so OK and Cancel match; the weight on column 4
        // pushes both to the right.
        int[] hcs = {5, 0, 25, 0, -7, 5, -5, 6};
        int[] vcs = {10, 0, 10};
        HIGLayout layout = new HIGLayout(hcs, vcs);
        layout.setColumnWeight(4, 1);
        HIGConstraints hc = new HIGConstraints();
        JPanel buttonPanel = new JPanel(layout);
        buttonPanel.add(btnOk, hc.xy(5, 2));
        buttonPanel.add(btnCancel, hc.xy(7, 2));

        return buttonPanel;
    }

    private JPanel createPagePanel() {

        // The plus and minus buttons only rewrite the combo's text; the document changes only in
        // confirm.
        ArrowButton plusbtn = new ArrowButton(Preferences.getIcon("PagePlus.ico"));
        plusbtn.setContentAreaFilled(false);
        plusbtn.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 10));
        plusbtn.addActionListener(new PagePlusListener(this));

        ArrowButton minusbtn = new ArrowButton(Preferences.getIcon("PageMinus.ico"));
        minusbtn.setContentAreaFilled(false);
        minusbtn.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        minusbtn.addActionListener(new PageMinusListener(this));

        int[] nos = pageModel.getPageNumbers();
        String[] page_strings = new String[nos.length];
        for (int i = 0; i < page_strings.length; i++) {
            page_strings[i] = String.valueOf(nos[i]);
        }

        pageCountBox = new JComboBox(page_strings);
        // Editable, so any typed count is accepted here and checked only in confirm.
        pageCountBox.setEditable(true);
        // The current count is selected even when it is not among the listed numbers.
        pageCountBox.setSelectedItem(String.valueOf(document.getPageCount()));

        JPanel numPanel = new JPanel();
        numPanel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        numPanel.add(new JLabel(Messages2.get("EgatePagePanel.PageNumber")));
        numPanel.add(pageCountBox);
        numPanel.add(plusbtn);
        numPanel.add(minusbtn);

        return numPanel;
    }

    final void close() {
        Dialogs.saveBounds(this, "EgatePagePanel");
        dispose();
    }

    final void confirm() {

        // Takes the typed or chosen text through ValueConverter; validatePage returns 0 when the
        // count is acceptable and an error code otherwise.
        int pc = ValueConverter.toInt(pageCountBox.getSelectedItem());

        int result = pageModel.validatePage(pc);

        if (result == 0) //validated successfully
        {
            PageSequence2 dummy_pg = document.getPageSequence();

            int old_pc = document.getPageCount();

            // Positive adds pages, negative removes -change pages, and zero goes straight to the
            // refresh below.
            int change = pageModel.pageDelta(old_pc, pc);

            if (change > 0) {
                // beginTransaction/commitTransaction bracket the whole change as one batch on the range.
                document.getUndoManager().beginTransaction();
                pageModel.advanceFromCurrent(change);
                document.getUndoManager().commitTransaction();
            } else if (change < 0) {
                // pages are only removed after the user confirms the warning
                int choice = JOptionPane.showOptionDialog(
                        Main.getMainFrame(),
                        Messages2.get("EgatePagePanel.Warning"),
                        owner.getTitle() + " - " + Messages2.get("EgatePagePanel.RemovePage") + " " + (pc + 1) + " - "
                        + document.getPageCount(),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null, null, null);

                // The warning title names the range from pc+1 to the current count; for example,
                // going from 8 to 6 pages shows "7 - 8". Choosing No or closing the warning
                // removes nothing, yet the refresh below still runs and the dialog still closes.
                if (choice == JOptionPane.YES_OPTION) {
                    // Read before removal and compared with the reduced count; if it is larger,
                    // the view jumps to the new last page.
                    int mc = dummy_pg.getMinColumns();
                    document.getUndoManager().beginTransaction();
                    pageModel.removePages(-change);
                    document.getUndoManager().commitTransaction();

                    if (mc > document.getPageCount()) {
                        GotoAction.gotoPage(document.getPageCount());
                    }
                }
            }

            PageFormat2 pf = dummy_pg.getFormat();

            // The cover notice appears only when the format is spaced, has a positive gap before,
            // and the page count actually changed.
            if (pf.isSpaced() && pf.getGapBefore() > 0.0 && old_pc != document.getPageCount()) {
                Dialogs.showMessage((Object) Messages2.get("EgatePagePanel.CoverChange"));
            }

            // Runs on every validated confirm, including when no pages were added or removed.
            document.refreshElements();
            document.updateChangedPages();
            document.refreshAllPages();

            owner.updateLayoutSize();
            owner.suspendSync();

            Dialogs.saveBounds(this, "EgatePagePanel");
            this.dispose();
        } else {
            // On a failed check the dialog stays open so the number can be corrected.
            pageModel.showError(result);
        }
    }
}
