/*
 * A password field that registers itself as its own mouse listener in every constructor, so that a
 * click on it calls VirtualKeyboardHelper.showVirtualKeyboardIfEnabled.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class KeyboardPasswordField extends JPasswordField implements MouseListener {

	public KeyboardPasswordField() {
		super();
		addMouseListener(this);
	}

	public KeyboardPasswordField(final int columns) {
		super(columns);
		addMouseListener(this);
	}

	public KeyboardPasswordField(final String text) {
		super(text);
		addMouseListener(this);
	}

	public KeyboardPasswordField(final String text, final int columns) {
		super(text, columns);
		addMouseListener(this);
	}

	public KeyboardPasswordField(final Document doc, final String text,
			final int columns) {
		super(doc, text, columns);
		addMouseListener(this);
	}

	public void mouseClicked(MouseEvent e) {
		// A click on a disabled or read-only field does not make the call.
		if (isEnabled() && isEditable()) {
			VirtualKeyboardHelper.showVirtualKeyboardIfEnabled();
		}
	}

	/**
	 * This method and the three after it are required by MouseListener and do nothing.
	 */
	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
