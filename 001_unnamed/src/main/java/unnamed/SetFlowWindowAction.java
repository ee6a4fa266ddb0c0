/*
 * Shows or hides the flow window in the active document's split pane. The state is persisted under
 * "Display.FlowWindow" and mirrored on the "SetFlowWindow" control. When no document is open, only
 * the preference and the control flip.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JSplitPane;

public class SetFlowWindowAction extends ResourceAction {


    public SetFlowWindowAction() {
        super("SetFlowWindow");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleFlowWindow();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleFlowWindow() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        // The toggle is based on the stored preference (default true), not on the frame's actual
        // state.
        boolean set = Preferences.getBoolean("Display.FlowWindow", true);

        if (df == null) {
            Preferences.setBoolean("Display.FlowWindow", !set);
            Main.getMainFrame().setControlValue("SetFlowWindow", Boolean.valueOf(!set));
        } else {
            setFlowWindowVisible(!set);
        }
    }


    /**
     * This method needs an active document: with none, df is null and getSplitPane throws
     * NullPointerException.
     */
    public static void setFlowWindowVisible(boolean visible) {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        JSplitPane splitPane = df.getSplitPane();

        Preferences.setBoolean("Display.FlowWindow", visible);

        // The divider position is saved only while the pane is still showing, before it is hidden.
        // Reopening restores that position, or 100 if none was ever saved.
        if (df.isFlowWindowVisible()) {
            Preferences.setInt("Display.SplitLocation", splitPane.getDividerLocation());
        }

        df.setFlowWindowVisible(visible);
        Main.getMainFrame().setControlValue("SetFlowWindow", Boolean.valueOf(visible));

        if (visible) {
            splitPane.setDividerLocation(Preferences.getInt("Display.SplitLocation", 100));
            splitPane.setDividerSize(5);
        } else {
            // A divider size of 0 removes the draggable bar while the flow window is hidden.
            splitPane.setDividerSize(0);
        }

        splitPane.revalidate();
    }

}
