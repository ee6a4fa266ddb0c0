package com.ZenreNia.jvkbd;

/**
 * Tracks two modifier sets. One-click modifiers are cleared after the next standard key, while
 * permanent ones stay until they are toggled.
 */
public class KeyboardManager
{
	public KeyboardManager()
	{
		oneClickModifiers = KeyboardLayout.NONE;
		permanentModifiers = KeyboardLayout.NONE;
	}
	
	public int getPermanentModifiers() {
		return permanentModifiers;
	}
	public int getOneClickModifiers() {
		return oneClickModifiers;
	}
	/**
	 * XOR makes a modifier set in both sets cancel out, e.g. permanent SHIFT plus one-click SHIFT
	 * gives NONE.
	 */
	public int getModifiers()
	{
		//TODO: Voir les modifiers par défaut (verrou majus, ...)
		return oneClickModifiers ^ permanentModifiers;
	}
	public void resetOneClickModifiers()
	{
		oneClickModifiers = KeyboardLayout.NONE;
	}
	public void setOneClickModifier(int flag)
	{
		oneClickModifiers |= flag;
	}
	public void unsetOneClickModifier(int flag)
	{
		oneClickModifiers &= ~flag;
	}
	public boolean isOneClickModifierEnabled(int flag)
	{
		// A flag of 0 always counts as enabled, so toggling NONE changes nothing.
		return (oneClickModifiers & flag) == flag;
	}
	public void toggleOneClickModifier(int flag)
	{
		//TODO: Gérer AltGr comme étant Ctrl+Alt ???
		// Si AltGr affecté de la même manière alors changer une méthode ici
		// (Ajouter Ctrl et Alt quand AltGr set)
		if (isOneClickModifierEnabled(flag)) {
			unsetOneClickModifier(flag);
		}
		else {
			setOneClickModifier(flag);
		}
	}
	public void resetPermanentModifiers()
	{
		permanentModifiers = KeyboardLayout.NONE;
	}
	public void setPermanentModifier(int flag)
	{
		permanentModifiers |= flag;
	}
	public void unsetPermanentModifier(int flag)
	{
		permanentModifiers &= ~flag;
	}
	public boolean isPermanentModifierEnabled(int flag)
	{
		// As with one-click modifiers, a flag of 0 always counts as enabled.
		return (permanentModifiers & flag) == flag;
	}
	public void togglePermanentModifier(int flag)
	{
		if (isPermanentModifierEnabled(flag)) {
			unsetPermanentModifier(flag);
		}
		else {
			setPermanentModifier(flag);
		}
	}
	
	private int oneClickModifiers;
	private int permanentModifiers;
}
