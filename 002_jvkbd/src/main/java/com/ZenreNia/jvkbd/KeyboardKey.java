/*
 * Describes one key: its relative width, its type, and a map from a modifier mask to the key codes
 * to send and the label to show. Lookups match the mask exactly with no fallback, so a key defined
 * for NONE and SHIFT returns an empty array and an empty label under SHIFT|CONTROL. A later add
 * with the same mask replaces the earlier entry.
 */
package com.ZenreNia.jvkbd;

import java.awt.event.KeyEvent;
import java.util.HashMap;

public class KeyboardKey
{
	private float size;
	private int type;
	private HashMap map;
	
	private class KeyEntry
	{
		private int[] keyEvents;
		private String keyStr;
		
		public KeyEntry(int[] keyEvents, String keyStr) {
			this.keyEvents = keyEvents;
			this.keyStr = keyStr;
		}
		
		public KeyEntry(int keyEvent, String keyStr) {
			this.keyEvents = new int[1];
			this.keyEvents[0] = keyEvent;
			this.keyStr = keyStr;
		}
		
		public int[] getKeyEvents() {
			return keyEvents;
		}
		
		public String getKeyString() {
			return keyStr;
		}
	}
	
	public KeyboardKey(float size, int type)
	{
		this.size = size;
		this.type = type;
		map = new HashMap();
	}
	
	/**
	 * Taille du bouton
	 * @return
	 */
	public float getSize() {
		return size;
	}
	
	/**
	 * Type du bouton
	 * @return int
	 */
	
	public int getType() {
		return type;
	}
	
	/**
	 * For modifier keys, the flag is derived from the first key code of the unmodified entry; any
	 * other code, or no entry, gives NONE.
	 */
	public int getModifier()
	{
		return getModifier(KeyboardLayout.NONE);
	}
	public int getModifier(int modifiers)
	{
		KeyEntry keyEntry = (KeyEntry)map.get(new Integer(modifiers));
		if (keyEntry != null) {
			int keyEvent = keyEntry.getKeyEvents()[0];
			switch (keyEvent)
			{
				case KeyEvent.VK_SHIFT:
					return KeyboardLayout.SHIFT;
				
				case KeyEvent.VK_CONTROL:
					return KeyboardLayout.CONTROL;
				
				case KeyEvent.VK_ALT:
					return KeyboardLayout.ALT;
				
				case KeyEvent.VK_ALT_GRAPH:
					return KeyboardLayout.ALTGR;
			}
		}
		return KeyboardLayout.NONE;
	}
	
	public void add(int modifiers, int[] keyEvents, String keyStr)
	{
		map.put(new Integer(modifiers), new KeyEntry(keyEvents, keyStr));
	}
	
	public void add(int modifiers, int keyEvent, String keyStr) {
		map.put(new Integer(modifiers), new KeyEntry(keyEvent, keyStr));
	}
	
	/**
	 * Builds the sequence by putting the modifier keys before the key, e.g. SHIFT with a letter
	 * gives Shift then the letter, and ALTGR becomes Ctrl, Alt, key. Masks not listed, such as
	 * ALT|SHIFT, are silently ignored.
	 */
	public void addWithModifier(int modifiers, int keyEvent, String keyStr)
	{
		switch (modifiers) {
			case KeyboardLayout.NONE:
				map.put(new Integer(modifiers), new KeyEntry(new int[]{keyEvent}, keyStr));
				break;
			
			case KeyboardLayout.SHIFT:
				map.put(new Integer(modifiers), new KeyEntry(new int[]{KeyEvent.VK_SHIFT, keyEvent}, keyStr));
				break;
			
			case KeyboardLayout.CONTROL:
				map.put(new Integer(modifiers), new KeyEntry(new int[]{KeyEvent.VK_CONTROL, keyEvent}, keyStr));
				break;
			
			case (KeyboardLayout.CONTROL | KeyboardLayout.SHIFT):
				map.put(new Integer(modifiers), new KeyEntry(new int[]{KeyEvent.VK_SHIFT, KeyEvent.VK_CONTROL, keyEvent}, keyStr));
				break;
			
			case KeyboardLayout.ALT:
				map.put(new Integer(modifiers), new KeyEntry(new int[]{KeyEvent.VK_ALT, keyEvent}, keyStr));
				break;
			
			case KeyboardLayout.ALTGR:
				map.put(new Integer(modifiers), new KeyEntry(new int[]{KeyEvent.VK_CONTROL, KeyEvent.VK_ALT, keyEvent}, keyStr));
				break;
		}
	}
	
	public int[] getKeyEvents()
	{
		return getKeyEvents(KeyboardLayout.NONE);
	}
	public int[] getKeyEvents(int modifiers)
	{
		KeyEntry keyEntry = (KeyEntry)map.get(new Integer(modifiers));
		// A missing entry gives an empty array, which the dialog's press loop treats as nothing to
		// type.
		if (keyEntry == null) {
			return new int[0];
		}
		return keyEntry.getKeyEvents();
	}
	
	/**
	 * Touche en fonction des modifiers
	 * @return
	 */
	public String getKeyString()
	{
		return getKeyString(KeyboardLayout.NONE);
	}
	public String getKeyString(int modifiers)
	{
		KeyEntry keyEntry = (KeyEntry)map.get(new Integer(modifiers));
		// Likewise a missing label is the empty string, so buttons show blank text.
		if (keyEntry == null) {
			return "";
		}
		return keyEntry.getKeyString();
	}
	/**
	 * Unlike the getters above, returns null when the mask has no entry.
	 */
	public KeyEntry getKeyEntry(int modifiers) {
		return (KeyEntry)map.get(new Integer(modifiers));
	}
}
