/*
 * Supplies the Gaussian blur step: a titled panel with one integer radius slider, and a
 * GaussianFilter whose radius is the slider value scaled by the zoom factor. Slider moves reach
 * stateChanged, which calls refreshChildren. getPanel must run before resetSliders or createOp
 * because it creates the slider.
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

public class GaussianFilterPanel extends FilterNode
    implements
        ChangeListener {

    private JPanel            panel;
    private IntSliderPanel    radiusSlider;

    public GaussianFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("GaussianFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        radiusSlider.setValue(1);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        if (panel == null) {
            radiusSlider = new IntSliderPanel(2, 1, 30, 1, 5, 10);
            // Registers this object so each slider change reaches stateChanged.
            radiusSlider.addListener(this);

            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            // Column 2 takes any extra width, letting the slider stretch with the panel.
            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Radius") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$

            panel.add(radiusSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(float zoomFactor) {
        // The int value is widened to float before scaling, so a fractional product survives. For
        // example, a slider value of 5 with zoomFactor 0.5 gives radius 2.5.
        float radius = radiusSlider.getValue();
        radius *= zoomFactor;
        ImageFilter gaussianFilter = new  GaussianFilter(radius);

        return gaussianFilter;
    }

}
