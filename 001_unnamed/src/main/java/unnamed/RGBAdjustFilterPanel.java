/*
 * Builds a Swing editor with one float slider each for red, green and blue and turns their values
 * into an RGBAdjustOp. getPanel creates the sliders and the panel once and caches them, so it must
 * run before resetSliders or createOp read the slider fields. Each slider reports to stateChanged,
 * which forwards the change to the inherited refreshChildren.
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
 * Editor panel with the red, green and blue sliders of the RGB adjust filter.
 */

public class RGBAdjustFilterPanel extends FilterNode implements ChangeListener {

	private JPanel panel;

	private FloatSliderPanel redSlider;

	private FloatSliderPanel greenSlider;

	private FloatSliderPanel blueSlider;

	@Override
	public String getName() {
		return Messages.getString("RGBAdjustFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	@Override
	public void resetSliders() {
		// All three go back to 0, the same value each slider is given first when getPanel builds
		// it.
		redSlider.setValue(0);
		greenSlider.setValue(0);
		blueSlider.setValue(0);
	}

	@Override
	public boolean isAdjustable() {
		return true;
	}

	public JPanel getPanel() {
		if (panel == null) {
			// build the components
			redSlider = new FloatSliderPanel(0f, -1, 1f, .1f, 0.1f, 10);
			redSlider.addValueChangeListener(this);
			greenSlider = new FloatSliderPanel(0f, -1, 1f, .1f, 0.1f, 10);
			greenSlider.addValueChangeListener(this);
			blueSlider = new FloatSliderPanel(0f, -1, 1f, .1f, 0.1f, 10);
			blueSlider.addValueChangeListener(this);

			int[] columns = { 10, 0, 10 };
			// Labels sit in rows 2, 5 and 8 and sliders in rows 3, 6 and 9, with spacer rows of 10
			// between the pairs.
			int[] rows = { 10, 0, 0, 10, 0, 0, 10, 0, 0, 10 };
			HIGLayout layout = new HIGLayout(columns, rows);
			HIGConstraints hig = new HIGConstraints();

			// establish which column is sizeable
			layout.setColumnWeight(2, 1);

			// create the panel
			panel = new JPanel(layout);
			panel.setBorder(new TitledBorder(BorderFactory
					.createLineBorder(Color.LIGHT_GRAY), getName()));

			// add the components
			panel.add(new JLabel(Messages.getString("Red") + " :"), hig.xy(2, 2, "l"));
			panel.add(redSlider, hig.xy(2, 3));
			panel.add(new JLabel(Messages.getString("Green") + " :"), hig.xy(2, 5, "l"));
			panel.add(greenSlider, hig.xy(2, 6));
			panel.add(new JLabel(Messages.getString("Blue") + " :"), hig.xy(2, 8, "l"));
			panel.add(blueSlider, hig.xy(2, 9));
		}
		return panel;
	}

	@Override
	public ImageFilter createOp(float scale) {
		// extract all the user input values
		float r = redSlider.getValue();
		float g = greenSlider.getValue();
		float b = blueSlider.getValue();

		// create the implementation object and setup the state
		RGBAdjustOp op = new RGBAdjustOp();
		op.setRed(r);
		op.setGreen(g);
		op.setBlue(b);
		return op;
	}
}
