/*
 * Rotates the selection a quarter turn by delegating on the main frame's mode: modes 0 and 1
 * rotate the boxes, mode 2 rotates their images, and other modes do nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class Rotate90Action extends ResourceAction {
    public Rotate90Action() {
        super("Rotate90");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        rotate90();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void rotate90() {
        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        // Because of this early return on a null grouping, RotateImage90Action's select-a-box
        // message is never shown through this path.
        if (docFrame.getGroupedElements() == null) {
            return;
        }

        switch (Main.getMainFrame().getMode()) {
            case 0:
            case 1:
                RotateBox90Action.rotateBox90();
                break;
            case 2:
                RotateImage90Action.rotateImage90();
                break;
            default:
                break;
        }
    }
}
