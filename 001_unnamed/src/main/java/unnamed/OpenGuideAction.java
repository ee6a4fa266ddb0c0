/*
 * Action that opens guide.pdf, in the folder named by AppPaths.workDir followed by doc, through
 * Windows rundll32 FileProtocolHandler. A missing file does nothing, and an exec failure shows an
 * error dialog with its message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.io.File;

public class OpenGuideAction extends ResourceAction {

    public OpenGuideAction() {
        super("Help2");
    }

    public void actionPerformed(ActionEvent e) {
        File guide = new File(AppPaths.workDir + "doc", "guide.pdf");
        try {
            if(guide.exists())
                Runtime.getRuntime().exec(new String[] {
                    "rundll32","url.dll,FileProtocolHandler", guide.getPath()
                });
        }
        catch (Exception ex) {
            Dialogs.showError("Unable to find defaultBrowser \n" + ex.getLocalizedMessage());
        }
    }

}
