/*
 * A text field that registers itself as its own mouse listener in every constructor, so that a
 * click on it calls VirtualKeyboardHelper.showVirtualKeyboardIfEnabled.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class KeyboardTextField extends JTextField implements MouseListener {

	public KeyboardTextField() {
		super();
		addMouseListener(this);
	}

	public KeyboardTextField(final int columns) {
		super(columns);
		addMouseListener(this);
	}

	public KeyboardTextField(final String text) {
		super(text);
		addMouseListener(this);
	}

	public KeyboardTextField(final String text, final int columns) {
		super(text, columns);
		addMouseListener(this);
	}

	public KeyboardTextField(final Document doc, final String text, final int columns) {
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
