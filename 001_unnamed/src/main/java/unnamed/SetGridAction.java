/*
 * Turns both grid axes on or off together and updates both grid controls to match.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SetGridAction extends ResourceAction {


    public SetGridAction() {
        super("SetGrid");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleGrid();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleGrid() {
        // If either axis is on, both are turned off; both are turned on only when both were off.
        // For example, Grid_X true and Grid_Y false gives set = false.
        boolean set = !(Preferences.getBoolean("General.Grid_X", false) || Preferences.getBoolean("General.Grid_Y", false));

        Preferences.setBoolean("General.Grid_X", set);
        Preferences.setBoolean("General.Grid_Y", set);

        Main.getMainFrame().setControlValue("SetHorizontalGrid", Boolean.valueOf(set));
        Main.getMainFrame().setControlValue("SetVerticalGrid", Boolean.valueOf(set));
    }

}
