/*
 * Registry of named keyboard layouts plus the builder they are described with. A layout is filled
 * by the add overloads, which append keys to the current row, and by nextRow, which moves that row
 * into rows and starts a new one. Keys added after the last nextRow never appear in getRows. The
 * registry is filled once in a static initializer, and getDefaultLayout always returns the entry
 * for "fr".
 */
package com.ZenreNia.jvkbd;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyboardLayout
{
	/**
	 * Must be declared before the static block below, which fills it, since static initializers
	 * run in textual order.
	 */
	static private HashMap layouts = new HashMap();
	
	public static KeyboardLayout getDefaultLayout() {
		return (KeyboardLayout)layouts.get("fr");
	}
	public static KeyboardLayout getDefaultLayout(String loc) {
		// Returns null for an unregistered key.
		return (KeyboardLayout)layouts.get(loc);
	}
	
	/**
	 * Liste des lignes. (ArrayList<ArrayList<KeyboardKey>>)
	 * @return
	 */
	public ArrayList getRows() {
		return rows;
	}
	
	// Modifiers
	public static final int NONE =		0x00;
	/**
	 * Modifier masks are bit flags combined with |, e.g. CONTROL|SHIFT is 0x03; NONE is the empty
	 * mask.
	 */
	public static final int SHIFT =		0x01;
	public static final int CONTROL =	0x02;
	public static final int ALT =			0x04;
	public static final int ALTGR =		0x08;
	
	// Key type
	public static final int NOP =			0;
	/**
	 * Key types drive the dialog: STANDARD types keys, ONE_CLICK and PERMANENT toggle modifiers,
	 * HIDE hides the window, and NOP only takes space.
	 */
	public static final int STANDARD =	1;
	public static final int ONE_CLICK =	2;
	public static final int PERMANENT =	3;
	public static final int HIDE =		10;
	
	static {
		layouts.put("fr", new Keyboard_fr());
	}
	
	private ArrayList rows;
	private ArrayList columns;
	
	public KeyboardLayout()
	{
		rows = new ArrayList();
		columns = new ArrayList();
	}
	
	/**
	 * Colonnes vides uniquement (Espace entre 2 séries de boutons)
	 * @param size
	 * @param type
	 */
	public void add(float size, int type) {
		// Key with no entries; with NOP it only reserves width in its row.
		KeyboardKey key = new KeyboardKey(size, type);
		columns.add(key);
	}
	/**
	 * This family takes, for each entry, a mask followed by the exact key codes to send and the
	 * label, for sequences that addWithModifier cannot derive.
	 */
	public void add(float size, int type, int modifiers1, int[] keyEvents1, String keyStr1) {
		KeyboardKey key = new KeyboardKey(size, type);
		key.add(modifiers1, keyEvents1, keyStr1);
		columns.add(key);
	}
	public void add(float size, int type, int modifiers1, int[] keyEvent1, String keyStr1, int modifiers2, int[] keyEvents2, String keyStr2) {
		KeyboardKey key = new KeyboardKey(size, type);
		key.add(modifiers1, keyEvent1, keyStr1);
		key.add(modifiers2, keyEvents2, keyStr2);
		columns.add(key);
	}
	public void add(float size, int type, int modifiers1, int[] keyEvent1, String keyStr1, int modifiers2, int[] keyEvents2, String keyStr2, int modifiers3, int[] keyEvents3, String keyStr3) {
		KeyboardKey key = new KeyboardKey(size, type);
		key.add(modifiers1, keyEvent1, keyStr1);
		key.add(modifiers2, keyEvents2, keyStr2);
		key.add(modifiers3, keyEvents3, keyStr3);
		columns.add(key);
	}
	public void add(float size, int type, int modifiers1, int[] keyEvent1, String keyStr1, int modifiers2, int[] keyEvents2, String keyStr2, int modifiers3, int[] keyEvents3, String keyStr3, int modifiers4, int[] keyEvents4, String keyStr4) {
		KeyboardKey key = new KeyboardKey(size, type);
		key.add(modifiers1, keyEvent1, keyStr1);
		key.add(modifiers2, keyEvents2, keyStr2);
		key.add(modifiers3, keyEvents3, keyStr3);
		key.add(modifiers4, keyEvents4, keyStr4);
		columns.add(key);
	}
	public void add(float size, int type, int modifiers1, int[] keyEvent1, String keyStr1, int modifiers2, int[] keyEvents2, String keyStr2, int modifiers3, int[] keyEvents3, String keyStr3, int modifiers4, int[] keyEvents4, String keyStr4, int modifiers5, int[] keyEvents5, String keyStr5) {
		KeyboardKey key = new KeyboardKey(size, type);
		key.add(modifiers1, keyEvent1, keyStr1);
		key.add(modifiers2, keyEvents2, keyStr2);
		key.add(modifiers3, keyEvents3, keyStr3);
		key.add(modifiers4, keyEvents4, keyStr4);
		key.add(modifiers5, keyEvents5, keyStr5);
		columns.add(key);
	}
	
	/**
	 * This family takes one key code followed by mask and label pairs, and
	 * KeyboardKey.addWithModifier adds the modifier key codes; the argument order differs from the
	 * overloads above.
	 */
	public void add(float size, int type, int keyEvent, int modifier, String keyString)
	{
		KeyboardKey key = new KeyboardKey(size, type);
		key.addWithModifier(modifier, keyEvent, keyString);
		columns.add(key);
	}
	public void add(float size, int type, int keyEvent, int modifier1, String keyString1, int modifier2, String keyString2)
	{
		KeyboardKey key = new KeyboardKey(size, type);
		key.addWithModifier(modifier1, keyEvent, keyString1);
		key.addWithModifier(modifier2, keyEvent, keyString2);
		columns.add(key);
	}
	public void add(float size, int type, int keyEvent, int modifier1, String keyString1, int modifier2, String keyString2, int modifier3, String keyString3)
	{
		KeyboardKey key = new KeyboardKey(size, type);
		key.addWithModifier(modifier1, keyEvent, keyString1);
		key.addWithModifier(modifier2, keyEvent, keyString2);
		key.addWithModifier(modifier3, keyEvent, keyString3);
		columns.add(key);
	}
	public void add(float size, int type, int keyEvent, int modifier1, String keyString1, int modifier2, String keyString2, int modifier3, String keyString3, int modifier4, String keyString4)
	{
		KeyboardKey key = new KeyboardKey(size, type);
		key.addWithModifier(modifier1, keyEvent, keyString1);
		key.addWithModifier(modifier2, keyEvent, keyString2);
		key.addWithModifier(modifier3, keyEvent, keyString3);
		key.addWithModifier(modifier4, keyEvent, keyString4);
		columns.add(key);
	}
	
	public void nextRow()
	{
		// The current list itself is stored and then replaced, so later adds cannot alter rows
		// already closed.
		rows.add(columns);
		columns = new ArrayList();
	}
}
