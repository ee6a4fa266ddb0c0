/*
 * Cancel-button handler that asks its WizardDialog to cancel, which closes it only if the current
 * page's canCancel allows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener7 implements ActionListener {
    final WizardDialog owner;

    CancelListener7(WizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.cancel();
    }
}
