/*
 * Turns key presses on the image canvas into editor actions, each applied to the canvas's editor
 * context. Escape toggles the loupe with no modifier needed. The other shortcuts fire only while
 * Ctrl or Cmd is held, and they are matched by the typed character rather than the key code. A
 * handled event is consumed so later listeners don't act on it.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CanvasKeyHandler extends KeyAdapter 
{
	private static final Logger log = LoggerFactory.getLogger(CanvasKeyHandler.class);
	
	private ImageCanvas canvas;
	
	public CanvasKeyHandler(ImageCanvas canvas)
	{
		this.canvas = canvas;
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) 
	{
		// Escape is checked by key code before the modifier test and returns at once, so nothing
		// below runs for it.
		switch(e.getKeyCode())
		{
			case KeyEvent.VK_ESCAPE:
			{
				LoupeAction.toggleLoupe(canvas.getContext());
				e.consume();
				return;
			}
		}
		
		if(e.isControlDown() || e.isMetaDown()) // Ctrl/Cmd shortcuts
		{
			// Matching on getKeyChar ties a shortcut to the character the keyboard layout
			// produces; for example '+' may need Shift on some layouts.
			switch(e.getKeyChar())
			{
				case '0':
				{
					SetModeOneAction.apply(canvas.getContext());
					e.consume();
					break;
				}
				case '1':
				{
					SetModeTwoAction.apply(canvas.getContext());
					e.consume();
					break;
				}
				case '2':
				{
					ResetModeAction.apply(canvas.getContext());
					e.consume();
					break;
				}
				case '+':
				{
					ResetViewAction.apply(canvas.getContext());
					e.consume();
					break;
				}
				case '-':
				{
					FitViewAction.apply(canvas.getContext());
					e.consume();
					break;
				}
				case ' ':
				{
					ActualSizeAction.apply(canvas.getContext());
					e.consume();
					break;
				}
				case KeyEvent.VK_ENTER:
				{
					ShowPanelAction.showPanel(canvas.getContext());
					e.consume();
					break;
				}
			}
		}
	}

	public void keyReleased(KeyEvent e) {
	}

}
