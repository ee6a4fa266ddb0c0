package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

class ImportColorsListener implements ActionListener {

    final ColorChooserPanel owner;

    ImportColorsListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // The parser needing a file as argument, we first show an open file chooser
        FileChooser ofc = new FileChooser(Main.getMainFrame(), Messages2.get("ColorChooserPanel.ImportTitle"));
        ofc.setCurrentDirectory(Preferences.getString("Directory.Color", AppPaths.homeDir));
        ofc.addFileFilter(FileFilters2.colorFilter);

        // Only 0 counts as approval; cancelling leaves the swatches and the stored directory
        // unchanged.
        if (ofc.showOpenDialog() == 0) {
            // Build a parser to open and parse the file
            String colorFile = ofc.getSelectedFile().getPath();
            ListParser parser = new ListParser();
            ArrayList colors = parser.parse(colorFile);
            // A null result means the parse failed; the current swatches are then kept, not
            // cleared.
            if (colors != null) {
                // Clear current list and add parsed colors
                owner.swatchModel.clear();
                for (int i = 0; i < colors.size(); i++) {
                    owner.swatchModel.addElement(colors.get(i));
                }
            } else {
                Dialogs.showError(Messages2.get("ColorChooserPanel.ImportError"));
            }
            // Stored even when parsing failed, so the next import opens in the same folder.
            Preferences.setString("Directory.Color", new File(colorFile).getParent());
        }
    }
}
