/*
 * Action handler that parses the action command as an integer and passes it, with 1 as the second
 * argument, to the file list's updateSortKey.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RateItemListener implements ActionListener {
    final ImageTableHelper panel;
    
    RateItemListener(ImageTableHelper panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        int rate = ValueConverter.toInt(event.getActionCommand());
        panel.fileList.updateSortKey(rate, 1);
    }
}
