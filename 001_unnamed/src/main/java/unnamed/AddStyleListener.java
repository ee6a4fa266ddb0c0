/*
 * Opens the style editor on a new TextStyle, or on a copy of the owner's current styleSheet when
 * one is set, and stores it in the shared map only when the editor returns 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStyleListener implements ActionListener {
   final StyleManagerDialog owner;

   AddStyleListener(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      TextStyle style;
      if(this.owner.styleSheet == null) {
         style = new TextStyle((Article)null);
      } else {
         style = (TextStyle)this.owner.styleSheet.copy();
      }

      style.setRegistered(true);
      TextFormatPanel dialog = new TextFormatPanel(style);
      int status = dialog.showDialog();
      if(status == 0) {
         // Keyed by getText3, so a style whose key already exists replaces the old entry.
         this.owner.styleSheets.put(style.getText3(), style);
         this.owner.tableModel.fireTableDataChanged();
         this.owner.refreshFrames();
      }

   }
}
