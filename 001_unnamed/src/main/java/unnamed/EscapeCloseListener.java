/*
 * Key listener that disposes its window when Escape is pressed and consumes that event so no later
 * handler sees it; every other key passes through untouched.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Close a window on ESCAPE key
 *
 */
public class EscapeCloseListener extends KeyAdapter
{

    private Window window;

    public EscapeCloseListener(Window window)
    {
        this.window = window;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
            case KeyEvent.VK_ESCAPE:
                window.dispose();
                e.consume();
                break;
        }
    }
}
