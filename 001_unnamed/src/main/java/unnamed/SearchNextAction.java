/*
 * Repeats the last search with the pattern and case option stored in preferences, starting at the
 * end of the cursor selection in the selected group. When nothing is found after that point the
 * user is asked whether to continue, and Yes runs find over the group again. Nothing happens with
 * no open document, no selected group or an empty stored pattern.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class SearchNextAction extends ResourceAction {

    public SearchNextAction() {
        super("SearchNext");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        searchNext();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void searchNext() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        Article grp = frame.getSelectedGroup();
        if (grp == null) {
            return;
        }

        String txt = Preferences.getString("Search.SearchPattern");
        if (txt == null || txt.length() == 0) {
            return;
        }

        // Searches ignore case unless the stored preference is true; the default false means
        // case-insensitive.
        boolean ignoreCase = !Preferences.getBoolean("Search.CaseSensitive", false);

        TextFinder search = new TextFinder(grp, ignoreCase);
        TextSelection range = grp.getCursor();

        // A result of -1 means no match after the selection end.
        if (search.findFrom(txt, range.getMax()) == -1) {
            int retVal = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("SearchPanel.Continue"),
                    Messages2.get("SearchPanel.Search") + " : " + txt, JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, null, null);

            switch (retVal) {
                case JOptionPane.YES_OPTION:
                    search.find(txt);
                    break;
                case JOptionPane.NO_OPTION:
                    break;
            }
        }

        frame.scrollToPoint(range);

    }
}
