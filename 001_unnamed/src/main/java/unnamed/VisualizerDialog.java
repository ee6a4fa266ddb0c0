/*
 * Floating window with a model tab and an image tab; its selected tab and bounds persist in
 * preferences under FormLibraryPanel. Closing goes through closeDialog, which stops the model
 * preview and saves the tab and bounds before disposing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

@SuppressWarnings("serial")
public class VisualizerDialog extends JDialog {

    private JTabbedPane tabs;
    private ModelListPanel modelsPanel;
    private ImagePanel imagesPanel;

    public VisualizerDialog(MainFrame f) {
        super(Main.getMainFrame(), Messages2.get("Visualizer.Title"));
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogCloseListener2(this));

        modelsPanel = new ModelListPanel(f);
        imagesPanel = new ImagePanel(f);

        tabs = new JTabbedPane();
        tabs.addTab(Messages2.get("Visualizer.Models"), modelsPanel);
        tabs.addTab(Messages2.get("Visualizer.Images"), imagesPanel);

        // The saved index is clamped to 0 or 1, the only two tab positions, so a bad stored value
        // cannot select a missing tab.
        int idx = ValueConverter.clamp(0, Preferences.getInt("FormLibraryPanel.TabIndex", 0), 1);
        tabs.setSelectedIndex(idx);

        getContentPane().add(tabs, BorderLayout.CENTER);

        // Packing first gives a default size that restoreBounds can then replace with saved
        // bounds.
        pack();
        Dialogs.restoreBounds((Component) this, "FormLibraryPanel");
    }

    public void refreshModels() {
        modelsPanel.refreshList();
    }

    public void reloadImages(){
        imagesPanel.resetDirectory();
    }

    public void updateImageSelection() {
        imagesPanel.reloadImages();
    }

    public void closeDialog() {
        modelsPanel.stopPreview();
        Preferences.setInt("FormLibraryPanel.TabIndex", tabs.getSelectedIndex());

        Dialogs.saveBounds((Component) this, "FormLibraryPanel");
        dispose();
    }
}
