package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintAction implements ActionListener {

    final BoxPropertiesDialog owner;

    RepaintAction(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Does nothing while fillPreviewPanel is null.
        if (owner.fillPreviewPanel != null) {
            owner.fillPreviewPanel.repaint();
        }
    }
}
