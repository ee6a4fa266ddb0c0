/*
 * Action that opens a BoxBorderDialog for the main frame's active document, and does nothing when
 * no document is active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class BoxBorderAction extends ResourceAction {

    public BoxBorderAction() {
        super("BoxBorder");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        openBoxBorderDialog();
    }

    /**
     * Static, so code that holds no action instance can open the same dialog.
     */
    public static void openBoxBorderDialog() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        new BoxBorderDialog(frame);
    }
}
