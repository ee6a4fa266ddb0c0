package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LettrineModelListener implements ActionListener {
   final TextFormatPanel owner;

   LettrineModelListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      // The text is read before the model swap so the entry survives the switch.
      String text = (String)this.owner.lettrineNumberBox.getSelectedItem();
      int unit = this.owner.lettrineTypeBox.getSelectedIndex();
      // Type index 0 uses the first-letter list; every other type uses the other list.
      if(unit == 0) {
         this.owner.lettrineNumberBox.setModel(TextFormatPanel.lettrineModelFirst);
      } else {
         this.owner.lettrineNumberBox.setModel(TextFormatPanel.lettrineModelOther);
      }

      this.owner.lettrineNumberBox.setSelectedItem(text);
   }
}
