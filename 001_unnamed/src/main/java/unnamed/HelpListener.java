/*
 * Help-button handler that forwards to WizardDialog.help, which passes the request to the current
 * page's onHelp.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpListener implements ActionListener {
    final WizardDialog owner;

    HelpListener(WizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.help();
    }
}
