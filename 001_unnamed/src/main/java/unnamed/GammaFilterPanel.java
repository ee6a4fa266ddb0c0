/*
 * Builds the gamma slider panel on first request and turns the slider value into a
 * GammaContrastFilter whenever a filter is asked for. Each slider move reaches stateChanged, which
 * calls refreshChildren, so nodes fed by this one are refreshed as the gamma changes.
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
 * Node for the gamma alone, the same for the three channels.
 */
public class GammaFilterPanel extends FilterNode
    implements
        ChangeListener {
    private JPanel              panel;
    private FloatSliderPanel gammaSlider;

    public GammaFilterPanel() {
    }

    @Override
    public String getName() {
        return Messages.getString("GammaFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        // Runs on every value change of the slider, so refreshChildren is called during dragging
        // too.
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        // 1 is also the start value given to the slider in getPanel.
        gammaSlider.setValue(1f);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        // Built once. resetSliders and createOp read the sliders, so this must run first.
        if (panel == null) {
            // Starts at 1, the same value resetSliders restores; the slider reports changes to
            // this node.
            gammaSlider = new FloatSliderPanel(1f, 0.1f, 3f, .01f, .5f, 10);
            gammaSlider.addValueChangeListener(this);

            // Ten-pixel margins around one column; the zero-sized rows 2 and 3 hold the label and
            // the slider.
            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            // Column 2 takes any extra width, so the slider stretches with the panel.
            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Gamma") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$
            panel.add(gammaSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(final float zoomFactor) {
        GammaContrastFilter filter = new GammaContrastFilter();
        // The slider value goes in unchanged as the gamma of every channel.
        filter.setUniformGamma(gammaSlider.getValue());
        return filter;
    }

}
