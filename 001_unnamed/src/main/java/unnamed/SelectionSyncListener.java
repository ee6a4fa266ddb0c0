/*
 * Copies the selected row of the owner's tab table into the tab editor: column 0 goes to the
 * alignment combo, and column 1, which must hold a String, goes to the position field.
 */
package unnamed;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionSyncListener implements ListSelectionListener {

    final TextFormatPanel owner;

    SelectionSyncListener(TextFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * Invked when an action occurs
     *
     * @param e the change event
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        // The event source must be the ListSelectionModel itself, so this listener belongs on the
        // table's selection model.
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
            // With several rows selected, the lowest index is used.
            int selectedRow = lsm.getMinSelectionIndex();
            owner.tabAlignBox.setSelectedItem(owner.tabTable.getValueAt(selectedRow, 0));
            owner.tabPosition.setText((String) owner.tabTable.getValueAt(selectedRow, 1));
        }
    }
}
