/*
 * Flips the horizontal grid preference "General.Grid_X" (off by default) and shows the new state
 * on the "SetHorizontalGrid" control, then refreshes all documents. This leaves the vertical axis
 * unchanged.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SetHorizontalGridAction extends ResourceAction {


    public SetHorizontalGridAction() {
        super("SetHorizontalGrid");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleHorizontalGrid();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleHorizontalGrid() {

        // The toggle reads only the stored preference, so it stays consistent even when no
        // document is open.
        boolean set = !Preferences.getBoolean("General.Grid_X", false);
        Main.getMainFrame().setControlValue("SetHorizontalGrid", Boolean.valueOf(set));
        Preferences.setBoolean("General.Grid_X", set);
    }

}
