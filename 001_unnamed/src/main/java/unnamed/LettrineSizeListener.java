/*
 * Parses the drop-initial size and stores it under "font-initial", using the sign to carry the
 * unit: the magnitude stays positive for other units and is negated for unit index 0, so 3 entered
 * with index 0 gives -3.0. Empty text is ignored; unparsable text is logged and beeps.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LettrineSizeListener implements ActionListener {

    final ArticleExporter owner;

    LettrineSizeListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        try {
            String ss = (String) owner.lettrineCombo.getSelectedItem();
            if (ss.length() > 0) {
                double s = Math.abs(ValueConverter.toDouble(ss));
                if (owner.lettrineUnitCombo.getSelectedIndex() == 0) {
                    s = -s;
                }
                owner.changes.put("font-initial", new Double(s));
            }
        } catch (NumberFormatException e) {
            ArticleExporter.LOG.warn("Invalid lettrine size", e);
            UnitUtils.beep2();
        }
    }
}
