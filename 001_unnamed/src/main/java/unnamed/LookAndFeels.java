/*
 * Reads the class names of Swing's installed look and feels once, when the class loads, and
 * switches to a chosen one.
 */
package unnamed;

import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The installed look and feels; the chosen one is kept under "LookAndFeel".
 */
public class LookAndFeels {
    private static final Logger logger = LoggerFactory.getLogger(LookAndFeels.class);

    /**
     * Same order as UIManager.getInstalledLookAndFeels, filled by the static block.
     */
    public static final String[] classNames;

    static {
        UIManager.LookAndFeelInfo[] infos = UIManager.getInstalledLookAndFeels();
        classNames = new String[infos.length];
        for (int i = 0; i < infos.length; i++) {
            classNames[i] = infos[i].getClassName();
        }
    }

    public static void setLookAndFeel(String className) {
        try {
            UIManager.setLookAndFeel(className);
            // Reached only after a successful switch, so a class name that fails is logged and
            // never stored.
            Preferences.setString("LookAndFeel", className);
        } catch (Exception e) {
            logger.warn(className, e);
        }
    }
}
