/*
 * Posted to the event thread by DirUpdateDialog.onStarted to set the progress bar's range to 0
 * through the download's content length.
 */
package unnamed;

class ProgressMaxSetter implements Runnable {
    final int maximum;
    final DirUpdateDialog owner;

    ProgressMaxSetter(DirUpdateDialog owner, int maximum) {
        this.owner = owner;
        this.maximum = maximum;
    }

    @Override
    public void run() {
        this.owner.progressBar.setMinimum(0);
        this.owner.progressBar.setMaximum(this.maximum);
    }
}
