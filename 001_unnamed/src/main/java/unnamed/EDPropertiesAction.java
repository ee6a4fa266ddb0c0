/*
 * Opens properties for the active document's selection, and the main frame's mode decides which.
 * Mode 0 shows the selected element's dialog as it is, and mode 2 first switches it to the image
 * tab. Mode 1 does the same for an element without text, or otherwise calls createExporter on the
 * selected group. suspendSync follows each branch that acts, and any other mode does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class EDPropertiesAction extends ResourceAction {

    public EDPropertiesAction() {
        super("EDProperties");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {

        DocumentFrame doc = Main.getMainFrame().getActiveDocument();
        if (doc == null) {
            return;
        }
        BoxElement element = doc.getSelectedElement();

        switch (Main.getMainFrame().getMode()) {

            case 0:
                if (element != null) {
                    doc.getSelectedElement().getLayer().setVisible(true);
                    doc.suspendSync();
                }
                break;

            case 1:
                // A selected element that has text, or no selected element at all, falls through
                // to the group branch. If there is no group either, nothing happens.
                if (element != null && !element.hasText()) {
                    BoxPropertiesDialog dialog = doc.getSelectedElement().getLayer();
                    dialog.selectImageTab();
                    dialog.setVisible(true);
                    doc.suspendSync();
                } else if (doc.getSelectedGroup() != null) {
                    doc.getSelectedGroup().createExporter();
                    doc.suspendSync();
                }
                break;

            case 2:
                if (element != null) {
                    BoxPropertiesDialog dialog = doc.getSelectedElement().getLayer();
                    dialog.selectImageTab();
                    dialog.setVisible(true);
                    doc.suspendSync();
                }
                break;
        }
    }
}
