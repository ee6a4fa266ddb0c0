/*
 * Next-button handler that calls WizardDialog.goNext, which validates the current page before
 * moving to the following one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextListener implements ActionListener {
    final WizardDialog owner;

    NextListener(WizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.goNext();
    }
}
