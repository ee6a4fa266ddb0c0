package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rounds the typed count up via pageModel and writes it back. Nothing is applied until OK.
 */
class PagePlusListener implements ActionListener {
    final PageCountDialog dialog;

    PagePlusListener(PageCountDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        int pc = dialog.pageModel.roundUpPage(ValueConverter.toInt(dialog.pageCountBox.getSelectedItem()));
        dialog.pageCountBox.setSelectedItem(String.valueOf(pc));
    }
}
