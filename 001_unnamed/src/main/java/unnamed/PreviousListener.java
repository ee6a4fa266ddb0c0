/*
 * Previous-button handler that calls WizardDialog.goBack, returning to the page recorded when the
 * current one was entered.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousListener implements ActionListener {
    final WizardDialog owner;

    PreviousListener(WizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.goBack();
    }
}
