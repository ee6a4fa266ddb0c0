package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateListener implements ActionListener {
   final ArticleExporter owner;

   UpdateListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      // Calls onApply, not the onCancel used by RefreshListener2.
      this.owner.onApply();
   }
}
