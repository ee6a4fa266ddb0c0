/*
 * Runs the native-dialog print path on its own thread. It prints the job through its pageable
 * without attributes, then sets the controller's status to 2 on success, or logs the exception and
 * sets 3.
 */
package unnamed;

///////////////////////////////////////////////////////////////////////////////
class NativePrintThread extends Thread {

    final PrintController controller;

    ///////////////////////////////////////////////////////////////////////////////
    NativePrintThread(PrintController controller) {
        super();
        this.controller = controller;
    }

    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void run() {
        try {
            controller.printerJob.print();
            controller.status = 2; // Complete
        } catch (Exception ex) {
            PrintController.LOG.warn("", ex);
            controller.status = 3; // Error
        }
    }
}
