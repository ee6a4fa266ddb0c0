/*
 * Action that opens the URL stored under the preference Purchase.Url.Home through
 * UnitUtils.openUrl, passing the localized UnableToLaunchBrowser message as the second argument.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class LinkToHomeAction extends ResourceAction {

    public LinkToHomeAction() {
        super("LinkToHome");
    }

    public void actionPerformed(ActionEvent e) {
        openHomePage();
    }

    /**
     * Open the home page URL in the browser.
     */
    public static void openHomePage() {
        UnitUtils.openUrl(Preferences.getString("Purchase.Url.Home"), Messages2.get("UnableToLaunchBrowser"));
    }
}
