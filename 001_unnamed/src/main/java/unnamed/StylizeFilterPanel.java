/*
 * Filter node with one Height slider that turns into an EmbossFilter. getPanel builds the panel
 * and slider on the first call; after that each slider change reaches stateChanged, which calls
 * refreshChildren, and createOp copies the current value into the bump height.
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
 * Node for an emboss effect: the brightness is read as a relief and lit from the upper left.
 */
public class StylizeFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private IntSliderPanel heightSlider;

    public StylizeFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("StylizeFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // 3 is the same value the slider is built with in getPanel.
        heightSlider.setValue(3);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            heightSlider = new IntSliderPanel(3, 1, 10, 1, 3, 10);
            heightSlider.addListener(this);

            // HIGLayout sizes: 10-pixel margins around one column, with a label row and a slider
            // row between the margins; 0 lets a row or column take its component's size.
            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            // Weight 1 on column 2 gives it all extra width, so the slider grows with the panel.
            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Height") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(heightSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        // zoomFactor is not used: the height goes over unchanged at every zoom.
        EmbossFilter filter = new EmbossFilter();
        filter.setBumpHeight(heightSlider.getValue());
        return filter;
    }

}
