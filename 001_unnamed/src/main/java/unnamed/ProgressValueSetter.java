/*
 * Posted to the event thread by DirUpdateDialog.onProgress to put the latest byte count into the
 * progress bar.
 */
package unnamed;

class ProgressValueSetter implements Runnable {
    final int value;
    final DirUpdateDialog owner;

    ProgressValueSetter(DirUpdateDialog owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        this.owner.progressBar.setValue(this.value);
    }
}
