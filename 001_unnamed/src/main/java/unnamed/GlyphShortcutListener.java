/*
 * Handles the Shortcut button: it opens a ShortcutDialog for the selected cell's glyph and the
 * current font name, and does nothing while no cell is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphShortcutListener
  implements ActionListener
{
  final FontGlyphsDialog dialog;

  GlyphShortcutListener(FontGlyphsDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    int col = dialog.glyphTable.getSelectedColumn();
    int row = dialog.glyphTable.getSelectedRow();
    if ((row != -1) && (col != -1))
      new ShortcutDialog(dialog.glyphTable.getValueAt(row, col).toString(), dialog.font.getFontName());
  }
}
