/*
 * List cell renderer that keeps the default rendering but adds a 3-pixel left inset.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.CompoundBorder;

class PaddedListCellRenderer extends DefaultListCellRenderer {

    final PreferencesDialog owner;

    PaddedListCellRenderer(PreferencesDialog owner) {
        this.owner = owner;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // The inset is wrapped around the border the superclass just set; because that call sets
        // the border again for each cell, the padding does not stack across repaints.
        label.setBorder(new CompoundBorder(label.getBorder(), BorderFactory.createEmptyBorder(0, 3, 0, 0)));
        return label;
    }
}
