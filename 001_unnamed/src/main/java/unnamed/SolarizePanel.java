/*
 * Shows a settings panel for a solarize filter that has no adjustable values, only a label saying
 * so. createOp builds a new SolarizeFilter on every call without reading any state, so it can run
 * before getPanel. The panel is built lazily once, with 10-pixel margins around the label.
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

public class SolarizePanel extends FilterNode implements ChangeListener {

    private JPanel panel;


    @Override
    public String getName() {
        return Messages.getString("SolarizeFilter");
    }


    public void stateChanged(ChangeEvent e) {
        refreshChildren();
    }


    public JPanel getPanel() {

        // The panel is built only on the first call and the same instance is returned afterwards.
        if (panel == null) {

            int[] xSpec = { 10, 0, 10 };              // 3 columns 
            int[] ySpec = { 10, 0, 15 };              // 1 row

            HIGLayout layout = new HIGLayout(xSpec, ySpec);
            HIGConstraints constraints = new HIGConstraints();
            layout.setColumnWeight(2, 1);

            panel = new JPanel(layout);
            panel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), getName()));
            panel.add(new JLabel(Messages.getString("NoParameters")), constraints.xy(2, 2, ""));
        }

        return panel;
    }


    @Override
    public ImageFilter createOp(float pFactor) {
        // Each call returns a fresh filter, and pFactor plays no part in it.
        return new SolarizeFilter();
    }
}
