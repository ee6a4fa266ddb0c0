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
 * Editor panel with the scale slider of the rescale filter.
 */

public class RescaleFilterPanel extends FilterNode implements ChangeListener {

	private JPanel panel;

	private FloatSliderPanel scaleSlider;

	/**
	 * This default of 1.0 both starts the slider and is what resetSliders restores.
	 */
	private float scale = 1.0f;

	@Override
	public String getName() {
		return Messages.getString("RescaleFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	@Override
	public void resetSliders() {
		scaleSlider.setValue(scale);
	}

	@Override
	public boolean isAdjustable() {
		return true;
	}

	public JPanel getPanel() {
		if (panel == null) {

			// build the components
			scaleSlider = new FloatSliderPanel(scale, 0, 5f, 0.1f, 0.1f, 10);
			scaleSlider.addValueChangeListener(this);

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
			panel.add(new JLabel(Messages.getString("Scale") + " :"), hig.xy(2, 2, "l"));
			panel.add(scaleSlider, hig.xy(2, 3));
		}
		return panel;
	}

	/**
	 * This parameter shadows the scale field and is not used. The op's scale comes only from the
	 * slider, which needs getPanel to have run.
	 */
	@Override
	public ImageFilter createOp(float scale) {
		// extract all the user input values
		float value = scaleSlider.getValue();

		// create the implementation object and setup the state
		RescaleOp op = new RescaleOp();
		op.setScale(value);
		return op;
	}
}
