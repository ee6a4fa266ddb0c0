/*
 * Tiles the main frame's desktop windows vertically, independent of any active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class TileVerticalWindowAction extends ResourceAction {

    public TileVerticalWindowAction() {
        super("TileVerticalWindow");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        Main.getMainFrame().getDesktop().tileVertically();
    }
}
