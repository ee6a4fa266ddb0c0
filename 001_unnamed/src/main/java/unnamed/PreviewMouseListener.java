package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left double-click in the preview confirms the dialog, the same as OK.
 */
class PreviewMouseListener extends MouseAdapter {

    final MaskDialog dialog;

    PreviewMouseListener(MaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            dialog.confirm();
        }
    }
}
