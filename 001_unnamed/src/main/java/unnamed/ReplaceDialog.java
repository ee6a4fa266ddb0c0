/*
 * Non-modal search-and-replace window for the selected article of the active document. The
 * constructor builds the pattern fields and the button row, restores saved bounds and shows the
 * dialog; the buttons call replaceAll, replaceOne, searchNext and saveAndClose through small
 * listener classes. Each operation builds a new TextFinder from the current fields, passing the
 * negated case check box, and wraps its work in an undo transaction. Patterns, the case setting
 * and the bounds are stored by saveAndClose and read back when the dialog is next built.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

/**
 * Dialog to search and replace text in the selected article.
 */
public class ReplaceDialog extends JDialog {

    /**
     * Every operation reads these inputs again, so edits take effect at the next button press
     * without saving.
     */
    private JCheckBox caseSensitiveBox;
    private KeyboardTextField replaceField;
    private KeyboardTextField searchField;

    /**
     * Constructs and shows the non-modal search and replace dialog.
     */
    public ReplaceDialog() {
        super(Main.getMainFrame(), Messages2.get("ReplacePanel.Replace"), false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        getContentPane().add(createSearchPanel(), BorderLayout.CENTER);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

        // Bounds are restored after pack, so any bounds restoreBounds applies are not overridden
        // by pack's sizing.
        pack();
        Dialogs.restoreBounds(this, "ReplacePanel");
        setVisible(true);
    }

    /**
     * Creates the replace, next and close buttons and their associated actions.
     */
    private JPanel createButtonPanel() {
        JButton replaceAll = new JButton(Messages2.get("ReplacePanel.ReplaceAll"));
        replaceAll.addActionListener(new ReplaceAllListener(this));

        JButton replaceOne = new JButton(Messages2.get("ReplacePanel.ReplaceOne"));
        // As the default button, Replace One is triggered by Enter in the dialog.
        getRootPane().setDefaultButton(replaceOne);
        replaceOne.addActionListener(new ReplaceOneListener(this));

        JButton searchButton = new JButton(Messages2.get("ReplacePanel.Next"));
        searchButton.addActionListener(new SearchNextListener2(this));

        JButton closeButton = new JButton(Messages2.get("Close"));
        closeButton.addActionListener(new CloseDialogListener(this));

        // The negative widths link the four button columns 5, 7, 9 and 11 to one another, giving
        // the buttons a common width; column 4, the 25-pixel gap, takes the extra width, pushing
        // the buttons right and leaving help on the left.
        int[] columns = new int[]{
            5, 0, 25, 0, -7, 5, -9, 5, -11, 5, -5, 6
        };
        int[] rows = new int[]{
            10, 0, 10
        };

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints HIG = new HIGConstraints();
        layout.setColumnWeight(4, 1);

        JPanel p = new JPanel(layout);

        p.add(Main.getApp().getController().createHelpButton("replace_panel_htm"), HIG.xy(2, 2));
        p.add(replaceAll, HIG.xy(5, 2));
        p.add(replaceOne, HIG.xy(7, 2));
        p.add(searchButton, HIG.xy(9, 2));
        p.add(closeButton, HIG.xy(11, 2));
        return p;
    }

    private JPanel createSearchPanel() {
        String selectionText = null;
        DocumentFrame doc = Main.getMainFrame().getActiveDocument();

        // Set the value of the source text field to the contents
        // of the active selection, if there is one.
        if (doc != null) {
            selectionText = doc.getSelectedGroup().getSelectedText();
        }

        // Otherwise, set the value of the source text field to the last search
        // that was executed.
        if (selectionText == null || selectionText.length() == 0) {
            selectionText = Preferences.getString("Search.SearchPattern");
        }

        searchField = new KeyboardTextField(selectionText, 30);
        replaceField = new KeyboardTextField(Preferences.getString("Replace.ReplacePattern"), 30);
        caseSensitiveBox = new JCheckBox(Messages2.get("ReplacePanel.CaseSensitive"));

        // Case sensitivity is off when no preference has been stored yet.
        caseSensitiveBox.setSelected(Preferences.getBoolean("Search.CaseSensitive", false));

        int[] columns = new int[]{
            10, 0, 5, 0, 10
        };
        int[] rows = new int[]{
            10, 0, 10, 0, 5, 0, 10
        };

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints HIG = new HIGConstraints();
        // Column 4 holds the fields and takes all extra width, so the fields stretch on resize
        // while the labels stay at their preferred size.
        layout.setColumnWeight(4, 1);

        JPanel p = new JPanel(layout);
        p.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createEtchedBorder()));

        p.add(new JLabel(Messages2.get("ReplacePanel.SearchPattern")), HIG.xy(2, 2, "r"));
        p.add(searchField, HIG.xy(4, 2));
        p.add(new JLabel(Messages2.get("ReplacePanel.ReplacePattern")), HIG.xy(2, 4, "r"));
        p.add(replaceField, HIG.xy(4, 4));
        p.add(caseSensitiveBox, HIG.xy(4, 6));

        return p;
    }

    /**
     * Save the changes made with the dialog.
     */
    final void saveAndClose() {

        // These are the values createSearchPanel reads back the next time the dialog opens.
        Preferences.setString("Search.SearchPattern", searchField.getText());
        Preferences.setString("Replace.ReplacePattern", replaceField.getText());
        Preferences.setBoolean("Search.CaseSensitive", caseSensitiveBox.isSelected());

        Dialogs.saveBounds(this, "ReplacePanel");
        dispose();
    }

    final void replaceAll() {
        DocumentFrame doc = Main.getMainFrame().getActiveDocument();

        if (doc == null) {
            return;
        }

        Article group = doc.getSelectedGroup();

        if (group == null) {
            return;
        }

        TextSelection cursor = group.getCursor();

        // Backup cursor position
        int start = cursor.getStart();
        int end = cursor.getEnd();

        // One transaction groups all replacements, so a single undo reverts the whole replace-all.
        group.getUndoManager().beginTransaction();
        // The finder receives the negation of the case-sensitive box, so a checked box passes
        // false.
        int n = new TextFinder(group, !caseSensitiveBox.isSelected()).replaceAll(searchField.getText(), replaceField.getText());

        // Restore cursor position
        cursor.setStart(start);
        cursor.setEnd(end);
        // The restored offsets predate the replacements, which may change the text length, so
        // clampToLayout is applied after them.
        cursor.clampToLayout();

        doc.scrollToPoint(group.getCursor());
        doc.refreshView();
        group.getUndoManager().commitTransaction();
        // Shows the count returned by replaceAll, followed by the occurrences text; for example 3
        // replacements show "3 " and that text.
        Dialogs.showMessage(n + " " + Messages2.get("ReplacePanel.Occurences"));
    }

    /**
     * Replace a single occurrence of the string.
     */
    final void replaceOne() {
        DocumentFrame doc = Main.getMainFrame().getActiveDocument();

        if (doc == null) {
            return;
        }

        Article group = doc.getSelectedGroup();

        // Prepare search parameters
        TextFinder finder = new TextFinder(group, !caseSensitiveBox.isSelected());
        TextSelection src = group.getCursor();
        String searchText = searchField.getText();
        String replaceText = replaceField.getText();

        // Replace a single occurrence
        group.getUndoManager().beginTransaction();
        // The replacement is tried only on the current selection span from min to max; a result of
        // -1 means nothing was replaced there, so the view is scrolled and the user is asked
        // whether to continue.
        if (finder.replaceIfEqual(searchText, replaceText, src.getMin(), src.getMax()) == -1) {
            doc.scrollToPoint(src);
            doc.refreshView();

            // With a null options array the standard Yes/No buttons are shown, and index 0 is Yes,
            // which calls find with the pattern rather than findFrom with an offset.
            int n = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("ReplacePanel.Continue"), Messages2.get("ReplacePanel.Replace"),
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
            if (n == 0) {
                finder.find(searchText);
            }
        }

        // The commit is reached on every path past the null check, whichever answer was given.
        group.getUndoManager().commitTransaction();
        doc.scrollToPoint(src);
        doc.refreshView();
        doc.suspendSync();
    }

    /**
     * Search next
     */
    final void searchNext() {
        DocumentFrame doc = Main.getMainFrame().getActiveDocument();

        if (doc == null) {
            return;
        }

        Article group = doc.getSelectedGroup();

        // Prepare search parameters
        TextFinder finder = new TextFinder(group, !caseSensitiveBox.isSelected());
        TextSelection src = group.getCursor();
        String searchText = searchField.getText();

        // Search the next occurrence
        group.getUndoManager().beginTransaction();
        // The search starts at the selection's max end, so the current match is skipped: a match
        // over 10 to 15 makes the search begin at 15.
        if (finder.findFrom(searchText, src.getMax()) == -1) {
            int n = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("ReplacePanel.Continue"),
                    Messages2.get("ReplacePanel.Search") + " : " + searchText, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
            // On Yes, find is called without the start offset, unlike the findFrom call above.
            if (n == 0) {
                finder.find(searchText);
            }
        }


        group.getUndoManager().commitTransaction();
        doc.scrollToPoint(src);
        doc.refreshView();
        doc.suspendSync();
    }
}
