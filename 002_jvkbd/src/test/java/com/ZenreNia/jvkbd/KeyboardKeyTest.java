/*
 * Checks, without a display, how a key turns a modifier mask into the virtual key codes it sends
 * and the label it shows, and how the manager merges permanent and one-click modifiers.
 */
package com.ZenreNia.jvkbd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class KeyboardKeyTest {

    @Test
    void modifierKeysArePressedBeforeTheKeyAndAltGrIsCtrlAlt() {
        KeyboardKey key = new KeyboardKey(1.0f, KeyboardLayout.STANDARD);
        key.addWithModifier(KeyboardLayout.CONTROL | KeyboardLayout.SHIFT, KeyEvent.VK_E, "E");
        key.addWithModifier(KeyboardLayout.ALTGR, KeyEvent.VK_E, "\u20ac");

        // Modifiers are sent ahead of the key itself, shift before control.
        assertArrayEquals(new int[] {KeyEvent.VK_SHIFT, KeyEvent.VK_CONTROL, KeyEvent.VK_E},
                key.getKeyEvents(KeyboardLayout.CONTROL | KeyboardLayout.SHIFT));
        // AltGr is sent as control plus alt.
        assertArrayEquals(new int[] {KeyEvent.VK_CONTROL, KeyEvent.VK_ALT, KeyEvent.VK_E},
                key.getKeyEvents(KeyboardLayout.ALTGR));
        assertEquals("\u20ac", key.getKeyString(KeyboardLayout.ALTGR));
    }

    @Test
    void anAbsentCombinationSendsNothingAndShowsNoLabel() {
        KeyboardKey key = new KeyboardKey(1.0f, KeyboardLayout.STANDARD);
        key.addWithModifier(KeyboardLayout.ALT | KeyboardLayout.SHIFT, KeyEvent.VK_A, "x");

        // The mask ALT | SHIFT was added, yet the key still yields no codes and an empty label.
        assertArrayEquals(new int[0], key.getKeyEvents(KeyboardLayout.ALT | KeyboardLayout.SHIFT));
        assertEquals("", key.getKeyString(KeyboardLayout.ALT | KeyboardLayout.SHIFT));
    }

    @Test
    void theSameModifierInBothSetsCancelsOut() {
        KeyboardManager manager = new KeyboardManager();
        manager.togglePermanentModifier(KeyboardLayout.SHIFT);
        manager.toggleOneClickModifier(KeyboardLayout.SHIFT | KeyboardLayout.CONTROL);

        // Shift set in both the permanent and the one-click set cancels out, leaving control;
        // resetting the one-click set brings the permanent shift back.
        assertEquals(KeyboardLayout.CONTROL, manager.getModifiers());
        manager.resetOneClickModifiers();
        assertEquals(KeyboardLayout.SHIFT, manager.getModifiers());
    }
}
