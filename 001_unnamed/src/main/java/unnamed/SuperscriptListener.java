package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SuperscriptListener implements ActionListener {

    final ArticleExporter owner;

    SuperscriptListener(ArticleExporter owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.superscriptCheck.setForeground(Color.black);
        owner.subscriptCheck.setForeground(Color.black);

        // Superscript and subscript are exclusive, so either action clears the other.
        owner.subscriptCheck.setSelected(false);

        if (owner.superscriptCheck.isSelected()) {
            // 0.66f is a float, so the stored Double is about 0.6600000262, not exactly 0.66.
            // Unticking stores 1.
            owner.fontOptions.put("font-script", new Double(0.66f));
        } else {
            owner.fontOptions.put("font-script", new Double(1));
        }

        if (owner.previewPanel != null) {
            owner.previewPanel.repaint();
        }
    }
}
