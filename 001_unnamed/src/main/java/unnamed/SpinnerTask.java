package unnamed;

import java.util.TimerTask;

/**
 *  Timer task that advances the indicator to its next frame.
 */

class SpinnerTask extends TimerTask {
    
    final BusyIndicator target;
    
    SpinnerTask(BusyIndicator host) {
        target = host;
    }
    
    @Override
    public void run() {
        // Runs on the java.util.Timer thread, outside the Swing event thread.
        target.advanceFrame();
    }
}
