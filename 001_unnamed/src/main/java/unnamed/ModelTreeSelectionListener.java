/*
 * Keeps the model panel's description and preview icon in step with the tree selection. A model
 * node shows its name and subject on two lines plus its icon. A family node or an empty selection
 * clears both.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

class ModelTreeSelectionListener implements TreeSelectionListener {

    final SelectModelPanel panel;

    ModelTreeSelectionListener(SelectModelPanel panel) {
        this.panel = panel;
    }

    public void valueChanged(final TreeSelectionEvent evt) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) panel.modelTree.getLastSelectedPathComponent();
        // The selection is empty, for example after the panel swaps in a new tree model.
        if (node == null) {
            return;
        }

        Object object = node.getUserObject();

        if (object instanceof ModelChoice) {
            ModelChoice item = (ModelChoice) object;
            panel.descriptionArea.setText(item.getMetadata().getName() + "\n" + item.getMetadata().getSubject());
            panel.iconLabel.setIcon(item.getIcon());
        } else {
            panel.descriptionArea.setText(null);
            panel.iconLabel.setIcon(null);
        }
    }
}
