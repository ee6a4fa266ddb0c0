package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rounds the typed count down via pageModel and writes it back. Nothing is applied until OK.
 */
class PageMinusListener implements ActionListener {
    final PageCountDialog dialog;

    PageMinusListener(PageCountDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        int pc = dialog.pageModel.roundDownPage(ValueConverter.toInt(dialog.pageCountBox.getSelectedItem()));
        dialog.pageCountBox.setSelectedItem(String.valueOf(pc));
    }
}
