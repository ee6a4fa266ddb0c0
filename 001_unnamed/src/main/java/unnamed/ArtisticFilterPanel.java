/*
 * Wraps a PosterizeFilter as an adjustable filter node with one levels slider; getPanel builds the
 * titled panel and slider once, each slider change calls refreshChildren, and createOp reads the
 * slider's current value into a new filter.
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
 * Node for a poster effect: each channel is reduced to the given number of levels.
 */
public class ArtisticFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private IntSliderPanel levelsSlider;

    public ArtisticFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("ArtisticFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // Back to 4, the same value the slider is created with.
        levelsSlider.setValue(4);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            levelsSlider = new IntSliderPanel(4, 2, 16, 1, 2, 10);
            levelsSlider.addListener(this);

            // Columns and rows of 10 frame the middle column, which holds the label in row 2 and
            // the slider in row 3.
            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            // Column 2 takes any extra width, so the slider stretches with the panel.
            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Levels") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(levelsSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        PosterizeFilter filter = new PosterizeFilter();
        filter.setLevels(levelsSlider.getValue());
        return filter;
    }

}
