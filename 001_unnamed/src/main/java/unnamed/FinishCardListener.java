/*
 * Finish-button handler that disposes its CardWizardDialog only when the dialog's canFinish
 * returns true; otherwise the dialog stays open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FinishCardListener implements ActionListener {
    final CardWizardDialog owner;

    FinishCardListener(CardWizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (this.owner.canFinish()) {
            this.owner.dispose();
        }
    }
}
