/*
 * Sets the application's current text style from TextStyle.copyOf applied to the style at the
 * cursor of the selected article, falling back to the main frame's applied style.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.event.ActionEvent;

public class SaveContextTypoAction extends ResourceAction {
    public SaveContextTypoAction() {
        super("SaveContextTypo");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Unlike the other actions, this one does not call applyToActiveDocument afterwards.
        showTypoContext();
    }

    /**
     * With no document, no selected article, or no style at the cursor, the style at the main
     * frame's applied style is used instead.
     */
    public static void showTypoContext() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            MainApp.setCurrentStyle(TextStyle.copyOf(Main.getMainFrame().getAppliedStyle()));
            return;
        }

        Article article = docFrame.getSelectedGroup();
        if (article == null) {
            MainApp.setCurrentStyle(TextStyle.copyOf(Main.getMainFrame().getAppliedStyle()));
            return;
        }

        // Only this lookup depends on the article; each fallback, above and here, uses the same
        // applied style.
        TextStyle style = article.getStyleAtCursor();
        if (style == null) {
            MainApp.setCurrentStyle(TextStyle.copyOf(Main.getMainFrame().getAppliedStyle()));
            return;
        }
        
        MainApp.setCurrentStyle(TextStyle.copyOf(style));
    }
}
