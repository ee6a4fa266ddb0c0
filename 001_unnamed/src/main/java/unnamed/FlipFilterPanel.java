/*
 * Supplies the flip filter step with two check boxes, horizontal and vertical, and turns their
 * state into one filter. Toggling either box fires actionPerformed, which, like stateChanged,
 * calls refreshChildren so later steps recompute. The boxes are created in getPanel, so it must
 * run before resetSliders or createOp.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FlipFilterPanel extends FilterNode
    implements
        ActionListener,
        ChangeListener {

    private JPanel   panel;
    private JCheckBox    horizontalBox;
    private JCheckBox    verticalBox;

    public FlipFilterPanel() {

    }

    @Override
    public String getName() {
        return Messages.getString("FlipFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    public void actionPerformed(ActionEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // Resetting means no flip in either direction, so createOp will then return
        // IdentityFilter.
        horizontalBox.setSelected(false);
        verticalBox.setSelected(false);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        if (panel == null) {
            horizontalBox = new JCheckBox (Messages.getString("Horizontal"), false); //$NON-NLS-1$
            horizontalBox.addActionListener(this);

            verticalBox = new JCheckBox (Messages.getString("Vertical"), false); //$NON-NLS-1$
            verticalBox.addActionListener(this);

            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 5, 0, 10};

            HIGLayout layout = new HIGLayout( xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            // Each box sits in column 2, which takes any extra width. Rows 2 and 4 are separated
            // by a 5-pixel gap.
            layout.setColumnWeight(2, 1);
            this.panel = new JPanel(layout);
            this.panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            this.panel.add(horizontalBox, con.xy(2, 2));
            this.panel.add(verticalBox,   con.xy(2, 4));
        }
        return this.panel;
    }

    @Override
    public ImageFilter createOp(final float zoom) {
        ImageFilter filter = null;
        boolean horizontal = horizontalBox.isSelected();
        boolean vertical   = verticalBox.isSelected();
        // flip mode: 1 = horizontal, 2 = vertical, 3 = both
        if (horizontal && vertical) {
            filter = new ImageFlipper(3);
        } else if (horizontal) {
            filter = new ImageFlipper(1);
        } else if (vertical) {
            filter = new ImageFlipper(2);
        } else {
            // With neither box selected, an IdentityFilter is returned instead of a flipper, so
            // the method never returns null.
            filter = new IdentityFilter();
        }
        return filter;
    }

}
