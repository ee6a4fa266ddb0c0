/*
 * Action that opens the URL stored under the preference Purchase.Url.Prices through
 * UnitUtils.openUrl, passing the localized UnableToLaunchBrowser message as the second argument.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class LinkToPricesAction extends ResourceAction {

    public LinkToPricesAction() {
        super("LinkToPrices");
    }

    public void actionPerformed(ActionEvent e) {
        openPricesPage();
    }

    /**
     * Open the prices page URL in the browser.
     */
    public static void openPricesPage() {
        UnitUtils.openUrl(Preferences.getString("Purchase.Url.Prices"),Messages2.get("UnableToLaunchBrowser"));
    }

}
