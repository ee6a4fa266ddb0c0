/*
 * Shows a modal progress dialog for as long as a ModelUpdater reports status 1, and moves transfer
 * progress into its bar. show() opens the dialog only if the task still has status 1, and starts a
 * 50 ms Swing timer whose actionPerformed disposes the dialog once that status changes. The
 * TransferListener callbacks can come from any thread, so they do not touch the bar directly. They
 * post ProgressMaxSetter and ProgressValueSetter runnables to the event thread instead.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;

public class DirUpdateDialog implements ActionListener, TransferListener {
    private static final Icon gearIcon = Preferences.getIcon("Gear.ico");
    private Timer timer;
    private ModelUpdater task;
    private JDialog dialog;
    /**
     * Package-private so that ProgressMaxSetter and ProgressValueSetter can update it on the event
     * thread.
     */
    JProgressBar progressBar;

    public DirUpdateDialog(ModelUpdater task) {
        this.task = task;
        this.dialog = new JDialog(Main.getMainFrame(), Messages2.get("DirUpdateListener.Title"), true);
        // 0 is DO_NOTHING_ON_CLOSE, so the user cannot close the dialog; only the polling timer
        // disposes it.
        this.dialog.setDefaultCloseOperation(0);
        this.dialog.getContentPane().add(this.buildPanel());
    }

    private JComponent buildPanel() {
        JLabel label = new JLabel(Messages2.get("DirUpdateListener.Running"));
        label.setIcon(gearIcon);
        this.progressBar = new JProgressBar();
        this.progressBar.setStringPainted(true);
        // Three columns (10, 300, 10) and five rows put the label at cell (2,2) and the bar at
        // (2,4), with spacer tracks around and between them.
        int[] widths = new int[]{10, 300, 10};
        int[] heights = new int[]{10, 0, 10, 0, 10};
        HIGLayout layout = new HIGLayout(widths, heights);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        layout.setRowWeight(2, 1);
        JPanel panel = new JPanel(layout);
        panel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        panel.add(label, constraints.xy(2, 2));
        panel.add(this.progressBar, constraints.xy(2, 4));
        return panel;
    }

    public void show() {
        if(this.task.getStatus() == 1) {
            this.timer = new Timer(50, this);
            this.timer.start();
            // The dialog is packed before it is positioned, so its final size is known when it is
            // centred on the main frame.
            this.dialog.pack();
            this.dialog.setLocationRelativeTo(Main.getMainFrame());
            // The dialog is modal, so this call blocks until actionPerformed disposes the dialog.
            this.dialog.setVisible(true);
        }

    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if(this.task.getStatus() != 1) {
            this.timer.stop();
            this.dialog.dispose();
        }

    }

    @Override
    public void onStarted(Object source) {
        // The source must be a Downloader. Its content length is cut to int, because JProgressBar
        // bounds are ints.
        int length = (int)((Downloader)source).getContentLength();
        SwingUtilities.invokeLater(new ProgressMaxSetter(this, length));
    }

    @Override
    public void onProgress(long count) {
        SwingUtilities.invokeLater(new ProgressValueSetter(this, (int)count));
    }

    /**
     * Empty: the dialog is closed by the timer when the status changes, not by this callback.
     */
    @Override
    public void onFinished(Object source) {
    }
}
