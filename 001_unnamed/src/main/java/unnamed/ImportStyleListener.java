/*
 * Loads styles from a file picked in an open dialog through TypoLoader. It then refreshes the
 * table and every open document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class ImportStyleListener implements ActionListener {
   final StyleManagerDialog owner;

   ImportStyleListener(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      FileChooser dialog = new FileChooser(Main.getMainFrame(), Messages2.get("StyleManagerPanel.ImportTitle"));
      dialog.setCurrentDirectory(Preferences.getString("Directory.Style", AppPaths.homeDir));
      dialog.addFileFilter(FileFilters2.STYLESHEET);
      if(dialog.showOpenDialog() == 0) {
         String importedFile = dialog.getSelectedFile().getPath();
         boolean exportStatus = TypoLoader.loadTypos(importedFile);
         // A failed load only shows an error. The directory is still remembered and the views are
         // still refreshed.
         if(!exportStatus) {
            Dialogs.showError(Messages2.get("StyleManagerPanel.ImportError"));
         }

         Preferences.setString("Directory.Style", (new File(importedFile)).getParent());
         // Whole-table refresh, since the load may have added or replaced any number of entries.
         this.owner.tableModel.fireTableDataChanged();
         this.owner.refreshFrames();
      }

   }
}
