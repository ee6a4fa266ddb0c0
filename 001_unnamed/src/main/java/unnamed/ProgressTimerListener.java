/*
 * Polled by the progress timer every 150 ms. While state is 0 it copies importedCount into the bar
 * and its text, e.g. "3 / 7". At 5 it stops the timer and disposes the dialog, ending the modal
 * wait. Other values are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressTimerListener implements ActionListener {

    final ImagePanel panel;

    ProgressTimerListener(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        switch (panel.state) {
            case 0:
                panel.progressBar.setValue(panel.importedCount);
                panel.progressBar.setString(panel.importedCount + " / " + panel.progressBar.getMaximum());
                break;
            case 5:
                panel.progressTimer.stop();
                panel.progressDialog.dispose();
                break;
        }
    }
}
