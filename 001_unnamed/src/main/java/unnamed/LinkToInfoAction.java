/*
 * Action that opens the URL stored under the preference Purchase.Url.Info through
 * UnitUtils.openUrl, passing the localized UnableToLaunchBrowser message as the second argument.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class LinkToInfoAction extends ResourceAction {

    public LinkToInfoAction() {
        super("LinkToInfo");
    }

    public void actionPerformed(ActionEvent e) {
        openInfoPage();
    }

    /**
     * Open the info page URL in the browser.
     */
    public static void openInfoPage() {
        UnitUtils.openUrl(Preferences.getString("Purchase.Url.Info"),Messages2.get("UnableToLaunchBrowser"));
    }

}
