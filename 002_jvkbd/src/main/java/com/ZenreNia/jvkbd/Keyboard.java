package com.ZenreNia.jvkbd;

import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Static holder of the single keyboard dialog. The show methods choose a key size, then schedule
 * display on the event thread.
 */
public class Keyboard
{
	public static KeyboardDialog keyboard = null;
	
	private static float width;
	private static float height;
	
	private static float shownWidth;
	private static float shownHeight;
	
	private Keyboard() {}
	
	public static void showBigKeyboard()
	{
		// Width and height are passed as the button size and the font size, e.g. 40 and 14 for the
		// normal keyboard.
		width = 60.0f;
		height = 21.0f;
		show();
	}
	
	public static void showKeyboard()
	{
		width = 40.0f;
		height = 14.0f;
		show();
	}
	
	public static void showSmallKeyboard()
	{
		width = 30.0f;
		height = 11.0f;
		show();
	}
	
	private static synchronized void createKeyboard(Window owner)
	{
		System.err.println("Create Keyboard");
		keyboard = KeyboardDialog.getInstance(owner, width, height);
		shownWidth = width;
		shownHeight = height;
		if (keyboard != null) {
			keyboard.toFront();
			keyboard.setVisible(true);
			timer.start();
		}
	}
	
	/**
	 * The dialog is rebuilt under the new owner or key size, keeping its previous bounds (only its
	 * location when the key size changed) so it does not jump back to the screen centre.
	 */
	private static synchronized void recreateKeyboard(Window owner)
	{
		if (keyboard != null) {
			System.err.println("New Keyboard owner");
			Rectangle rec = keyboard.getBounds();
			boolean sameSize = width == shownWidth && height == shownHeight;
			keyboard.dispose();
			keyboard = KeyboardDialog.getInstance(owner, width, height);
			shownWidth = width;
			shownHeight = height;
			if (keyboard != null) {
				keyboard.toFront();
				if (sameSize) {
					keyboard.setBounds(rec);
				}
				else {
					keyboard.setLocation(rec.getLocation());
				}
				keyboard.setVisible(true);
			}
		}
	}
	
	public static void show()
	{
		// The active window is read on the event thread. A keyboard owned by another window is
		// recreated rather than reused.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				//TODO: Gestion des positions par rapport à l'objet appelant
				//TODO: Détecter et bloquer interaction avec les autres window, sauf celle qui a appelé le clavier
				KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
				Window window = kfm.getActiveWindow();
				if (keyboard == null) {
					// New keyboard
					createKeyboard(window);
				}
				else {
					if (keyboard.getOwner() == window && width == shownWidth && height == shownHeight) {
						// Same owner
						System.err.println("Set keyboard visible");
						keyboard.setVisible(true);
					}
					else {
						// New Keyboard owner
						recreateKeyboard(window);
					}
				}
			}
		});
	}
	
	/**
	 * Polls every 500 ms and hides the keyboard once its owner is no longer the active window. It
	 * is started only on first creation, but it repeats and reads the static field, so it also
	 * covers recreated dialogs.
	 */
	private static Timer timer = new Timer(500, new ActionListener()
	{
		public void actionPerformed(ActionEvent e) {
			if (keyboard != null && keyboard.isVisible()) {
				KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
				Window window = kfm.getActiveWindow();
				if (keyboard.getOwner() != window) {
					keyboard.setVisible(false);
				}
			}
		}
	});
}
