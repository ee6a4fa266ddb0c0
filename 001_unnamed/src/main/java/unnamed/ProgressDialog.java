/*
 * A modal dialog showing a main message, three detail lines and a progress bar above a Cancel
 * button. With a Measurable task, the message and bar range come from the task and the bar paints
 * its percentage text. Without a task, the bar runs indeterminate and the message starts blank.
 * Callers update the labels and bar through the setters while work runs. The Cancel button and the
 * window close box are handed to listeners that receive this dialog. finish is the shutdown path:
 * it disposes the dialog, sets the finished flag and notifies the completion listener.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.CompoundBorder;

public class ProgressDialog extends JDialog {

    private JLabel messageLabel;
    private JLabel detailLabelOne;
    private JLabel detailLabelTwo;
    private JLabel detailLabelThree;
    private JProgressBar progressBar;
    /**
     * Read only while building the progress panel; null selects the indeterminate bar.
     */
    private Measurable task;
    /**
     * Holds at most one listener. A later setCompletionListener call replaces it, and null removes
     * it.
     */
    private CompletionListener completionListener;
    private boolean finished = false;

    public ProgressDialog(final Frame parent, final String title, final Measurable task) {
        super(parent, title, true);
        this.task = task;
        initialize();
    }

    private void initialize() {

        // The close box does nothing by itself; only the window listener added next decides what
        // closing means.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseAdapter(this));

        Container parent = getContentPane();
        parent.add(createProgressPanel(), BorderLayout.CENTER);
        parent.add(createButtonPanel(), BorderLayout.SOUTH);

        // Sizes the dialog from the 300-wide column and the label heights, then centres it over
        // the parent frame.
        pack();
        setLocationRelativeTo(getParent());
    }

    private JComponent createButtonPanel() {

        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new CloseActionListener(this));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        buttonPanel.add(cancelButton);
        return buttonPanel;
    }

    private JComponent createProgressPanel() {

        // A single space, unlike empty text, gives each blank label a full line's height, so pack
        // reserves room for all three detail rows.
        detailLabelOne = new JLabel(" ");
        detailLabelTwo = new JLabel(" ");
        detailLabelThree = new JLabel(" ");
        progressBar = new JProgressBar();

        if (task == null) {
            messageLabel = new JLabel(" ");
            progressBar.setIndeterminate(true);
        } else {
            messageLabel = new JLabel(task.getLabel());
            progressBar.setMinimum(task.getMinimum());
            progressBar.setMaximum(task.getMaximum());
            progressBar.setStringPainted(true);
        }

        int[] col = {10, 300, 10};
        // The five content rows sit at 2, 4, 6, 8 and 10. They are separated by 5-pixel gaps, with
        // 15 above the bar and 10-pixel outer margins.
        int[] row = {10, 0, 10, 0, 5, 0, 5, 0, 15, 0, 10};
        HIGLayout layout = new HIGLayout(col, row);
        HIGConstraints constraints = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        // Any extra height goes to the message row.
        layout.setRowWeight(2, 1);
        JPanel progressPanel = new JPanel(layout);

        progressPanel.setBorder(new CompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createEtchedBorder()));
        progressPanel.add(messageLabel, constraints.xy(2, 2));
        progressPanel.add(detailLabelOne, constraints.xy(2, 4));
        progressPanel.add(detailLabelTwo, constraints.xy(2, 6));
        progressPanel.add(detailLabelThree, constraints.xy(2, 8));
        progressPanel.add(progressBar, constraints.xy(2, 10));

        return progressPanel;
    }

    /**
     * The flag is set before the listener runs, so isFinished returns true inside onCancel.
     */
    final void finish() {
        dispose();
        finished = true;
        // With no listener set, finish only hides the dialog and sets the flag.
        if (completionListener != null) {
            completionListener.onCancel(this);
        }
    }

    public void setCompletionListener(final CompletionListener sink) {
        completionListener = sink;
    }

    /**
     * Range and value go straight to the bar, replacing any range taken from the task at
     * construction.
     */
    public void setMinimum(final int value) {
        progressBar.setMinimum(value);
    }

    public void setMaximum(final int value) {
        progressBar.setMaximum(value);
    }

    public void setValue(final int value) {
        progressBar.setValue(value);
    }

    public void setMessage(final String text) {
        messageLabel.setText(text);
    }

    public void setDetailOne(final String text) {
        detailLabelOne.setText(text);
    }

    public void setDetailTwo(final String text) {
        detailLabelTwo.setText(text);
    }

    public void setDetailThree(final String text) {
        detailLabelThree.setText(text);
    }

    /**
     * Becomes true when finish runs and never goes back to false.
     */
    public boolean isFinished() {
        return finished;
    }
}
