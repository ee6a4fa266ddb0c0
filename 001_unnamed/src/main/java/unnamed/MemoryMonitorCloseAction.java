/*
 * Close button action that pauses the memory panel's monitor thread and then disposes the frame,
 * so sampling stops once the frame is gone.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MemoryMonitorCloseAction extends AbstractAction {

    final MemoryMonitorFrame frame;

    protected MemoryMonitorCloseAction(MemoryMonitorFrame frame) {
        super();
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent evt) {
        frame.memoryPanel.getTimer().pause();
        frame.dispose();
    }
}
