/*
 * Handles the Insert button; the dialog's insertSelectedGlyph does its own checks for a selected
 * cell and a target.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphInsertListener
  implements ActionListener
{
  final FontGlyphsDialog dialog;

  GlyphInsertListener(FontGlyphsDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.insertSelectedGlyph();
  }
}
