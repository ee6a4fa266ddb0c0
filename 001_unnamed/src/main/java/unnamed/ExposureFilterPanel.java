/*
 * Supplies the exposure filter step: a titled panel with one float slider, and an ExposureFilter
 * configured from that slider's value. The slider starts at the default held in the exposure
 * field, and resetSliders returns it there. Slider changes call stateChanged, which calls
 * refreshChildren. getPanel must run before resetSliders or createOp, since it creates the slider.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExposureFilterPanel extends FilterNode
    implements
        ChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(ExposureFilterPanel.class);
    private JPanel              panel;
    private FloatSliderPanel    exposureSlider;

    /**
     * L'exposition de la photo si elle ne change pas
     */
    private float               exposure        = 1.4f;
    
    public ExposureFilterPanel() {

    }

    @Override
    public String getName() {
        return Messages.getString("ExposureFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // Resets to the field's default of 1.4 rather than to a fixed literal, so changing the
        // field changes both the starting value and the reset value.
        exposureSlider.setValue(exposure);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        if (panel == null) {
            exposureSlider = new FloatSliderPanel(exposure, 0.0f, 5.0f, 0.01f, 0.1f, 10);
            // Attaching this object makes each slider move reach stateChanged.
            exposureSlider.addValueChangeListener(this);

            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Exposure") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$

            panel.add(exposureSlider, con.xy(2, 3));

        }
        return panel;
    }

    
    @Override
    public ImageFilter createOp(final float zoomFactor) {
        
        // This local exposure hides the field, so the filter gets the slider's current value.
        // zoomFactor plays no part.
        final float exposure = exposureSlider.getValue();

        ExposureFilter exposureFilter =  new ExposureFilter();
        exposureFilter.setExposure(exposure);
        
        return exposureFilter;
    }

}
