/*
 * Button handler that steps its CardWizardDialog back to the card recorded as the previous one by
 * calling goPrevious.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackListener implements ActionListener {
    final CardWizardDialog owner;

    BackListener(CardWizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.goPrevious();
    }
}
