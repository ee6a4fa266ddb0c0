/*
 * Demo that opens two windows, each holding a JVkbdField and a button that shows a modal message
 * dialog containing another JVkbdField, with key presses in the window's field logged to standard
 * error.
 */
package com.ZenreNia.jvkbd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Main {
	private static void createEditor(final int x, final int y, final int w, final int h) {
		// invokeLater builds the frame on the Swing event dispatch thread; main returns right
		// after scheduling both frames.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final JFrame frame = new JFrame("Virtual Keyboard Main");   
				// Both frames use EXIT_ON_CLOSE, so closing either one ends the whole program.
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 

				JButton button = new JButton("open modal dialog");
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// A new JVkbdField is created on every click.
						JOptionPane.showMessageDialog(frame,
								new JVkbdField(15),
								"Modal Dialog",
								JOptionPane.INFORMATION_MESSAGE);
					}
				});

				// Create the component
				final JVkbdField textfield = new JVkbdField(15);
				textfield.addKeyListener(new KeyAdapter(){
					public void keyPressed(KeyEvent e) {
						System.err.println("keychar :  "+e.getKeyChar()+ " - keycode : "+e.getKeyCode());
					}
				});
				JPanel contentPanel = new JPanel();
				contentPanel.add(textfield);
				contentPanel.add(button);

				frame.setContentPane(contentPanel);
				frame.setBounds(x, y, w, h);
				frame.setVisible(true);
			}
		});
	}

	public static void main(String[] args) {
		// Offsets of 100 pixels keep the second window from fully covering the first.
		Main.createEditor(100, 100, 200, 200);
		Main.createEditor(200, 200, 200, 200);

	}

}
