/*
 * Toggles the second toolbar. Each change goes to the Display.Toolbar2 preference, the toolbar
 * itself and the main frame's Toolbar2 control value together. TextModeAction calls
 * setToolbarVisible(true) directly. When getToolBar2 returns null, nothing changes. The main frame
 * is packed if the desktop is below 100 pixels high.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JToolBar;

public class Toolbar2Action extends ResourceAction {

    public Toolbar2Action() {
        super("Toolbar2");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
        if (Main.getMainFrame().getDesktop().getHeight() < 100) {
            Main.getMainFrame().pack();
        }
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void perform() {
        JToolBar ui = Main.getMainFrame().getToolBar2();
        if (ui != null) {
            setToolbarVisible(!ui.isVisible());
        }
    }

    public static void setToolbarVisible(boolean visible) {
        JToolBar ui = Main.getMainFrame().getToolBar2();
        if (ui != null) {
            Preferences.setBoolean("Display.Toolbar2", visible);
            ui.setVisible(visible);
            Main.getMainFrame().setControlValue("Toolbar2", Boolean.valueOf(visible));
        }
    }
}
