/*
 * Toggles the status bar's visibility, persisting the state under "Display.StatusBar" and updating
 * the "SetStatusBar" control. Both methods do nothing when the main frame has no status bar.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SetStatusBarAction extends ResourceAction {


    public SetStatusBarAction() {
        super("SetStatusBar");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleStatusBar();

        // If the desktop is less than 100 pixels high after the toggle, pack resizes the frame to
        // its components' preferred sizes.
        if (Main.getMainFrame().getDesktop().getHeight() < 100)
            Main.getMainFrame().pack();

        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleStatusBar() {

        PageInfoToolBar statusBar = Main.getMainFrame().getStatusBar();
        if (statusBar != null) {
            // The new state is the opposite of the bar's actual visibility, not of the stored
            // preference.
            setStatusBarVisible(!statusBar.isVisible());
        }
    }


    public static void setStatusBarVisible(boolean visible) {

        PageInfoToolBar statusBar = Main.getMainFrame().getStatusBar();

        if (statusBar != null) {
            Preferences.setBoolean("Display.StatusBar", visible);
            statusBar.setVisible(visible);
            Main.getMainFrame().setControlValue("SetStatusBar", Boolean.valueOf(visible));
        }
    }

}
