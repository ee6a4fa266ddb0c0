/*
 * Replaces the panel's swatches with colors parsed from a file picked in an open dialog. A null
 * parse result shows an error and leaves the list alone; the chosen folder is stored in
 * "Directory.Color" either way.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

class ImportActionListener implements ActionListener {

	final ColorChooserPanel panel;

	ImportActionListener(ColorChooserPanel colorpalettepanel) {
		panel = colorpalettepanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		FileChooser filechooser = new FileChooser(panel, Messages2.get("ColorChooserPanel.ImportTitle"));
		filechooser.setCurrentDirectory(Preferences.getString("Directory.Color", PathDefaults.userHome));
		filechooser.addFileFilter(FileFilters2.importFilter);
		if (filechooser.showOpenDialog() == 0) {
			String s = filechooser.getSelectedFile().getPath();
			ArrayList vector = (new ListParser()).parse(s);
			if (vector == null) {
				Dialogs.showError(Messages2.get("ColorChooserPanel.LoadError"));
			} else {
				// Clearing waits for a successful parse, so a file that fails to parse never
				// empties the list.
				panel.swatchModel.clear();
				for (int i = 0; i < vector.size(); i++)
					panel.swatchModel.addElement(vector.get(i));

			}
			Preferences.setString("Directory.Color", (new File(s)).getParent());
		}
	}

}
