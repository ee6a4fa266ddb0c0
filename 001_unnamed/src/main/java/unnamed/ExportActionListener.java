/*
 * Exports every swatch in the panel to an XML file chosen in a save dialog and stores the chosen
 * folder in the "Directory.Color" preference. A failed write shows an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class ExportActionListener implements ActionListener {

	final ColorChooserPanel panel;

	ExportActionListener(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		// Suggested name: colors_, today's date as yyyyMMdd, then .xml.
		String s = (new StringBuilder("colors_")).append((new SimpleDateFormat("yyyyMMdd")).format(new Date())).append(".xml").toString();
		FileChooser filechooser = new FileChooser(panel, Messages2.get("ColorChooserPanel.ExportTitle"));
		filechooser.setCurrentDirectory(Preferences.getString("Directory.Color", PathDefaults.userHome));
		filechooser.setSelectedFile(s);
		filechooser.addFileFilter(FileFilters2.exportFilter);
		// Only a return of 0 goes on to save.
		if (filechooser.showSaveDialog() == 0) {
			File file = filechooser.getSelectedFile();
			Preferences.setString("Directory.Color", file.getParent());
			if (!(new ColorsWriter(panel.swatchModel.toArray())).saveColors(file.getPath()))
				Dialogs.showError(Messages2.get("ColorChooserPanel.ExportError"));
		}
	}

}
