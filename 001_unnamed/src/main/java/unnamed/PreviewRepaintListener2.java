package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewRepaintListener2 implements ActionListener {

    final TextFormatPanel owner;

    PreviewRepaintListener2(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs
     *
     * @param e the action event (to be ignored)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // previewPanel can be null; in that case nothing is repainted and the event has no effect.
        if (owner.preview != null) {
            owner.preview.repaint();
        }
    }
}
