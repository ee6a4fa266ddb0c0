/*
 * Opens a new PreferencesDialog each time it runs; the static perform lets callers open it without
 * an event.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class PreferencesAction extends ResourceAction {

    public PreferencesAction() {
        super("Preferences");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
    }

    public static void perform() {
        new PreferencesDialog();
    }
}
