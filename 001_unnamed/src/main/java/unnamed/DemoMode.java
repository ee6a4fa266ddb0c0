package unnamed;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Demo mode: the title suffix, the PDF watermark and the print lock. The program holds no licence
 * check, so demo mode stays on and the registration dialog unlocks nothing.
 */
public class DemoMode {

    private static final boolean demo = true;

    public static boolean isDemo() {
        return demo;
    }

    /**
     * The registration dialog: it tells the user that this copy runs in demo mode.
     */
    public DemoMode(Frame owner) {
        JOptionPane.showMessageDialog(owner, Messages2.get("DemoMode.Message"), Messages2.get("DemoMode.Title"),
                JOptionPane.INFORMATION_MESSAGE);
    }
}
