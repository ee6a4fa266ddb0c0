/*
 * Action that displays JavaHelp for the event's source through the shared help broker, or shows an
 * error dialog when HelpSupport returns no broker.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.help.CSH.DisplayHelpFromSource;
import javax.help.HelpBroker;

public class HelpAction extends ResourceAction {

    public HelpAction() {
        super("Help");
    }

    public void actionPerformed(ActionEvent e) {
        HelpBroker helpBroker = HelpSupport.getBroker();

        if (helpBroker != null) {
            DisplayHelpFromSource helpAction = new DisplayHelpFromSource(helpBroker);
            helpAction.actionPerformed(e);
        } else {
            Dialogs.showError("Error : Help is not available");
        }
    }
}
