/*
 * Thread whose run method carries out one synchronous ModelUpdater update.
 */
package unnamed;

class ModelUpdateThread extends Thread {

    final ModelUpdater updater;

    ModelUpdateThread(ModelUpdater updater) {
        super();
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.performUpdate();
    }

}
