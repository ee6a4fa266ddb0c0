/*
 * Action that toggles box magnetism on both grid axes at once and mirrors the new state into the
 * two single-axis controls.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to toggle magnetizing on a grid.
 */
public class MagnetizeOnGridAction extends ResourceAction {

    /** Creates new MagnetizeOnGridAction */
    public MagnetizeOnGridAction() {
        super("MagnetizeOnGrid");
    }

    public void actionPerformed(ActionEvent e) {
        magnetizeOnGrid();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * magnetize on a grid or not.
     */
    public static void magnetizeOnGrid() {
        // Both axes turn on only if both were off; if either was on, both become off. For example,
        // X on and Y off gives false for both.
        boolean b =    !Preferences.getBoolean("General.MagnetBox_X", false)
                    && !Preferences.getBoolean("General.MagnetBox_Y", false);
        Preferences.setBoolean("General.MagnetBox_X", b);
        Preferences.setBoolean("General.MagnetBox_Y", b);
        Main.getMainFrame().setControlValue("MagnetizeOnHorizontalGrid", Boolean.valueOf(b));
        Main.getMainFrame().setControlValue("MagnetizeOnVerticalGrid", Boolean.valueOf(b));
    }
}
