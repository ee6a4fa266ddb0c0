package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the glyph model while keeping the current font.
 */
class PreviewRefreshListener implements ActionListener {
    final FontGlyphsDialog dialog;

    PreviewRefreshListener(FontGlyphsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.glyphModel.refresh();
    }
}
