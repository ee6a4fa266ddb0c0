/*
 * Opens a FontsDialog for the active document frame, if there is one, then applies the main
 * frame's state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class FontStatsAction extends ResourceAction {

    public FontStatsAction() {
        super("FontStats");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        showStats();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void showStats() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame != null) {
            new FontsDialog(documentFrame);
        }
    }
}
