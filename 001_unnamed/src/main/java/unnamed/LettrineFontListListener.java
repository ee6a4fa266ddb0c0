package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LettrineFontListListener implements ActionListener {

    final ArticleExporter owner;

    LettrineFontListListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        // Keeps the current size text while swapping between the negative and positive lists.
        // Index 0 picks the negative list, matching LettrineSizeListener.
        String currentSize = (String) owner.lettrineSizeCombo.getSelectedItem();
        if (owner.lettrineSignCombo.getSelectedIndex() == 0) {
            owner.lettrineSizeCombo.setModel(ArticleExporter.negativeSizes);
        } else {
            owner.lettrineSizeCombo.setModel(ArticleExporter.positiveSizes);
        }
        owner.lettrineSizeCombo.setSelectedItem(currentSize);
    }
}
