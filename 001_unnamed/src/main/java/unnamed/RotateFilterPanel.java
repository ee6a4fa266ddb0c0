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

/**
 * Node that rotates by a small angle in degrees through StraightenFilter, which scales the
 * content so the rotated image still fills the frame.
 */
public class RotateFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private IntSliderPanel angleSlider;

    public RotateFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("RotateFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        angleSlider.setValue(0);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            angleSlider = new IntSliderPanel(0, -45, 45, 1, 15, 10);
            angleSlider.addListener(this);

            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Angle") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(angleSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        // For example, 10 degrees becomes about 0.175 radians.
        return new StraightenFilter((float) (angleSlider.getValue() * Math.PI / 180));
    }

}
