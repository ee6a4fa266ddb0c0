/*
 * Finish-button handler that calls WizardDialog.finish, which closes the dialog only if the
 * current page's canFinish succeeds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FinishListener implements ActionListener {
    final WizardDialog owner;

    FinishListener(WizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.finish();
    }
}
