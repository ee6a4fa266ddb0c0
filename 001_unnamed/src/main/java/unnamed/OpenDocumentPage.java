/*
 * Wizard page for opening an existing document file, with a text field and a browse button. Its
 * canFinish saves the chosen images directory and queues the open. Only Finish is enabled on this
 * page.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class OpenDocumentPage extends WizardPage {
    public OpenDocumentPage() {
        this.setNextEnabled(false);
        this.setFinishEnabled(true);
        this.buildOpenLayout();
    }

    private void buildOpenLayout() {
        KeyboardTextField path = new KeyboardTextField(35);
        JButton pathButton = new JButton(Dialogs.browseLabel);
        pathButton.setMargin(new Insets(0, 5, 0, 5));
        // BrowseListener fills both the field and the "OpenFile" attribute; canFinish reads the
        // attribute, not the field text.
        pathButton.addActionListener(new BrowseListener(this, path));
        int[] nColAly = new int[]{ 10, 0, 5, 0, 5, 0, 10 };
        int[] nRowAly = new int[]{ 10, 0, 0, 0, 10 };
        HIGLayout layout = new HIGLayout(nColAly, nRowAly);
        HIGConstraints plc = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        // The label, field and button sit in columns 2, 4 and 6 of row 4. Only column 4 is
        // weighted, so the field stretches.
        this.setLayout(layout);
        this.add(new JLabel(Messages2.get("OpenWizardPanel.SelectDocument")), plc.xy(2, 4));
        this.add(path, plc.xy(4, 4));
        this.add(pathButton, plc.xy(6, 4));
    }

    @Override
    protected boolean canFinish() {
        if (super.canFinish()) {
            String path = (String)this.getAttribute("OpenFile");
            String imageDir = (String)this.getAttribute("ImagesDir");
            if (imageDir != null) {
                Preferences.setString("Directory.Images", imageDir);
            }
            // Queued with invokeLater so the file opens after the Finish event that disposes the
            // dialog has finished.
            SwingUtilities.invokeLater(new OpenFileTask(this, path));
            return true;
        }
        return false;
    }

    @Override
    protected String getPageName() {
        return "OpenPane";
    }

    @Override
    protected String getWindowTitle() {
        return Messages2.get("OpenWizardPanel.OpenDocument");
    }
}
