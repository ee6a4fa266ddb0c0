/*
 * Parses the selected advance item as a Double and stores it under "font-advance" in the
 * exporter's change map; text that does not parse is logged and beeps instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvanceListener implements ActionListener {

    final ArticleExporter owner;

    AdvanceListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        try {
            owner.changes.put("font-advance", new Double((String) owner.advanceCombo.getSelectedItem()));
        } catch (NumberFormatException e) {
            ArticleExporter.LOG.warn("Invalid advance", e);
            UnitUtils.beep2();
        }
    }
}
