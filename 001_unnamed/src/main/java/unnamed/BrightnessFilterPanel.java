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
 * Node for the brightness alone: GammaContrastFilter's contrast factor, which scales the
 * channel values, as the brightness slider of ColorAdjustNode does.
 */
public class BrightnessFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private FloatSliderPanel brightnessSlider;

    public BrightnessFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("BrightnessFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        brightnessSlider.setValue(1f);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            brightnessSlider = new FloatSliderPanel(1f, 0f, 2f, .01f, .5f, 10);
            brightnessSlider.addValueChangeListener(this);

            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Brightness") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(brightnessSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        // The zoom factor plays no part.
        GammaContrastFilter filter = new GammaContrastFilter();
        filter.setBrightness(brightnessSlider.getValue());
        return filter;
    }

}
