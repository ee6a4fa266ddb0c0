package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener2 implements ActionListener {
   final ArticleExporter owner;

   RefreshListener2(ArticleExporter owner) {
      this.owner = owner;
   }

   /**
    * Asks the owning exporter to cancel on every action.
    */
   public void actionPerformed(ActionEvent e) {
      this.owner.onCancel();
   }
}
