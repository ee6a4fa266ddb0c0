/*
 * Text field that opens the on-screen keyboard at its middle size when clicked; every constructor
 * registers the field as its own mouse listener, so only mouse clicks bring the keyboard up, not
 * focus arriving by keyboard.
 */
package com.ZenreNia.jvkbd;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class JVkbdField
		extends JTextField
		implements MouseListener
{
	public JVkbdField() {
		super();
		this.addMouseListener(this);
	}
	public JVkbdField(int columns)
	{
		super(columns);
		this.addMouseListener(this);
	}
	public JVkbdField(String text)
	{
		super(text);
		this.addMouseListener(this);
	}
	public JVkbdField(String text, int columns)
	{
		super(text, columns);
		this.addMouseListener(this);
	}
	public JVkbdField(Document doc, String text, int columns)
	{
		super(doc, text, columns);
		this.addMouseListener(this);
	}
	
	public void mouseClicked(MouseEvent e)
	{
		// Disabled or read-only fields ignore the click.
		if (this.isEnabled() && this.isEditable()) {
			Keyboard.showKeyboard();
		}
	}
	
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
}
