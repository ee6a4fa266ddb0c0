/*
 * Starts an import of all listed images into the free boxes of the active document after a yes/no
 * confirmation. It returns quietly when there is no active document, no listed image or no free
 * box. Otherwise it resets the shared progress fields, starts an ImportThread and opens the modal
 * progress dialog.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class ImportAllListener implements ActionListener {

    final ImagePanel panel;

    ImportAllListener(ImagePanel imagePanel) {
        this.panel = imagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        DocumentFrame frame = panel.owner.getActiveDocument();
        if (frame == null) {
            return;
        }

        Document2 document = frame.getDocument();
        if (document == null) {
            return;
        }

        ImageItem[] selected = panel.getSelectedImages();
        if (selected.length == 0) {
            return;
        }

        ArrayList boxes = panel.collectImportable(document);
        if (boxes.isEmpty()) {
            return;
        }

        int answer = JOptionPane.showOptionDialog(panel.owner, Messages2.get("Visualizer.ConfirmImportAll"),
                Messages2.get("Visualizer.ImportAllImages"), JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE, null, null, null);

        if (answer == JOptionPane.YES_OPTION) {
            // Reset before the thread starts, so the progress timer never sees a 5 left over from
            // the previous import.
            panel.state = 0;
            panel.importedCount = 0;
            // The bar maximum is the number of boxes that can be filled: 5 images and 3 boxes give
            // 3.
            int remaining = Math.min(boxes.size(), selected.length);
            Thread thread = new ImportThread(this, document, selected, boxes);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();

            panel.showProgressDialog(remaining);
            // Runs only after the modal dialog is disposed, that is, once the import has finished
            // or been cancelled.
            Main.getMainFrame().applyToActiveDocument();
        }
    }
}
