/*
 * Handles the Cancel button of the printing dialog. It cancels the controller's printer job, then
 * calls close, which clears the Document3 cache, stops the progress timer and disposes the modal
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

///////////////////////////////////////////////////////////////////////////////
class CancelListener9 implements ActionListener {

    final PrintController controller;

    ///////////////////////////////////////////////////////////////////////////////
    CancelListener9(PrintController controller) {
        this.controller = controller;
    }

    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.printerJob.cancel();
        controller.close();
    }
}
