/*
 * Lets the user edit the style in the selected row in place, with no copy. On a status of 0 the
 * table and every open document are refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

class EditStyleListener implements ActionListener {
   final StyleManagerDialog owner;

   EditStyleListener(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      int row = this.owner.table.getSelectedRow();
      if(row >= 0) {
         ArrayList list = new ArrayList(this.owner.styleSheets.values());
         TextStyle textStyle = (TextStyle)list.get(row);
         // The stored object itself is edited. The map is not re-put, so the entry keeps the key
         // it was stored under.
         TextFormatPanel dialog = new TextFormatPanel(textStyle);
         int status = dialog.showDialog();
         if(status == 0) {
            this.owner.tableModel.fireTableDataChanged();
            this.owner.refreshFrames();
         }
      }

   }
}
