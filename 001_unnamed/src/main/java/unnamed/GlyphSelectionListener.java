/*
 * Shows the decimal code of the selected glyph in the dialog's code label, so a cell holding 'A'
 * shows 65; an empty or incomplete selection clears the label.
 */
package unnamed;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class GlyphSelectionListener
  implements ListSelectionListener
{
  final FontGlyphsDialog dialog;

  GlyphSelectionListener(FontGlyphsDialog dialog)
  {
    this.dialog = dialog;
  }

  public void valueChanged(ListSelectionEvent e) {
    // The event may come from the table's row or column selection model, since both share this
    // listener.
    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if (!lsm.isSelectionEmpty()) {
      int row = dialog.glyphTable.getSelectedRow();
      int col = dialog.glyphTable.getSelectedColumn();
      if ((row != -1) && (col != -1)) {
        Character c = (Character)dialog.glyphModel.getValueAt(row, col);
        dialog.codeLabel.setText(String.valueOf((int)c.charValue()));
        return;
      }
    }
    dialog.codeLabel.setText("");
  }
}
