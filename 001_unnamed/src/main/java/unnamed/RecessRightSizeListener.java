/*
 * Parses the right recess in recessRightSizeCombo and stores it under "recess-right-size" in the
 * owner's changes map. The sign encodes the unit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecessRightSizeListener implements ActionListener {
   final ArticleExporter owner;

   RecessRightSizeListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         String text = (String)this.owner.recessRightSizeCombo.getSelectedItem();
         // Empty text stores nothing.
         if(text.length() > 0) {
            // The absolute value drops any typed sign, so the unit alone decides it. "4" with unit
            // 0 gives -4.0, and "-4" with unit 1 gives 4.0.
            double value = Math.abs(ValueConverter.toDouble(text));
            int unit = this.owner.recessRightUnitCombo.getSelectedIndex();
            if(unit == 0) {
               value = -value;
            }

            this.owner.changes.put("recess-right-size", new Double(value));
         }
      } catch (NumberFormatException ex) {
         ArticleExporter.LOG.warn("Invalid right recess", ex);
         UnitUtils.beep2();
      }

   }
}
