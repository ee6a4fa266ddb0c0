/*
 * Polls an FtpSender every 200 ms on the Swing event thread and mirrors its progress in a
 * ProgressDialog until the transfer ends or the user cancels. State 2 sets done to 1 and disposes
 * the dialog. State 3 only disposes it. A finished dialog while the transfer is still running
 * cancels the sender.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Timer;

public class FtpListener implements ActionListener {
    private FtpSender task;
    private File file;
    private ProgressDialog dialog;
    private Timer timer;
    /**
     * Becomes 1 only when the sender reaches state 2 (done); it stays 0 after a failure or a
     * cancellation.
     */
    private int done = 0;

    public FtpListener(FtpSender task, File file) {
        this.task = task;
        this.file = file;
        this.dialog = new ProgressDialog(Main.getMainFrame(), Messages2.get("FtpListener.Title"), task);
        this.dialog.setMessage(Messages2.get("FtpListener.Sending"));
    }

    public void show() {
        // The timer is created only once, so calling show() again just re-shows the dialog without
        // adding a second poller.
        if(this.timer == null) {
            this.timer = new Timer(200, this);
            this.timer.start();
        }

        this.dialog.setVisible(true);
    }

    public int isDone() {
        return this.done;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Timer source = (Timer)event.getSource();
        this.dialog.setValue(this.task.getBytesTransferred());
        String text = this.task.getBytesText();
        if(text != null) {
            this.dialog.setDetailTwo(Messages2.get("FtpListener.Processing") + " : " + text);
        }

        // States follow FtpSender: 2 done, 3 failed.
        if(this.task.getState() == 2) {
            source.stop();
            this.done = 1;
            this.dialog.dispose();
        } else if(this.task.getState() == 3) {
            source.stop();
            this.dialog.dispose();
        } else if(this.dialog.isFinished()) {
            this.task.cancel();
            source.stop();
        }

    }
}
