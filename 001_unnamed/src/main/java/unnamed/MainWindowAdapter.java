package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Quits the application when the main window is closing.
 */
public class MainWindowAdapter extends WindowAdapter {

    @Override
    public void windowActivated(WindowEvent event) {
    }

    /**
     * The main frame uses DO_NOTHING_ON_CLOSE, so closing it goes only through quitApplication().
     */
    @Override
    public void windowClosing(WindowEvent event) {
        QuitAction.quitApplication();
    }

    @Override
    public void windowClosed(WindowEvent event) {
    }
}
