/*
 * Ties the memory monitor thread to window state. The first activation starts the thread, later
 * activations and de-iconifying resume it, and closing or iconifying pauses it.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MemoryMonitorWindowListener extends WindowAdapter {

    final MemoryMonitorFrame frame;

    MemoryMonitorWindowListener(MemoryMonitorFrame frame) {
        super();
        this.frame = frame;
    }

    public void windowActivated(WindowEvent evt) {
        MemoryMonitorThread timer = frame.memoryPanel.getTimer();
        // A thread can be started only once, so later activations unpause it instead.
        if (!timer.isAlive()) {
            timer.start();
        } else {
            timer.unpause();
        }
    }

    public void windowClosing(WindowEvent evt) {
        frame.memoryPanel.getTimer().pause();
    }

    public void windowDeiconified(WindowEvent evt) {
        frame.memoryPanel.getTimer().unpause();
    }

    public void windowIconified(WindowEvent evt) {
        frame.memoryPanel.getTimer().pause();
    }
}
