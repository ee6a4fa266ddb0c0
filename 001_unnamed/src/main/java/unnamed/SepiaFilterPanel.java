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
 * Editor panel with the amount slider of the sepia filter.
 */

public class SepiaFilterPanel extends FilterNode implements ChangeListener {

	private JPanel panel;

	private IntSliderPanel amountSlider;

	@Override
	public String getName() {
		return Messages.getString("SepiaFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	@Override
	public void resetSliders() {
		// This value must stay equal to the initial 30 used when the slider is built in getPanel.
		amountSlider.setValue(30);
	}

	@Override
	public boolean isAdjustable() {
		return true;
	}

	public JPanel getPanel() {
		if (panel == null) {
			// build the components
			amountSlider = new IntSliderPanel(30, 5, 100, 1, 5, 10);
			amountSlider.addListener(this);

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
			panel.add(new JLabel(Messages.getString("Amount") + " :"), hig.xy(2, 2, "l"));
			panel.add(amountSlider, hig.xy(2, 3));
		}
		return panel;
	}

	/**
	 * The scale argument is ignored, and the integer amount goes straight into the filter.
	 */
	@Override
	public ImageFilter createOp(float scale) {
		// extract all the user input values
		int amount = amountSlider.getValue();

		// create the implementation object and setup the state
		return new SepiaFilter(amount);
	}
}
