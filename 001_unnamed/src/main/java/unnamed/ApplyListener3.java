package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener3 implements ActionListener {

    final TextFormatPanel owner;

    ApplyListener3(TextFormatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Ignores the event and just delegates to accept on the owner.
        owner.accept();
    }
}
