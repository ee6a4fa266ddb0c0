/*
 * Opens a DemoMode window owned by the main frame, with no check for an open document, then asks
 * the main frame to apply to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class RegisterLicenseAction extends ResourceAction {

    public RegisterLicenseAction() {
        super("RegisterLicense");
    }

    public void actionPerformed(ActionEvent e) {
        registerLicense();
        Main.getMainFrame().applyToActiveDocument();

    }

    public static void registerLicense() {
        new DemoMode(Main.getMainFrame());
    }
}
