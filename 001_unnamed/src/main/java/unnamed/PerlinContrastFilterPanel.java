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
 * Editor panel with the contrast slider of the Perlin contrast filter.
 */

public class PerlinContrastFilterPanel extends FilterNode implements
		ChangeListener {

	private JPanel panel;

	private FloatSliderPanel contrastSlider;

	@Override
	public String getName() {
		return Messages.getString("PerlinContrastFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	@Override
	public void resetSliders() {
		// This value must stay equal to the initial 0.5 given to the slider in getPanel. The
		// slider is null until getPanel runs.
		contrastSlider.setValue(0.5f);
	}

	@Override
	public boolean isAdjustable() {
		return true;
	}

	public JPanel getPanel() {
		if (panel == null) {
			// build the components
			contrastSlider = new FloatSliderPanel(0.5f, 0, 1f, 0.01f, 0.5f, 10);
			contrastSlider.addValueChangeListener(this);

			int[] columns = { 10, 0, 10 };
			int[] rows = { 10, 0, 0, 10 };
			HIGLayout layout = new HIGLayout(columns, rows);
			HIGConstraints hig = new HIGConstraints();

			// establish which column is sizeable
			layout.setColumnWeight(2, 1);

			// create the panel
			panel = new JPanel(layout);
			panel.setBorder(new TitledBorder(BorderFactory
					.createLineBorder(Color.LIGHT_GRAY), getName()));

			// add the components
			panel.add(new JLabel(Messages.getString("Contrast") + " :"), hig
					.xy(2, 2, "l"));
			panel.add(contrastSlider, hig.xy(2, 3));
			
		}
		return panel;
	}

	/**
	 * The scale argument is ignored, and the slider value is passed straight into the filter.
	 */
	@Override
	public ImageFilter createOp(float scale) {
		// extract all the user input values
		float str = contrastSlider.getValue();

		// create the implementation object and setup the state
		return new PerlinContrastFilter(str);
	}
}
