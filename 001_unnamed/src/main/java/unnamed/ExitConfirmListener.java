/*
 * Asks for confirmation when the owner's window is being closed. On a yes answer it destroys the
 * owner's process, stops its poll timer and disposes its dialog; any other answer leaves all three
 * running.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class ExitConfirmListener extends WindowAdapter {
    final MainWindow owner;

    ExitConfirmListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        // Option type 0 is YES_NO_OPTION and message type 2 is WARNING_MESSAGE. The result is 0
        // only for Yes; No or dismissing the box goes to default.
        switch(JOptionPane.showOptionDialog(Main.getMainFrame(), Messages2.get("ExecListener.Confirm"), Messages2.get("ExecListener.ConfirmTitle"), 0, 2, null, null, null)) {
            case 0:
                this.owner.process.destroy();
                this.owner.pollTimer.stop();
                this.owner.dialog.dispose();
                break;
            default:
                break;
        }

    }
}
