/*
 * Builds the on-screen keyboard window from the default layout and types into other windows
 * through a java.awt.Robot. Each button stores its KeyboardKey under the client property
 * "KEYBOARD_KEY", which the shared size and action listeners read back. A standard key sends the
 * key codes for the current modifier mask held by the KeyboardManager. Modifier keys only toggle
 * bits there, after which updateButtons relabels the keys. The two float arguments are a button
 * size in pixels and a base font size (Keyboard passes, for example, 40 and 14).
 */
package com.ZenreNia.jvkbd;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class KeyboardDialog
		extends JDialog
{
	/**
	 * Pixel size of a key of relative size 1, used for column widths and as the reference for font
	 * scaling.
	 */
	private float buttonSize;
	private float fontSize;
	private KeyboardManager kbdManager;
	private Robot robot;
	/**
	 * Standard and modifier buttons that updateButtons relabels; hide buttons are not kept here.
	 */
	private ArrayList buttonsList = new ArrayList();
	
	public KeyboardDialog(float bs, float fs)
		throws AWTException
	{
		super();
		init(bs, fs);
	}
	public KeyboardDialog(Dialog owner, float bs, float fs)
		throws AWTException
	{
		super(owner);
		init(bs, fs);
	}
	public KeyboardDialog(Frame owner, float bs, float fs)
		throws AWTException
	{
		super(owner);
		init(bs, fs);
	}
	private void init(float bs, float fs)
		throws AWTException
	{
		buttonSize = bs;
		fontSize = fs;
		
		kbdManager = new KeyboardManager();
		// Creating the Robot can throw AWTException, which getInstance turns into a null result.
		robot = new Robot();
		
		setTitle("Jvkbd by sam");
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		
		getContentPane().add(buildKeyboardLayout());
		pack();
		// Must follow pack so that the packed size is the one recorded as the minimum.
		lockInMinSize(this);
		setLocationRelativeTo(null);
		
		// TODO: Régler ce problème (met le focus sur le bon frame)
		this.setFocusableWindowState(false);
	}
	
	public static KeyboardDialog getInstance(Window owner, float bs, float fs)
	{
		try {
			// JDialog has owner constructors for Dialog and Frame only, so any other window, or a
			// null owner, gets an ownerless keyboard.
			if (owner instanceof Dialog) {
				return new KeyboardDialog((Dialog)owner, bs, fs);
			}
			else if (owner instanceof Frame) {
				return new KeyboardDialog((Frame)owner, bs, fs);
			}
			else {
				return new KeyboardDialog(bs, fs);
			}
		}
		catch (AWTException e) {
			System.err.println(e);
			return null;
		}
	}
	
	private static void lockInMinSize(final Container frame)
	{
		// Records the packed size; each later resize is pushed back up per axis, e.g. packed
		// 600x200 shrunk to 500x250 becomes 600x250.
		final int origX = frame.getSize().width;
		final int origY = frame.getSize().height;
		frame.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent event) {
				frame.setSize((frame.getWidth() < origX) ? (origX) : (frame.getWidth()), ((frame.getHeight() < origY) ? (origY) : (frame.getHeight())));
			}
		});
	}
	
	private ComponentAdapter sizeListener = new ComponentAdapter()
	{
		public void componentResized(ComponentEvent e) {
			JComponent cmp = (JComponent)e.getSource();
			KeyboardKey key = (KeyboardKey)cmp.getClientProperty("KEYBOARD_KEY");
			// Font scale is the smaller of the width and height ratios to the designed key size:
			// with buttonSize 40, a 1.5-wide key resized to 90x40 gives xr 1.5 and yr 1.0, so font
			// 14 stays 14.
			float xr = cmp.getSize().width / (buttonSize * key.getSize());
			float yr = cmp.getSize().height / buttonSize;
			cmp.setFont(cmp.getFont().deriveFont(fontSize * Math.min(xr, yr)));
		}
	};
	
	private ActionListener buttonListener = new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			JComponent cmp = (JComponent)ae.getSource();
			KeyboardKey key = (KeyboardKey)cmp.getClientProperty("KEYBOARD_KEY");
			
			int oldMod = kbdManager.getModifiers();
			
			switch (key.getType())
			{
				case KeyboardLayout.STANDARD:
					// Exact-mask lookup; a key with no entry for this mask yields an empty array
					// and types nothing, but one-click modifiers are still cleared below.
					int[] keyEvents = key.getKeyEvents(kbdManager.getModifiers());
					int pressed = 0;
					try {
						for (; pressed<keyEvents.length; pressed++)
							robot.keyPress(keyEvents[pressed]);
					}
					catch (Exception e) {
						System.err.println(e);
					}
					finally {
						// Releases only the keys actually pressed, in reverse order, so a failure
						// partway never leaves a key held; an AltGr sequence Ctrl, Alt, key is
						// released as key, Alt, Ctrl.
						for (int i=pressed-1; i>=0; i--)
							robot.keyRelease(keyEvents[i]);
					}
					// One-click modifiers last for a single keystroke; permanent ones stay until
					// toggled again.
					kbdManager.resetOneClickModifiers();
					break;
				
				case KeyboardLayout.ONE_CLICK:
					kbdManager.toggleOneClickModifier(key.getModifier());
					break;
				
				case KeyboardLayout.PERMANENT:
					kbdManager.togglePermanentModifier(key.getModifier());
					break;
			}
			if (kbdManager.getModifiers() != oldMod) {
				updateButtons();
			}
		}
	};
	
	private void updateButtons()
	{
		for (int i=0; i<buttonsList.size(); i++) {
			AbstractButton button = (AbstractButton)buttonsList.get(i);
			KeyboardKey key = (KeyboardKey) button.getClientProperty("KEYBOARD_KEY");
			
			if (key.getType() == KeyboardLayout.ONE_CLICK) {
				int mod = key.getModifier();
				// The mod != 0 test keeps a modifier key with no recognised modifier code from
				// always showing as selected, since x & 0 == 0.
				button.setSelected((kbdManager.getOneClickModifiers() & mod) == mod && mod !=0 );
				button.setText(key.getKeyString());
			}
			else if (key.getType() == KeyboardLayout.PERMANENT) {
				int mod = key.getModifier();
				button.setSelected((kbdManager.getPermanentModifiers() & mod) == mod && mod !=0 );
				button.setText(key.getKeyString());
			}
			else {
				// Standard keys show the label for the combined mask, or an empty label if the key
				// defines none for it.
				button.setText(key.getKeyString(kbdManager.getModifiers()));
			}
		}
	}
	
	private JComponent buildKeyboardLayout()
	{
		KeyboardLayout layout = KeyboardLayout.getDefaultLayout();
		
		JPanel panel = new JPanel(new GridLayout(0, 1));
		
		ArrayList rows = layout.getRows();
		for (int i=0; i<rows.size(); i++)
		{
			ArrayList columns = (ArrayList)rows.get(i);
			panel.add(buildRow(columns));
		}
		
		return panel;
	}
	
	private JPanel buildRow(ArrayList columns)
	{
		int[] w = new int[columns.size()];
		// Each column is the key's relative size times buttonSize, rounded: with 40, a 1.5 key
		// gets 60 pixels; the single row is buttonSize high.
		int[] h = { Math.round(buttonSize) };
		for (int i=0; i<columns.size(); i++)
		{
			KeyboardKey key = (KeyboardKey)columns.get(i);
			w[i] = Math.round(buttonSize * key.getSize());
		}
		
		HIGLayout l = new HIGLayout(w, h);
		HIGConstraints c = new HIGConstraints();
		l.setRowWeight(1, 1);
		JPanel panel = new JPanel(l);
		
		for (int i=0; i<columns.size(); i++)
		{
			KeyboardKey key = (KeyboardKey)columns.get(i);
			
			// Columns are 1-based; weights of 1000 times the size share extra width in proportion
			// to key size, e.g. 1.5 gets 1500.
			l.setColumnWeight(i+1, Math.round(1000.0f * key.getSize()));
			
			// Keys of other types, such as NOP, keep their column width with no component, leaving
			// a gap.
			if (key.getType() == KeyboardLayout.STANDARD) {
				JButton button = getStandardButton(key);
				buttonsList.add(button);
				panel.add(button, c.xy(i+1, 1));
			}
			else if (key.getType() == KeyboardLayout.ONE_CLICK || key.getType() == KeyboardLayout.PERMANENT) {
				JToggleButton button = getOneClickButton(key);
				buttonsList.add(button);
				panel.add(button, c.xy(i+1, 1));
			}
			if (key.getType() == KeyboardLayout.HIDE) {
				panel.add(getHideButton(key), c.xy(i+1, 1));
			}
		}
		
		return panel;
	}
	
	private JButton getStandardButton(KeyboardKey key)
	{
		JButton button = new JButton(key.getKeyString(0));
		button.putClientProperty("KEYBOARD_KEY", key);
		button.addActionListener(buttonListener);
		button.addComponentListener(sizeListener);
		button.setFont(button.getFont().deriveFont(fontSize));
		button.setMargin(new Insets(0, 0, 0, 0));
		return button;
	}
	
	private JToggleButton getOneClickButton(KeyboardKey key)
	{
		JToggleButton button = new JToggleButton(key.getKeyString(0));
		button.putClientProperty("KEYBOARD_KEY", key);
		button.addActionListener(buttonListener);
		button.addComponentListener(sizeListener);
		button.setFont(button.getFont().deriveFont(fontSize));
		button.setMargin(new Insets(0, 0, 0, 0));
		return button;
	}
	
	/**
	 * Hide buttons get no buttonListener, so they never send keystrokes and only hide the dialog.
	 */
	private JButton getHideButton(KeyboardKey key)
	{
		JButton button = new JButton(key.getKeyString(0));
		button.putClientProperty("KEYBOARD_KEY", key);
		button.setForeground(Color.RED);
		button.addComponentListener(sizeListener);
		button.setFont(button.getFont().deriveFont(fontSize));
		button.setMargin(new Insets(0, 0, 0, 0));
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		return button;
	}
}
