package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * This adapter processes key events in the preview window. Pressing ESCAPE closes the window. Pressing
 * CURSOR_LEFT/CURSOR_UP steps to the previous page. Pressing CURSOR_RIGHT/CURSOR_DOWN steps to the next page.
 */
public class DialogKeyAdapter extends KeyAdapter {

    private PrintPreviewWindow dialog;

    /**
     * Creates a new instance.
     *
     * @param dialog the dialog
     */
    public DialogKeyAdapter(PrintPreviewWindow dialog) {
        this.dialog = dialog;
    }

    /**
     * Processes the key event.
     *
     * @param event the key event
     */
    @Override
    public void keyPressed(KeyEvent event) {

        switch (event.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                // Escape closes the preview window.
                dialog.dispose();
                event.consume();
                break;
            case KeyEvent.VK_UP:
            case KeyEvent.VK_LEFT:
                dialog.previousPage();
                break;
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
                dialog.stepForward();
               break;
        }

        // Every key press is consumed, including unhandled ones, so later key listeners never see
        // them.
        event.consume();
    }
}
