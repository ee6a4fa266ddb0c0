/*
 * Parses the line size in lineSizeCombo and stores it under "line-size" in the owner's changes
 * map. The sign encodes the unit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineSizeListener implements ActionListener {
   final ArticleExporter owner;

   LineSizeListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         String text = (String)this.owner.lineSizeCombo.getSelectedItem();
         // Empty text stores nothing.
         if(text.length() > 0) {
            // The absolute value drops any typed sign, so the unit alone decides it. "12" with
            // unit 0 gives -12.0, and "-12" with unit 1 gives 12.0.
            double value = Math.abs(ValueConverter.toDouble(text));
            int unit = this.owner.lineUnitCombo.getSelectedIndex();
            if(unit == 0) {
               value = -value;
            }

            this.owner.changes.put("line-size", new Double(value));
         }
      } catch (NumberFormatException ex) {
         ArticleExporter.LOG.warn("Invalid line spacing", ex);
         UnitUtils.beep2();
      }

   }
}
