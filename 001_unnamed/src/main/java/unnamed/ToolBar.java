/*
 * A borderless toolbar whose components sit left-aligned with no gaps, keeping the
 * ComponentHandler it was given.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JToolBar;

class ToolBar extends JToolBar {

    final ComponentHandler owner;

    ToolBar(ComponentHandler owner) {
        this.owner = owner;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Reapplied on every look-and-feel change, which would otherwise reset the layout and
        // border.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setBorder(BorderFactory.createEmptyBorder());
    }
}
