/*
 * Exports the styles to an XML file picked in a save dialog. The dialog starts in the last style
 * directory and is filtered to stylesheet files.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class ExportStyleListener implements ActionListener {
   final StyleManagerDialog owner;

   ExportStyleListener(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
      // The default name is "stylesheet_" followed by the current date in yyyyMMdd form and
      // ".xml".
      String defaultNameToUse = "stylesheet_" + formatter.format(new Date()) + ".xml";
      FileChooser dialog = new FileChooser(Main.getMainFrame(), Messages2.get("StyleManagerPanel.ExportTitle"));
      dialog.setCurrentDirectory(Preferences.getString("Directory.Style", AppPaths.homeDir));
      dialog.setSelectedFile(defaultNameToUse);
      dialog.addFileFilter(FileFilters2.STYLESHEET);
      // A result of 0 means the user approved a file. Any other result exports nothing.
      if(dialog.showSaveDialog() == 0) {
         File chosenFile = dialog.getSelectedFile();
         // The directory is remembered before the export runs, so it is kept even when the export
         // fails.
         Preferences.setString("Directory.Style", chosenFile.getParent());
         boolean exportStatus = StyleExporter.exportStyles(chosenFile.getPath());
         if(!exportStatus) {
            Dialogs.showError(Messages2.get("StyleManagerPanel.ExportError"));
         }
      }

   }
}
