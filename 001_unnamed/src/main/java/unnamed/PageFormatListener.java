package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageFormatListener implements ActionListener {
    final PageSetupDialog dialog;

    PageFormatListener(PageSetupDialog pagesetupdialog) {
        dialog = pagesetupdialog;
    }

    public void actionPerformed(ActionEvent actionevent) {
        PaperSize pf = (PaperSize) dialog.formatCombo.getSelectedItem();
        dialog.pageWidthField.setValue(pf.getWidth());
        dialog.pageHeightField.setValue(pf.getHeight());

        // setSelected fires no action events, so OrientationListener does not swap the values just
        // set. Example: a size 297 wide by 210 high selects Landscape; equal sides select
        // Portrait.
        if (pf.getWidth() > pf.getHeight()) {
            dialog.landscapeButton.setSelected(true);
        } else {
            dialog.portraitButton.setSelected(true);
        }

        dialog.orientationIcon.repaint();
    }
}
