/*
 * Records the baseline chosen in baseLineCombo as a Double under "base-line" in the owner's
 * changes map. Text that does not parse is logged and beeps, and changes stays untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BaselineListener implements ActionListener {
   final ArticleExporter owner;

   BaselineListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         this.owner.changes.put("base-line", new Double((String)this.owner.baseLineCombo.getSelectedItem()));
      } catch (NumberFormatException ex) {
         ArticleExporter.LOG.warn("Invalid baseline", ex);
         UnitUtils.beep2();
      }

   }
}
