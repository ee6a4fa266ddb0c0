/*
 * Runs a spell check from a UI action on the active document frame and then applies the result to
 * that document. actionPerformed calls checkSpelling, which picks articles from the frame
 * according to the main frame's mode, constructs a SpellCheckRunner for each one and then clamps
 * that article's cursor.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class CheckSpellAction extends ResourceAction {

    public CheckSpellAction() {
        super("CheckSpell");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        checkSpelling();
        // Runs even when checkSpelling returned early, so the active document is applied after
        // every invocation.
        Main.getMainFrame().applyToActiveDocument();
    }

    public void checkSpelling() {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) {
            return;
        }

        // 0: check every selected article, 1: check the article being edited
        switch (Main.getMainFrame().getMode()) {
            case 0:
                ArrayList elements = df.getSelectedGroups();
                if (elements == null) {
                    return;
                }
                for (int i = 0; i < elements.size(); i++) {
                    // Each selected group is cast to Article; a group of another type throws
                    // ClassCastException before its runner is built.
                    Article article = (Article) elements.get(i);
                    new SpellCheckRunner(df, article);
                    article.getCursor().clampToLayout();
                }
                break;
            case 1:
                Article element = df.getSelectedGroup();
                if (element == null) {
                    return;
                }
                new SpellCheckRunner(df, element);
                element.getCursor().clampToLayout();
                break;
            // Any other mode leaves every article untouched.
            default:
                break;
        }
    }
}
