/*
 * Switches the first toolbar between basic and expert display. Controls named in modeNames are
 * shown only in expert mode. The choice is stored under "Display.ExpertMode" (default false) and
 * mirrored on the "SetUILevel" control.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JToolBar;

public class SetUILevelAction extends ResourceAction {


    /**
     * Each name is looked up with findControls. Every control found on the first toolbar is shown
     * or hidden with the level.
     */
    private static String[] modeNames = {"TextMode", "BoxMode", "ImageMode", "CreateTextBox", "CreateImageBox", "Zoom", "EDProperties"};


    public SetUILevelAction() {
        super("SetUILevel");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleUILevel();
    }


    public static void toggleUILevel() {
        setUILevel(!Preferences.getBoolean("Display.ExpertMode", false));
    }


    public static void setUILevel(boolean expert) {

        JComponent[] components;
        Component object;
        JToolBar toolBar = Main.getMainFrame().getToolBar1();

        for (int i = 0; i < modeNames.length; i++) {
            components = Main.getMainFrame().findControls(modeNames[i]);
            for (int j = 0; j < components.length; j++) {
                // Only controls whose parent is the first toolbar change; controls with the same
                // name elsewhere, such as in menus, are left as they are.
                if (components[j].getParent() == toolBar) {
                    components[j].setVisible(expert);
                    // A Box.Filler right after the control is toggled with it, so no gap is left.
                    // The control must not be the toolbar's last component, because getComponent
                    // throws for an index past the end.
                    object = toolBar.getComponent(toolBar.getComponentIndex(components[j]) + 1);
                    if (object instanceof Box.Filler) {
                        object.setVisible(expert);
                    }
                }
            }
        }
        Main.getMainFrame().setControlValue("SetUILevel", Boolean.valueOf(expert));
        Preferences.setBoolean("Display.ExpertMode", expert);

        // Validating, revalidating and repainting make the toolbar lay out again without the
        // hidden components and redraw.
        toolBar.validate();
        toolBar.revalidate();
        toolBar.repaint();
    }

}
