/*
 * Action handler that parses the action command as an integer and passes that number to the file
 * list's refreshItem.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveItemListener implements ActionListener {
    final ImageTableHelper panel;
    
    RemoveItemListener(ImageTableHelper panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        int value = ValueConverter.toInt(event.getActionCommand());
        panel.fileList.refreshItem(value);
    }
}
