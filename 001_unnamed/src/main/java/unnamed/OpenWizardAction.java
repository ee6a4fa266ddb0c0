/*
 * Opens a wizard of five pages, running from product selection to opening a document. It first
 * closes open documents when the General.isMDIEnabled preference is false. The static perform
 * holds the whole sequence, so other code can start the wizard without an event; actionPerformed
 * only delegates to it. A check box showing the General.WizardCheck preference is added to the
 * dialog, and WizardCheckListener writes its later changes back to that preference.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

public class OpenWizardAction extends ResourceAction {

    public OpenWizardAction() {
        super("OpenWizard");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
    }

    public static void perform() {

        // With MDI off, each open frame is displayed and closed in turn, and a Cancel answer on
        // any of them aborts the wizard.
        if (!Preferences.getBoolean("General.isMDIEnabled", true)) {
            JInternalFrame[] frames = Main.getMainFrame().getDocumentFrames();
            for (int i = 0; i < frames.length; i++) {
                ((DocumentFrame) frames[i]).display();
                if (CloseDocumentAction.closeDocument() == JOptionPane.CANCEL_OPTION) {
                    return;
                }
            }
            // If any frame is still open after the closing loop, the wizard is not shown.
            if (Main.getMainFrame().getDocumentFrames().length > 0) {
                return;
            }
        }

        JCheckBox jcb = new JCheckBox(Messages2.get("PrefsPanel.WizardCheck"), Preferences.getBoolean("General.WizardCheck", false));
        jcb.addActionListener(new WizardCheckListener());

        WizardPage panels[] = new WizardPage[5];
        panels[0] = new SelectProductPanel();
        panels[1] = new SelectModelPanel();
        panels[2] = new ImageDirPage();
        panels[3] = new InformationPage();
        panels[4] = new OpenDocumentPage();

        WizardDialog dialog = new WizardDialog(Main.getMainFrame(), panels);
        dialog.setExtraComponent(jcb);
        dialog.showWizard();

    }
}
