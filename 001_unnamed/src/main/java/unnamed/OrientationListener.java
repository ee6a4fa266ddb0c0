package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OrientationListener implements ActionListener {
    final PageSetupDialog dialog;

    OrientationListener(PageSetupDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent evt) {
        double pw = dialog.pageWidthField.getValue();
        double ph = dialog.pageHeightField.getValue();

        Object source = evt.getSource();

        // && binds tighter than ||. Example: 210 x 297 with Landscape clicked becomes 297 x 210;
        // Portrait clicked leaves it; equal sides never swap.
        if (source == dialog.portraitButton && pw > ph || source == dialog.landscapeButton && ph > pw) {
            dialog.pageWidthField.setValue(ph);
            dialog.pageHeightField.setValue(pw);
        }

        dialog.orientationIcon.repaint();
    }
}
