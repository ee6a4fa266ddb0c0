/*
 * Asks the main frame's desktop to tile its internal windows horizontally; no document needs to be
 * active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class TileHorizontalWindowAction extends ResourceAction {

    public TileHorizontalWindowAction() {
        super("TileHorizontalWindow");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        Main.getMainFrame().getDesktop().tileHorizontally();
    }
}
