/*
 * Action named ShowVKeyboard that only delegates to
 * VirtualKeyboardHelper.showVirtualKeyboardIfEnabled.
 */
package unnamed;

import java.awt.event.ActionEvent;

public class ShowVirtualKeyboardAction extends ResourceAction {

    public ShowVirtualKeyboardAction() {
        super("ShowVKeyboard");
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        VirtualKeyboardHelper.showVirtualKeyboardIfEnabled();
    }


}
