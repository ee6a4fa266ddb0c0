/*
 * Button action whose only step is System.gc, which requests a JVM garbage collection but does not
 * force one.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Garbage collection action for the memory monitor.
 */
public class MemoryMonitorGcAction extends AbstractAction {

    final MemoryMonitorFrame frame;

    protected MemoryMonitorGcAction(MemoryMonitorFrame frame) {
        super();
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent evt) {
        System.gc();
    }
}
