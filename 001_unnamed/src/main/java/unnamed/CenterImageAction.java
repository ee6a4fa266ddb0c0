/*
 * An action built from the resource key "CenterImage" that hands centering to PosCenterImageAction
 * and then repaints the main frame.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class CenterImageAction extends ResourceAction {

    public CenterImageAction() {
        super("CenterImage");
    }

    public void actionPerformed(ActionEvent e) {
        centerImage();
        Main.getMainFrame().repaint();
    }

    /**
     * A static entry point that centers without the repaint actionPerformed adds.
     */
    public static void centerImage() {
        PosCenterImageAction.perform();
    }
}
