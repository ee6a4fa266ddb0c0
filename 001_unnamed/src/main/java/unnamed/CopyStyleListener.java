/*
 * Duplicates the style in the selected table row and lets the user edit the copy. The copy goes
 * into the shared map only when the editor returns 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

class CopyStyleListener implements ActionListener {
   final StyleManagerDialog owner;

   CopyStyleListener(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      int row = this.owner.table.getSelectedRow();
      // With no selected row, getSelectedRow is -1 and nothing happens.
      if(row >= 0) {
         // The row is used as an index into the map's values in iteration order.
         ArrayList list = new ArrayList(this.owner.styleSheets.values());
         TextStyle textStyle = (TextStyle)list.get(row);
         // Editing the copy leaves the original untouched on cancel. If the copy keeps the same
         // getText3 key, put replaces the original.
         textStyle = (TextStyle)textStyle.copy();
         textStyle.setRegistered(true);
         TextFormatPanel dialog = new TextFormatPanel(textStyle);
         int status = dialog.showDialog();
         if(status == 0) {
            this.owner.styleSheets.put(textStyle.getText3(), textStyle);
            this.owner.tableModel.fireTableDataChanged();
            this.owner.refreshFrames();
         }
      }

   }
}
