/*
 * perform creates a PageCountDialog only when a document is active. actionPerformed calls
 * applyToActiveDocument afterwards even when there is no active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class PageNumberAction extends ResourceAction {

    public PageNumberAction() {
        super("PageNumber");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void perform() {
        DocumentFrame jp = Main.getMainFrame().getActiveDocument();

        if (jp != null) {
            new PageCountDialog(jp);
        }
    }
}
