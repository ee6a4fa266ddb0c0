/*
 * Opens a print preview window for the active document frame, passing it the export wizard, and
 * does nothing when no document frame is active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenPageAction implements ActionListener {

    final ExportWizardPanel wizard;

    OpenPageAction(ExportWizardPanel wizard) {
        this.wizard = wizard;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();

        if (docFrame == null) {
            return;
        }
        new PrintPreviewWindow(docFrame, wizard);
    }
}
