/*
 * Empties the owner panel on the event queue, ahead of the loader's later add tasks.
 */
package unnamed;

class ClearPanelTask implements Runnable {

    final ThumbLoaderThread loader;

    ClearPanelTask(ThumbLoaderThread ltLoaderThread) {
        this.loader = ltLoaderThread;
    }

    @Override
    public void run() {
        loader.owner.removeAll();
    }
}
