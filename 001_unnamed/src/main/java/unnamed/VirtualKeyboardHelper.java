/*
 * Calls Keyboard.showBigKeyboard only when the VirtualKeyboard.Enable preference is set; the
 * preference defaults to off.
 */
package unnamed;

import com.ZenreNia.jvkbd.Keyboard;

public class VirtualKeyboardHelper {
    public static synchronized void showVirtualKeyboardIfEnabled() {
        if (Preferences.getBoolean("VirtualKeyboard.Enable", false)) {
            Keyboard.showBigKeyboard();
        }
    }
}
