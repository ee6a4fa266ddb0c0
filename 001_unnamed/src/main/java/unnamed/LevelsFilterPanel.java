/*
 * Settings node for the levels filter. getPanel builds two sliders for the black and the white
 * point and registers this node as their listener. createOp reads the current slider values into a
 * new LevelsFilter.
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
 * Node for the black and white points: values up to black become 0, from white on 255.
 */
public class LevelsFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private IntSliderPanel blackSlider;
    private IntSliderPanel whiteSlider;

    public LevelsFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("LevelsFilter");  //$NON-NLS-1$
    }

    /**
     * Either slider fires this. The values are not read here; createOp reads them later.
     */
    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // With 0 and 255, LevelsFilter gets black 0 and white 1, so (v - 0) / (1 - 0) maps each
        // value to itself.
        blackSlider.setValue(0);
        whiteSlider.setValue(255);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            blackSlider = new IntSliderPanel(0, 0, 255, 1, 64, 10);
            blackSlider.addListener(this);
            whiteSlider = new IntSliderPanel(255, 0, 255, 1, 64, 10);
            whiteSlider.addListener(this);

            // HIGLayout tracks put 10-pixel margins around one column, and the rows are label,
            // slider, gap, label, slider. A size of 0 sizes the track to its component's preferred
            // size.
            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            // Column 2 takes all extra width, so the sliders stretch with the panel.
            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("BlackPoint") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(blackSlider, con.xy(2, 3));
            panel.add(new JLabel(Messages.getString("WhitePoint") + " :"), con.xy(2, 5, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(whiteSlider, con.xy(2, 6));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        LevelsFilter filter = new LevelsFilter();
        // Both values are divided by 255 in setLevels. For example, black 64 and white 192 map
        // input 128 to (128 - 64) / (192 - 64) = 0.5. When white is not above black, the filter
        // instead gives 0 below black and 1 from black on.
        filter.setLevels(blackSlider.getValue(), whiteSlider.getValue());
        return filter;
    }

}
