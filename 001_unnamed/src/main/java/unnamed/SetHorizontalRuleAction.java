/*
 * Toggles the column ruler. With an active document, the new state comes from the frame's current
 * ruler visibility and the layout size is recomputed. Without one, only the
 * "Display.SetVisibleRule_X" preference (default true) and the control flip.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SetHorizontalRuleAction extends ResourceAction {


    public SetHorizontalRuleAction() {
        super("SetHorizontalRule");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleHorizontalRule();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleHorizontalRule() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        if (df == null) {
            boolean set = Preferences.getBoolean("Display.SetVisibleRule_X", true);
            Preferences.setBoolean("Display.SetVisibleRule_X", !set);
            Main.getMainFrame().setControlValue("SetHorizontalRule", Boolean.valueOf(!set));
        } else {
            // Here the new state is taken from the frame rather than the preference, so the two
            // agree again after the toggle.
            setHorizontalRuleVisible(df, !df.isColumnRulerVisible());
            df.updateLayoutSize();
        }
    }


    /**
     * Keeps the preference, the frame and the control in agreement. df must not be null.
     */
    public static void setHorizontalRuleVisible(DocumentFrame df, boolean visible) {
        Preferences.setBoolean("Display.SetVisibleRule_X", visible);
        df.setColumnRulerVisible(visible);
        Main.getMainFrame().setControlValue("SetHorizontalRule", Boolean.valueOf(visible));
    }

}
