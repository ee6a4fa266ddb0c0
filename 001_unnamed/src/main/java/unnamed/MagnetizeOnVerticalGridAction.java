/*
 * Action that flips the General.MagnetBox_X preference, which defaults to false, and sets the
 * MagnetizeOnVerticalGrid control to the new value. The horizontal action uses MagnetBox_Y
 * instead.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to toggle magnetizing on a vertical grid.
 */
public class MagnetizeOnVerticalGridAction extends ResourceAction {

    public MagnetizeOnVerticalGridAction() {
        super("MagnetizeOnVerticalGrid");
    }

    public void actionPerformed(ActionEvent e) {
        magnetizeOnVerticalGrid();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * toggle magnetizing on vertical grid.
     */
    public static void magnetizeOnVerticalGrid() {
        boolean b = !Preferences.getBoolean("General.MagnetBox_X", false);
        Preferences.setBoolean("General.MagnetBox_X", b);
        Main.getMainFrame().setControlValue("MagnetizeOnVerticalGrid", Boolean.valueOf(b));
    }
}
