/*
 * Action that flips the General.MagnetBox_Y preference, which defaults to false, and sets the
 * MagnetizeOnHorizontalGrid control to the new value. The vertical action uses MagnetBox_X
 * instead.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to toggle magnetizing on a horizontal grid.
 */
public class MagnetizeOnHorizontalGridAction extends ResourceAction {

    public MagnetizeOnHorizontalGridAction() {
        super("MagnetizeOnHorizontalGrid");
    }

    public void actionPerformed(ActionEvent e) {
        magnetizeOnHorizontalGrid();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Toggle magnetism on horizontal grid..
     */
    public static void magnetizeOnHorizontalGrid() {
        boolean b = !Preferences.getBoolean("General.MagnetBox_Y", false);
        Preferences.setBoolean("General.MagnetBox_Y", b);
        Main.getMainFrame().setControlValue("MagnetizeOnHorizontalGrid", Boolean.valueOf(b));
    }
}
