/*
 * Window showing a memory monitor panel, with a garbage-collect button and a close button. The
 * panel is built with the given delay, 1000 by default. MemoryMonitorWindowListener starts, pauses
 * and resumes the panel's monitor thread as the window is activated, closed, iconified or
 * restored.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MemoryMonitorFrame extends JFrame {

    /**
     * Reached by the close action and the window listener to get at the monitor thread.
     */
    protected MonitorPanel memoryPanel;

    public MemoryMonitorFrame() {
        this(1000L);
    }

    public MemoryMonitorFrame(long delay) {
        super(Messages2.get("MemoryMonitorPanel.Title"));
        setIconImage(Dialogs.loadImage("resource/icons/icone16.png"));

        memoryPanel = new MonitorPanel(delay);
        this.getContentPane().add(memoryPanel);

        memoryPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("MemoryMonitorPanel.BorderTitle")));

        JPanel panelSouth = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        JButton but = new JButton(new MemoryMonitorGcAction(this));
        but.setText(Messages2.get("MemoryMonitorPanel.CollectButton"));
        panelSouth.add(but);

        JButton but2 = new JButton(new MemoryMonitorCloseAction(this));
        but2.setText(Messages2.get("MemoryMonitorPanel.CloseButton"));
        panelSouth.add(but2);

        getContentPane().add("South", panelSouth);
        pack();
        addWindowListener(new MemoryMonitorWindowListener(this));
    }
}
