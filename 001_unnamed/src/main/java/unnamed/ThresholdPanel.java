/*
 * Lets the user set lower and upper thresholds as percentages and converts them into a
 * ThresholdFilter on the 0–255 scale. getPanel builds both sliders lazily and registers this node
 * as their listener, so each change calls refreshChildren. resetSliders and createOp use the
 * slider fields, which stay null until getPanel has run. Both sliders are created with the same
 * defaults that resetSliders restores.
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

public class ThresholdPanel extends FilterNode implements ChangeListener {

    private JPanel panel;
    private FloatSliderPanel lowerSlider;
    private FloatSliderPanel upperSlider;
   
    /**
     * Defaults are percentages of the full range; they are used both when the sliders are built
     * and when they are reset.
     */
    private float lowerDefault = 25f;
    private float upperDefault = 75f;
    
    
    @Override
    public String getName() {
        return Messages.getString("ThresholdFilter");
    }

    
    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }
    
    
     @Override
     public void resetSliders() {
         lowerSlider.setValue(lowerDefault);
         upperSlider.setValue(upperDefault);
     }
    
    
    @Override
    public boolean isAdjustable() {
        return true;
    }
    
    
    public JPanel getPanel() {

        if (panel == null) {

            // Both sliders are built with the same arguments apart from their defaults, and both
            // report to this node.
            lowerSlider = new FloatSliderPanel( lowerDefault, 0f, 100f, 1f, 1f, 10 );
            lowerSlider.addValueChangeListener(this);
            upperSlider = new FloatSliderPanel( upperDefault, 0f, 100f, 1f, 1f, 10 );
            upperSlider.addValueChangeListener(this);

            int[] xSpec = { 10, 0, 10 };                              // 3 columns 
            // Each label/slider pair takes two content rows, with 10-pixel gaps before, between
            // and after the pairs.
            int[] ySpec = { 10, 0, 0, 10, 0, 0, 10, 0, 0, 10 };  // 4 rows

            HIGLayout layout = new HIGLayout(xSpec, ySpec);
            HIGConstraints constraints = new HIGConstraints();
            layout.setColumnWeight(2, 1);

            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));
            panel.add(new JLabel(Messages.getString("LowerThreshold")+" :"), constraints.xy(2, 2, "l"));
            panel.add(lowerSlider, constraints.xy(2, 3));
            panel.add(new JLabel(Messages.getString("UpperThreshold")+" :"), constraints.xy(2, 5, "l"));
            panel.add(upperSlider, constraints.xy(2, 6));
        }

        return panel;
    }


    @Override
    public ImageFilter createOp( float pFactor) {

        // Percent values are scaled to 0–255 and rounded, so 25 gives 25/100*255 = 63.75, which
        // becomes 64, and 100 gives exactly 255; Math.min keeps the result at 255 or below.
        int l = Math.min(255, Math.round(lowerSlider.getValue() / 100f * 255f));
        int u = Math.min(255, Math.round(upperSlider.getValue() / 100f * 255f));

        ThresholdFilter filter = new ThresholdFilter();
        filter.setLowerThreshold( l );
        filter.setUpperThreshold( u );
        return filter;

    }
}
