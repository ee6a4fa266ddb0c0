package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineSizeUnitListener implements ActionListener {
   final ArticleExporter owner;

   LineSizeUnitListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      // The text is read before the model swap so it can be reselected afterwards.
      String text = (String)this.owner.lineSizeBox.getSelectedItem();
      int unit = this.owner.lineSizeUnitBox.getSelectedIndex();
      // Unit 0 uses the negative list, matching the sign rule in LineSizeListener.
      if(unit == 0) {
         this.owner.lineSizeBox.setModel(ArticleExporter.lineSizeModelNegative);
      } else {
         this.owner.lineSizeBox.setModel(ArticleExporter.lineSizeModelPositive);
      }

      this.owner.lineSizeBox.setSelectedItem(text);
   }
}
