/*
 * Flips the vertical grid preference "General.Grid_Y" (off by default), shows the new state on the
 * "SetVerticalGrid" control, and refreshes all documents, leaving the horizontal axis as it is.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SetVerticalGridAction extends ResourceAction {


    public SetVerticalGridAction() {
        super("SetVerticalGrid");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleVerticalGrid();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleVerticalGrid() {

        boolean set = !Preferences.getBoolean("General.Grid_Y", false);
        Main.getMainFrame().setControlValue("SetVerticalGrid", Boolean.valueOf(set));
        Preferences.setBoolean("General.Grid_Y", set);
    }

}
