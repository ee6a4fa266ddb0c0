/*
 * Runs the attribute-driven print path on its own thread. It prints the controller's job with the
 * shared static attribute set, then records 2 in the controller's status on success, or logs any
 * exception and records 3.
 */
package unnamed;

///////////////////////////////////////////////////////////////////////////////
class AttributePrintThread extends Thread {

    final PrintController controller;

    ///////////////////////////////////////////////////////////////////////////////
    AttributePrintThread(PrintController controller) {
        super();
        this.controller = controller;
    }

    ///////////////////////////////////////////////////////////////////////////////
    @Override
    public void run() {
        try {
            controller.printerJob.print(PrintController.attributes);
            controller.status = 2; // Complete
        } catch (Exception ex) {
            PrintController.LOG.warn("", ex);
            controller.status = 3; // Error
        }
    }
}
