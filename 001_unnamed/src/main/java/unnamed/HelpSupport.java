package unnamed;

import java.net.URI;

import javax.help.HelpBroker;
import javax.help.HelpSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives the help broker of the help set help/help.hs of the locale's resource directory.
 */
public class HelpSupport {

    private static final Logger logger = LoggerFactory.getLogger(HelpSupport.class);
    private static HelpBroker broker;

    /**
     * The broker is made on first use; null when the help set cannot be loaded.
     */
    public static HelpBroker getBroker() {
        if (broker == null) {
            URI uri = Preferences.getResourceUri("help/help.hs");
            if (uri != null) {
                try {
                    broker = new HelpSet(HelpSupport.class.getClassLoader(), uri.toURL()).createHelpBroker();
                } catch (Exception e) {
                    logger.warn(uri.toString(), e);
                }
            }
        }
        return broker;
    }
}
