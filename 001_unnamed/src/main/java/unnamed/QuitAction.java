/*
 * Closes every open document frame in turn and quits the application once all have been handled; a
 * cancel on any one of them stops the quit.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

public class QuitAction extends ResourceAction {

    public QuitAction() {
        super("Quit");
    }

    public void actionPerformed(ActionEvent e) {
        quitApplication();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void quitApplication() {

        JInternalFrame[] frames = Main.getMainFrame().getDocumentFrames();
        // The frame array is read once, and each frame is displayed before closeDocument is called
        // for it. With no frames the loop is skipped and the application quits at once.
        for (int i = 0; i < frames.length; i++) {
            ((DocumentFrame) frames[i]).display();

            // quitting stops when the user cancels closing a document
            if (CloseDocumentAction.closeDocument() == JOptionPane.CANCEL_OPTION) {
                return;
            }
        }
        Main.getApp().quit();
    }
}
