/*
 * Opens a StyleManagerDialog over the application's style registry. The dialog is preselected with
 * the previous style of the selected article, when a document is active and an article is
 * selected. Otherwise the dialog receives a null style. applyToActiveDocument runs afterwards in
 * both cases.
 */
package unnamed;

import com.cytenia.edoc.MainApp;
import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class StyleManagerAction extends ResourceAction {

    public StyleManagerAction() {
        super("StyleManager");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        TextStyle selectedStyle = null;

        DocumentFrame jp = Main.getMainFrame().getActiveDocument();
        if (jp != null) {

            Article article = jp.getSelectedGroup();
            if (article != null) {
                selectedStyle = article.getPreviousStyle();
            }
        }
        new StyleManagerDialog(MainApp.getStyleRegistry(), selectedStyle);
        Main.getMainFrame().applyToActiveDocument();
    }
}
