/*
 * Swaps the drop-initial size combo between the count model (unit index 0) and the large-size
 * model for any other unit, then reselects the previously shown item.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LettrineFontListListener implements ActionListener {

    final ArticleExporter owner;

    LettrineFontListListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        // The text is captured before setModel replaces the list it came from.
        String currentSize = (String) owner.lettrineCombo.getSelectedItem();
        if (owner.lettrineUnitCombo.getSelectedIndex() == 0) {
            owner.lettrineCombo.setModel(ArticleExporter.countModel);
        } else {
            owner.lettrineCombo.setModel(ArticleExporter.largeSizeModel);
        }
        owner.lettrineCombo.setSelectedItem(currentSize);
    }
}
