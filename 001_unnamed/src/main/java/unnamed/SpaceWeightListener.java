/*
 * Stores the space weight in spaceWeightCombo under "space-weight" in the owner's changes map.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpaceWeightListener implements ActionListener {
   final ArticleExporter owner;

   SpaceWeightListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         String text = (String)this.owner.spaceWeightCombo.getSelectedItem();
         // Empty text stores nothing.
         if(text.length() > 0) {
            // Integer.parseInt takes whole numbers only. "12.5" is rejected, logged and beeps.
            int value = Integer.parseInt(text);
            this.owner.changes.put("space-weight", new Integer(value));
         }
      } catch (NumberFormatException ex) {
         ArticleExporter.LOG.warn("Invalid.space weight", ex);
         UnitUtils.beep2();
      }

   }
}
