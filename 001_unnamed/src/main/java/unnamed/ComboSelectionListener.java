/*
 * Turns a selection in the model panel's directory combo into a preview of that file, named
 * without its extension.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener implements ActionListener {

    final ModelListPanel panel;

    ComboSelectionListener(ModelListPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        String fileName = (String) panel.dirCombo.getSelectedItem();
        if (fileName != null) {
            panel.showPreview(UnitUtils.stripExtension(fileName));
        }
    }
}
