/*
 * Disposes the window given at construction when Escape is pressed and consumes that key event;
 * every other key is ignored.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class EscapeToCloseListener
    extends KeyAdapter
{
    private Window window;

    public EscapeToCloseListener(Window windows)
    {
        this.window = windows;
    }

    /** Closes the window when the Escape key is pressed.
     */
    @Override
    public void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            window.dispose();
            e.consume();
        }
    }
}
