/*
 * Opens a SwapPageDialog only when the active document has more than one page, so one-page
 * documents and inactive frames produce no dialog.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SwapPageAction extends ResourceAction {

    public SwapPageAction() {
        super("SwapPage");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void perform() {
        DocumentFrame jp = Main.getMainFrame().getActiveDocument();
        if (jp == null) {
            return;
        }

        if (jp.getDocument().getPageCount() > 1) {
            new SwapPageDialog(jp);
        }
    }
}
