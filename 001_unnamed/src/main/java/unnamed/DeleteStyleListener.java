/*
 * Deletes the style in the selected table row after the user confirms. A second confirmation is
 * asked only when an open document still uses the style.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class DeleteStyleListener implements ActionListener {
   final StyleManagerDialog owner;

   DeleteStyleListener(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      int row = this.owner.table.getSelectedRow();
      if(row < 0) {
         return;
      }
      ArrayList list = new ArrayList(this.owner.styleSheets.values());
      TextStyle textStyle = (TextStyle)list.get(row);
      // Option type 0 is YES_NO_OPTION and message type 2 is WARNING_MESSAGE. The dialog shows the
      // style's getText3 under the prompt.
      int resp = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("StyleManagerPanel.DeleteStylesheet") + " : \n" + textStyle.getText3(), Messages2.get("StyleManagerPanel.DeleteStylesheetTitle"), 0, 2, (Icon)null, (Object[])null, (Object)null);
      // -1 (closed), 1 (no) and 2 (cancel) abort. Only 0, yes, falls through to default and
      // deletes.
      switch(resp) {
      case -1:
      case 1:
      case 2:
         break;
      default:
         // The in-use prompt uses the same abort codes. Any other answer continues to the removal
         // below.
         if(this.owner.isStyleInUse(textStyle)) {
            resp = JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("StyleManagerPanel.ContainsStylesheet"), Messages2.get("StyleManagerPanel.DeleteStylesheetTitle"), 0, 2, (Icon)null, (Object[])null, (Object)null);
            switch(resp) {
            case -1:
            case 1:
            case 2:
               return;
            }
         }

         // The style is removed by its getText3 key, then unregistered, and only the deleted row
         // is announced before the frames relayout.
         this.owner.styleSheets.remove(textStyle.getText3());
         textStyle.setRegistered(false);
         this.owner.tableModel.fireTableRowsDeleted(row, row);
         this.owner.refreshFrames();
      }

   }
}
