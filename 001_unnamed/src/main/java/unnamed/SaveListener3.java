/*
 * Polls a PdfExporter every 200 ms and shows its page progress in a ProgressDialog while a PDF is
 * written to file. Status 2 marks the job done and, if the ExportSave.Enabled preference is on,
 * saves the document. Status 3 disposes the dialog and deletes the partial file. A cancelled
 * dialog cancels the export and keeps polling until the file can be deleted.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Timer;

public class SaveListener3 implements ActionListener {
    private PdfExporter task;
    private File file;
    private ProgressDialog dialog;
    private Timer timer;
    /**
     * Becomes 1 only on status 2; callers read it through isDone().
     */
    private int done = 0;

    public SaveListener3(PdfExporter task, File file) {
        this.task = task;
        this.file = file;
        this.dialog = new ProgressDialog(Main.getMainFrame(), Messages2.get("SaveListener.Exporting"), task);
        this.dialog.setMessage(Messages2.get("SaveListener.Writing"));
    }

    public void show() {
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
        this.dialog.setValue(this.task.getCurrentPage());
        String label = this.task.getPageLabel();
        if(label != null) {
            this.dialog.setDetailTwo(Messages2.get("SaveListener.Processing") + " : " + label);
        }

        if(this.task.getStatus() == 2) {
            source.stop();
            this.done = 1;
            // The preference defaults to false, so the extra save only happens when it has been
            // turned on.
            if(Preferences.getBoolean("ExportSave.Enabled", false)) {
                SaveDocumentAction.saveDocument();
            }

            this.dialog.dispose();
        } else if(this.task.getStatus() == 3) {
            source.stop();
            this.dialog.dispose();
            this.file.delete();
        } else if(this.dialog.isFinished()) {
            this.task.cancel();
            // The timer stops only once the delete succeeds, so each later tick cancels again and
            // retries the delete.
            if(this.file.delete()) {
                source.stop();
            }
        }

    }
}
