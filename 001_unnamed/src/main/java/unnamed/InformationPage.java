/*
 * Final wizard page that shows purchase information and, when Finish is accepted, opens a
 * model-based document. Its canFinish gathers the selected model, the document name and the image
 * folder from the shared attributes, then queues the open on the Swing event thread.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import org.apache.commons.io.FilenameUtils;

public class InformationPage extends WizardPage {
    public InformationPage() {
        this.setNextEnabled(false);
        this.setFinishEnabled(true);
        JTextArea textArea = new JTextArea(5, 30);
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setOpaque(false);
        textArea.setBackground(this.getBackground());
        textArea.setFont(this.getFont());
        textArea.setText(Messages2.get("OpenWizardPanel.PurchaseInfo"));
        // The text area is non-opaque with a fully transparent background, so the page's own
        // background shows through.
        textArea.setBackground(new Color(0, 0, 0, 0));
        textArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.setLayout(new BorderLayout());
        Border border = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        this.setBorder(new CompoundBorder(border, BorderFactory.createEtchedBorder()));
        this.add(textArea);
    }

    @Override
    protected boolean canFinish() {
        if (super.canFinish()) {
            ModelChoice selModel = (ModelChoice)this.getAttribute("SelectedModel");
            String modelId = selModel.getPath();
            String name = (String)this.getAttribute("DocName");
            // Ensures an edz extension, ignoring case: "report" becomes "report.edz", while
            // "Report.EDZ" is kept as it is.
            name = "edz".equalsIgnoreCase(FilenameUtils.getExtension(name)) ? name : name + ".edz";
            String imageDir = (String)this.getAttribute("ImagesDir");
            if (imageDir != null) {
                Preferences.setString("Directory.Images", imageDir);
            }
            // invokeLater runs the open only after the current Finish event has been handled, and
            // the dialog is disposed during that event.
            SwingUtilities.invokeLater(new OpenModelTask(this, name, modelId));
            return true;
        }
        return false;
    }

    @Override
    protected String getPageName() {
        return "InformationPane";
    }

    @Override
    protected String getWindowTitle() {
        return Messages2.get("OpenWizardPanel.PurchaseTitle");
    }
}
