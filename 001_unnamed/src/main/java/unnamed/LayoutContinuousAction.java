/*
 * Flips continuous layout mode. With no open document it only inverts the stored
 * "Layout.Continous" preference (default true) and its control. Otherwise it inverts the active
 * frame's mode and recomputes the frame's layout size.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class LayoutContinuousAction extends ResourceAction {

    public LayoutContinuousAction() {
        super("LayoutContinous");
    }

    public void actionPerformed(ActionEvent e) {
        toggleContinuous();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void toggleContinuous() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            boolean b = Preferences.getBoolean("Layout.Continous", true);
            Preferences.setBoolean("Layout.Continous", !b);
            Main.getMainFrame().setControlValue("LayoutContinous", !b);
        } else {
            setContinuous(frame, !frame.isContinuousMode());
            frame.updateLayoutSize();
            frame.suspendSync();
        }
    }

    /**
     * Keeps the preference, the frame's mode and the "LayoutContinous" control all equal to b; the
     * caller handles layout size and sync.
     */
    public static void setContinuous(DocumentFrame frame, boolean b) {
        Preferences.setBoolean("Layout.Continous", b);
        frame.setContinuousMode(b);
        Main.getMainFrame().setControlValue("LayoutContinous", b);
    }
}
