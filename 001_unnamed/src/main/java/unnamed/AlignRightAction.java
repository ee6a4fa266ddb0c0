/*
 * Applies alignment code 1 through AlignCenterAction's shared helper, then has the main frame
 * apply the change to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class AlignRightAction extends ResourceAction {

    public AlignRightAction() {
        super("AlignRight");
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        alignRight();
        Main.getMainFrame().applyToActiveDocument();
    }

    public void alignRight() {
        AlignCenterAction.applyAlignment(1);
    }
}
