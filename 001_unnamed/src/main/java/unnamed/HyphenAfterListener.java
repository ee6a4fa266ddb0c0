package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HyphenAfterListener implements ActionListener {
   final ArticleExporter owner;

   HyphenAfterListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.hyphenAfterBox.setForeground(Color.black);
      // The selected text is parsed as an int, and the setting is replaced on every action.
      this.owner.settings.put("hyphen-after", new Integer((String)this.owner.hyphenAfterBox.getSelectedItem()));
   }
}
