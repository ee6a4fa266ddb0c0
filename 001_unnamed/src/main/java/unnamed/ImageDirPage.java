/*
 * Wizard page for choosing the folder that holds a document's images. The constructor picks one of
 * three panels: an image browser, a default directory panel, or, on Mac OS X, a text field with a
 * browse button. The browser variant reports its folder into the shared "ImagesDir" attribute
 * through ImageDirListener. InformationPage and OpenDocumentPage later save that attribute as the
 * preferred images directory.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang.SystemUtils;

public class ImageDirPage extends WizardPage {
    public ImageDirPage() {
        // These flags are set before the page is attached, so only the flags are stored and no
        // dialog buttons are updated yet.
        this.setNextEnabled(true);
        this.setFinishEnabled(false);
        this.buildImageDirLayout();
    }

    @Override
    protected String getPageName() {
        return "SelectImageDirPane";
    }

    @Override
    protected String getWindowTitle() {
        return Messages2.get("OpenWizardPanel.SelectImageDir");
    }

    private void buildImageDirLayout() {
        this.setLayout(new BorderLayout());
        if (AppInfo.useImageBrowser()) {
            this.add(this.createCustomDirPanel(), "Center");
        } else if (!SystemUtils.IS_OS_MAC_OSX || !Preferences.getBoolean("OpenWizard.ExternalImageDir", true)) {
            this.add(this.createDefaultDirPanel(), "Center");
        } else {
            this.add(this.createMacDirPanel(), "Center");
        }
    }

    private JPanel createCustomDirPanel() {
        ImageBrowserPanel browserPanel = new ImageBrowserPanel();
        browserPanel.addChangeListener(new ImageDirListener(this));
        int[] nColAly = new int[]{ 10, 0, 10 };
        int[] nRowAly = new int[]{ 10, 0, 0, 0, 10 };
        HIGLayout layout = new HIGLayout(nColAly, nRowAly);
        HIGConstraints plc = new HIGConstraints();
        // Column 2 and row 4 are the weighted ones, so the browser placed at (2, 4) grows with the
        // page.
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(4, 1);
        JPanel customDirPanel = new JPanel(layout);
        customDirPanel.add(browserPanel, plc.xy(2, 4));
        return customDirPanel;
    }

    private JComponent createDefaultDirPanel() {
        ImagesDirPanel imgDirPanel = new ImagesDirPanel(this);
        return imgDirPanel;
    }

    private JPanel createMacDirPanel() {
        // The field starts at the stored images directory, falling back to the home directory.
        KeyboardTextField imagesDir = new KeyboardTextField(Preferences.getString("Directory.Images", AppPaths.homeDir));
        JButton imagesButton = Dialogs.createBrowseButton((Component)Main.getMainFrame(), imagesDir);
        imagesDir.addActionListener(new ImagesDirListener(this));
        int[] nColAly = new int[]{ 10, 0, 5, 0, 5, 0, 10 };
        int[] nRowAly = new int[]{ 10, 0, 0, 0, 10 };
        HIGLayout layout = new HIGLayout(nColAly, nRowAly);
        HIGConstraints plc = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel imgDirPanel = new JPanel(layout);
        imgDirPanel.add(new JLabel(Messages2.get("OpenWizardPanel.ImageDir")), plc.xy(2, 4, "r"));
        imgDirPanel.add(imagesDir, plc.xy(4, 4));
        imgDirPanel.add(imagesButton, plc.xy(6, 4));
        return imgDirPanel;
    }
}
