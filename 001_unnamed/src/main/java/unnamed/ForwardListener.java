/*
 * Next-button handler that advances its CardWizardDialog through goNext, which may show another
 * card or close the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardListener implements ActionListener {
    final CardWizardDialog owner;

    ForwardListener(CardWizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.goNext();
    }
}
