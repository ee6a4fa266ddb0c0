/*
 * Builds two integer sliders on the first getPanel call, one for the hue and one for the
 * saturation, and turns their values into a HueSaturationFilter in createOp. Both sliders report
 * to stateChanged, which calls refreshChildren, so a move on either one refreshes the nodes that
 * depend on this one.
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

/**
 * Node for the hue shift in degrees and the saturation change in percent.
 */
public class HueSaturationFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private IntSliderPanel hueSlider;
    private IntSliderPanel saturationSlider;

    public HueSaturationFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("HueSaturationFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // Zero on both sliders gives a hue shift of 0 and a saturation factor of 1 in createOp.
        hueSlider.setValue(0);
        saturationSlider.setValue(0);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            // Hue runs from -180 to 180 and starts at 0.
            hueSlider = new IntSliderPanel(0, -180, 180, 1, 90, 10);
            hueSlider.addListener(this);
            // Saturation runs from -100 to 100 and starts at 0.
            saturationSlider = new IntSliderPanel(0, -100, 100, 1, 50, 10);
            saturationSlider.addListener(this);

            int[] xSize = new int[] {10, 0, 10};
            // Rows 2 and 3 hold the hue label and slider, row 4 is a ten-pixel gap, and rows 5 and
            // 6 hold the saturation label and slider.
            int[] ySize = new int[] {10, 0, 0, 10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Hue") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(hueSlider, con.xy(2, 3));
            panel.add(new JLabel(Messages.getString("Saturation") + " :"), con.xy(2, 5, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(saturationSlider, con.xy(2, 6));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        HueSaturationFilter filter = new HueSaturationFilter();
        // Degrees become a fraction of the circle: 90 gives 0.25 and -180 gives -0.5.
        filter.setHue(hueSlider.getValue() / 360f);
        // Percent becomes a factor: -100 gives 0, a gray image; 50 gives 1.5; 100 gives 2. The
        // filter clamps each scaled saturation to at most 1.
        filter.setSaturation(1f + saturationSlider.getValue() / 100f);
        return filter;
    }

}
