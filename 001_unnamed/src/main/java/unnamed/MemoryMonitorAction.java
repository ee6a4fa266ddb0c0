package unnamed;

import java.awt.event.ActionEvent;

/**
 * Action to show the memory monitor.
 */
public class MemoryMonitorAction extends ResourceAction {

    /** Creates new MemoryMonitorAction */
    public MemoryMonitorAction() {
        super("MemoryMonitor");
    }

    public void actionPerformed(ActionEvent e) {
        // Each invocation opens a new monitor frame; earlier frames are not reused.
        MemoryMonitorFrame monitor = new MemoryMonitorFrame();

        monitor.setVisible(true);
    }
}
