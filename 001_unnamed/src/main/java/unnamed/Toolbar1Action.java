/*
 * Toggles the first toolbar's visibility. Each change is stored in the Display.Toolbar1 preference
 * and the main frame's Toolbar1 control value, keeping the preference, the toolbar and that
 * control in step. A null toolbar makes both methods do nothing. After a toggle, a desktop shorter
 * than 100 pixels triggers a pack of the main frame.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JToolBar;

public class Toolbar1Action extends ResourceAction {

    public Toolbar1Action() {
        super("Toolbar1");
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
        JToolBar controller = Main.getMainFrame().getToolBar1();
        if (controller != null) {
            setToolbarVisible(!controller.isVisible());
        }
    }

    /**
     * Public so other code can force a state directly, rather than toggle it.
     */
    public static void setToolbarVisible(boolean visible) {
        JToolBar controller = Main.getMainFrame().getToolBar1();
        if (controller != null) {
            Preferences.setBoolean("Display.Toolbar1", visible);
            controller.setVisible(visible);
            Main.getMainFrame().setControlValue("Toolbar1", Boolean.valueOf(visible));
        }
    }
}
