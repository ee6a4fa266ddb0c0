/*
 * Supplies the despeckle filter step with a titled panel holding one iteration-count slider, and
 * builds the filter from that slider's current value. Slider changes reach stateChanged, which
 * calls refreshChildren so later steps recompute. The slider exists only after getPanel has run,
 * so resetSliders and createOp depend on that call coming first.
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

public class DespeckleFilterPanel extends FilterNode
    implements
        ChangeListener {

    private JPanel             panel;
    private IntSliderPanel     iterationSlider;

    public DespeckleFilterPanel() {

    }

    @Override
    public String getName() {
        return Messages.getString("DespeckleFilter");  //$NON-NLS-1$
    }

    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }

    @Override
    public void resetSliders() {
        iterationSlider.setValue(1);
    }

    @Override
    public boolean isAdjustable() {
        return true;
    }

    @Override
    public JPanel getPanel() {
        if (panel == null) {
            // Registering this object as a listener is what routes each slider move to
            // stateChanged.
            iterationSlider = new IntSliderPanel(1, 1, 10, 1, 10, 10);
            iterationSlider.addListener(this);

            int[] xSize = new int[] {10, 0, 10};
            int[] ySize = new int[] {10, 0, 0, 10};

            HIGLayout layout = new HIGLayout(xSize, ySize);
            HIGConstraints con = new HIGConstraints();

            layout.setColumnWeight(2, 1);
            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));

            panel.add(new JLabel(Messages.getString("Iteration") + " :"), con.xy(2, 2, "l")); //$NON-NLS-1$ //$NON-NLS-2$

            panel.add(iterationSlider, con.xy(2, 3));
        }
        return panel;
    }

    @Override
    public ImageFilter createOp(float zoomFactor) {
        // zoomFactor is not used: the iteration count is taken as the slider shows it, and each
        // call creates a fresh Despeckler.
        int iterations = iterationSlider.getValue();

        ImageFilter despeckleFilter = new DespeckleFilter(new Despeckler(), iterations);

        return despeckleFilter;
    }

}
