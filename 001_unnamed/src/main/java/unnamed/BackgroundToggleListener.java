package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundToggleListener implements ActionListener {

    final BorderEditor owner;

    BackgroundToggleListener(BorderEditor owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (owner.backgroundCheck.isSelected()) {
            owner.previewLabel.setBackground((Color) owner.backgroundCombo.getSelectedItem());
            owner.backgroundCombo.setEnabled(true);
        } else {
            // Unchecked shows white; the disabled combo keeps its selection for when it is checked
            // again.
            owner.previewLabel.setBackground(Color.white);
            owner.backgroundCombo.setEnabled(false);
        }
    }
}
