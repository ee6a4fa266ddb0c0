/*
 * Builds the settings panel for an unsharp mask and maps its three sliders onto an
 * UnsharpMaskFilter. getPanel creates the radius, amount and threshold sliders lazily and
 * registers this node on each, so any change calls refreshChildren. resetSliders and createOp read
 * those slider fields, so getPanel must have run before either is called. createOp scales the
 * radius by pFactor while the amount and threshold ignore it.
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

/*
 * Unsharp mask filter
 */
public class UnsharpMaskPanel extends FilterNode implements ChangeListener {

    private JPanel panel;
    private FloatSliderPanel radiusSlider;
    private IntSliderPanel amountSlider;
    private IntSliderPanel thresholdSlider;

    
    @Override
    public String getName() {
        return Messages.getString("UnsharpMaskFilter");
    }

    
    public void stateChanged(ChangeEvent pEvent) {
        refreshChildren();
    }
    
    
    /**
     * These values match the defaults passed to the slider constructors in getPanel, so a reset
     * restores the starting state.
     */
    @Override
    public void resetSliders() {
        radiusSlider.setValue(2);
        amountSlider.setValue(50);
        thresholdSlider.setValue(2);
    }
    
    
    @Override
    public boolean isAdjustable() {
        return true;
    }
    
    
    public JPanel getPanel() {

        if (panel == null) {

            // The radius slider is float-based and reports through addValueChangeListener, while
            // the two integer sliders use addListener.
            radiusSlider = new FloatSliderPanel(2, 0f, 10f, 0.5f, 5f, 10);
            radiusSlider.addValueChangeListener(this);
            
            amountSlider = new IntSliderPanel(50, 0, 100, 1, 25, 10);
            amountSlider.addListener(this);
            
            thresholdSlider = new IntSliderPanel(2, 0, 255, 1, 255, 10);
            thresholdSlider.addListener(this);

            int[] xSpec = { 10, 0, 10 };                              // 3 columns 
            // Content rows 2/3, 5/6 and 8/9 hold the three label/slider pairs, with 10-pixel gaps
            // around each pair.
            int[] ySpec = { 10, 0, 0, 10, 0, 0, 10, 0, 0, 10 };  // 6 rows

            HIGLayout layout = new HIGLayout(xSpec, ySpec);
            HIGConstraints constraints = new HIGConstraints();
            layout.setColumnWeight(2, 1);

            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));
            panel.add(new JLabel(Messages.getString("Radius")+" :"), constraints.xy(2, 2, "l"));
            panel.add(radiusSlider, constraints.xy(2, 3));
            panel.add(new JLabel(Messages.getString("Amount")+" :"), constraints.xy(2, 5));
            panel.add(amountSlider, constraints.xy(2, 6));
            panel.add(new JLabel(Messages.getString("Threshold")+" :"), constraints.xy(2, 8));
            panel.add(thresholdSlider, constraints.xy(2, 9));
        }

        return panel;
    }


    @Override
    public ImageFilter createOp( float pFactor) {

        // Only the radius depends on pFactor, so a radius of 2 with pFactor 0.5 becomes 1.0; the
        // amount is turned from a percentage into a fraction, so 50 becomes 0.5, and the threshold
        // is passed on unchanged.
        float radius = radiusSlider.getValue() * pFactor;
        float amount = amountSlider.getValue() / 100f;
        int threshold = thresholdSlider.getValue();

        UnsharpMaskFilter filter = new UnsharpMaskFilter();
        filter.setRadius( radius );
        filter.setAmount( amount );
        filter.setThreshold( threshold );
        return filter;
    }
}
