/*
 * Action handler that parses the action command as an integer and passes that number to the file
 * list's setIconSize.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RotateItemListener implements ActionListener {
    final ImageTableHelper panel;
    
    RotateItemListener(ImageTableHelper panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        int value = ValueConverter.toInt(event.getActionCommand());
        panel.fileList.setIconSize(value);
    }
}
