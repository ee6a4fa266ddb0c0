/*
 * Toggles the row ruler. With an active document, the new state comes from the frame's current
 * ruler visibility and the layout size is recomputed. Without one, only the
 * "Display.SetVisibleRule_Y" preference (default true) and the control flip.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class SetVerticalRuleAction extends ResourceAction {


    public SetVerticalRuleAction() {
        super("SetVerticalRule");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        toggleVerticalRule();
        Main.getMainFrame().refreshAllDocuments();
    }


    public static void toggleVerticalRule() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) {

            boolean set = Preferences.getBoolean("Display.SetVisibleRule_Y", true);
            Preferences.setBoolean("Display.SetVisibleRule_Y", !set);
            Main.getMainFrame().setControlValue("SetVerticalRule", Boolean.valueOf(!set));

        } else {
            // The new state is read from the frame, not from the preference, so the preference is
            // brought back in line with what is shown.
            setVerticalRuleVisible(df, !df.isRowRulerVisible());
            df.updateLayoutSize();
        }
    }


    /**
     * Keeps the preference, the frame's row ruler and the control in agreement. df must not be
     * null.
     */
    public static void setVerticalRuleVisible(DocumentFrame df, boolean visible) {
        Preferences.setBoolean("Display.SetVisibleRule_Y", visible);
        df.setRowRulerVisible(visible);
        Main.getMainFrame().setControlValue("SetVerticalRule", Boolean.valueOf(visible));
    }

}
