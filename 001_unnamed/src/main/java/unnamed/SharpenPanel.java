/*
 * Builds the settings panel for a sharpen filter and turns its one integer slider into a
 * SharpenFilter. getPanel creates the slider lazily and registers this node as its listener, so
 * each slider change calls refreshChildren. resetSliders and createOp read the slider field, which
 * stays null until getPanel has run once, so the panel must be built before either is called.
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
 * Sharpen filter
 */
public class SharpenPanel extends FilterNode implements ChangeListener {

    private JPanel panel;
    private IntSliderPanel iterationSlider;

    
    @Override
    public String getName() {
            return Messages.getString("SharpenFilter");
    }
    
    
    /**
     * Every slider change triggers refreshChildren, so filters further down the chain are
     * refreshed right after the user moves the slider.
     */
    public void stateChanged(ChangeEvent pEvent) {
        refreshChildren();
    }
    
    
    @Override
    public void resetSliders() {
        iterationSlider.setValue(0);
    }
    
    
    @Override
    public boolean isAdjustable() {
        return true;
    }
    
    
    public JPanel getPanel() {

        // The panel and slider are created only on the first call, and later calls return the same
        // instance, so listeners are registered once.
        if (panel == null) {

            iterationSlider = new IntSliderPanel(0, 0, 10, 1, 10, 10);
            iterationSlider.addListener(this);

            // In HIGLayout, positive entries are fixed pixel gaps and zero entries size to their
            // content; the weight on column 2 gives it all extra width.
            int[] xSpec = { 10, 0, 10 };              // 3 columns 
            int[] ySpec = { 10, 0, 0, 10 };           // 2 rows

            HIGLayout layout = new HIGLayout(xSpec, ySpec);
            HIGConstraints constraints = new HIGConstraints();
            layout.setColumnWeight(2, 1);

            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));
            panel.add(new JLabel(Messages.getString("Iteration")+" :"), constraints.xy(2, 2, "l"));
            panel.add(iterationSlider, constraints.xy(2, 3));
        }

        return panel;
    }


    @Override
    public ImageFilter createOp(float pFactor) {

        // The iteration count is taken straight from the slider; pFactor does not affect it.
        int iteration = iterationSlider.getValue();

        SharpenFilter filter = new SharpenFilter();
        filter.setIteration(iteration);
        return filter;
    }


}
