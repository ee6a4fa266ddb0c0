/*
 * Samples the JVM's free and total memory every delayMillis and feeds each sample to the listed
 * components. Each list entry must be a Component that also implements SampleListener; it receives
 * addSample and then repaint. The thread runs at minimum priority and loops for its whole life,
 * and pause and unpause hold and release it through this object's monitor.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

public class MemoryMonitorThread extends Thread {

    protected Runtime runtime = Runtime.getRuntime();
    protected List components;
    protected volatile boolean paused;
    protected long delayMillis;

    public MemoryMonitorThread(long delayMillis, List components) {
        this.delayMillis = delayMillis;
        this.components = components;
        this.setPriority(Thread.MIN_PRIORITY);
    }

    @Override
    public void run() {
        // The loop never exits; an interrupt only ends the current sleep early, and the exception
        // is discarded.
        while (true) {
            long free = runtime.freeMemory();
            long total = runtime.totalMemory();
            Iterator iter = components.iterator();
            while (iter.hasNext()) {
                Component component = (Component) iter.next();
                ((SampleListener) component).addSample(total, free);
                component.repaint();
            }
            try {
                sleep(delayMillis);
                // The pause flag is checked only after sleeping, so one more sample can be
                // delivered after pause is called.
                if (paused) {
                    synchronized (this) {
                        while (paused) {
                            wait();
                        }
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public void pause() {
        if (!paused) {
            paused = true;
        }
    }

    /**
     * Must be synchronized because notify requires holding the monitor that run waits on.
     */
    public synchronized void unpause() {
        if (paused) {
            paused = false;
            notify();
        }
    }
}
