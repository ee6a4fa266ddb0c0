/*
 * Types into a focused Swing text field through the on-screen keyboard, so it needs a display and
 * an AWT Robot. openField shows a frame holding the field and waits until the field owns focus,
 * because the keys type into whichever component has focus. press finds a key by its label with
 * key and clicks it on the event thread, and waitFor polls until the typed text or the dialog's
 * visibility has settled. After each test, close disposes the frame and the shared
 * Keyboard.keyboard dialog.
 */
package com.ZenreNia.jvkbd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Runs on a display (Xvfb in the build): the keys type through java.awt.Robot. */
class KeyboardDialogTest {
    private JFrame frame;

    @AfterEach
    void close() throws Exception {
        // Runs on the event thread; the null check lets this run when no test has set the shared
        // Keyboard.keyboard dialog.
        SwingUtilities.invokeAndWait(() -> {
            frame.dispose();
            if (Keyboard.keyboard != null) {
                Keyboard.keyboard.dispose();
            }
        });
    }

    private JTextField openField(JTextField field) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame("field");
            frame.add(field);
            frame.setBounds(50, 50, 300, 80);
            frame.setVisible(true);
            frame.toFront();
            field.requestFocusInWindow();
        });
        waitFor(field::isFocusOwner);
        return field;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        Robot robot = new Robot();
        // Polls at most 100 times with a 50 ms sleep each, so about 5 s plus the idle waits, and
        // returns without failing if the condition never holds, which leaves the caller's
        // assertions to report it.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            robot.waitForIdle();
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first search through nested containers that gives null when no button has the label,
     * so press would then throw a NullPointerException.
     */
    private static AbstractButton key(Container root, String label) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && label.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = key((Container) c, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(KeyboardDialog dialog, String label) throws Exception {
        SwingUtilities.invokeAndWait(() -> key(dialog.getContentPane(), label).doClick());
    }

    @Test
    void keysTypeIntoTheFocusedFieldWithOneClickShiftAndCapsLock() throws Exception {
        JTextField field = openField(new JTextField(20));
        KeyboardDialog dialog = KeyboardDialog.getInstance(frame, 40, 14);
        SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));

        // Traced: a types lowercase; the one-click ⇧ turns the labels uppercase so A is typed,
        // then it releases, so z is lowercase; ⇪ stays on, so E and R come out uppercase, giving
        // aAzER.
        press(dialog, "a");
        press(dialog, "\u21e7");
        assertEquals("A", key(dialog.getContentPane(), "A").getText());
        press(dialog, "A");
        press(dialog, "z");
        press(dialog, "\u21ea");
        press(dialog, "E");
        press(dialog, "R");
        // The Robot's key events reach the field later through the event queue, so the text is
        // awaited before the assertion.
        waitFor(() -> field.getText().length() == 5);

        assertEquals("aAzER", field.getText());
        assertTrue(key(dialog.getContentPane(), "\u21ea").isSelected());
        assertFalse(key(dialog.getContentPane(), "\u21e7").isSelected());
        dialog.dispose();
    }

    @Test
    void aClickInTheFieldShowsTheKeyboardAndTheRedKeyHidesIt() throws Exception {
        JVkbdField field = (JVkbdField) openField(new JVkbdField(20));
        // A synthetic single click is dispatched on the field, and the dialog may appear later,
        // hence the wait on Keyboard.keyboard.
        SwingUtilities.invokeAndWait(() -> field.dispatchEvent(
                new MouseEvent(field, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        waitFor(() -> Keyboard.keyboard != null && Keyboard.keyboard.isVisible());
        KeyboardDialog dialog = Keyboard.keyboard;
        assertNotNull(dialog);
        assertTrue(dialog.isVisible());

        press(dialog, "\u2169");
        assertFalse(dialog.isVisible());
    }
}
