package unnamed;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rebuilds the table font at 22 point plain from the chosen name. The fontBox items must be
 * Strings.
 */
class FontChoiceListener implements ActionListener {
    final FontGlyphsDialog dialog;

    FontChoiceListener(FontGlyphsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        String name = (String) dialog.fontBox.getSelectedItem();
        dialog.font = new Font(name, Font.PLAIN, 22);
        dialog.glyphTable.setFont(dialog.font);
        // Refreshing the model makes the table redraw its cells in the new font.
        dialog.glyphModel.refresh();
    }
}
