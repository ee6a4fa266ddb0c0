/*
 * Supplies the identity step: a panel with only a no-parameters label, and a createOp that returns
 * a new IdentityFilter on every call, ignoring zoom. stateChanged forwards changes to
 * refreshChildren. CropFilterPanel extends this class and inherits its createOp and stateChanged.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IdentityFilterPanel extends FilterNode
    implements
        ChangeListener {

    /**
     * This field is private, so a subclass that overrides getPanel, as CropFilterPanel does, keeps
     * its own separate panel.
     */
    private JPanel panel;

    public IdentityFilterPanel() {

    }

    @Override
    public String getName() {
        return Messages.getString("IdentityFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public JPanel getPanel() {
        // Built on the first call and returned unchanged afterwards.
        if (panel == null) {
            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 15};

            HIGLayout layout = new HIGLayout( xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("NoParameters")), con.xy(2, 2, "")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoom) {
        return new IdentityFilter();
    }

}
