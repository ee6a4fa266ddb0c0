/*
 * Action handler that switches the file list to detail view when the action command is exactly
 * "DetailMode". Any other command, including null, switches it to icon view.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewModeListener implements ActionListener {
    final ImageTableHelper panel;

    ViewModeListener(ImageTableHelper panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        String viewModeName = event.getActionCommand();
        panel.fileList.setViewMode("DetailMode".equals(viewModeName) ? ViewMode.Detail : ViewMode.Icon);
    }
    
}
