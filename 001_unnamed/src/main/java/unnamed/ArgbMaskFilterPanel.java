/*
 * Builds a Swing editor for a mask filter with four percentage sliders, one each for alpha, red,
 * green and blue, and turns their settings into a MaskFilterOp. getPanel creates the sliders and
 * the panel once and caches them, so it must run before resetSliders or createOp read the slider
 * fields. Each slider reports changes to stateChanged, which passes them on through the inherited
 * refreshChildren.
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
 * Editor panel with the alpha, red, green and blue sliders of the mask filter.
 */

public class ArgbMaskFilterPanel extends FilterNode implements ChangeListener {

	private JPanel panel;

	private FloatSliderPanel alphaSlider;

	private FloatSliderPanel redSlider;

	private FloatSliderPanel greenSlider;

	private FloatSliderPanel blueSlider;

	/**
	 * Default channel percentages; getPanel hands these four values to the slider constructors and
	 * resetSliders writes them back into the sliders.
	 */
	private float alpha = 100;

	private float red = 100;

	private float green = 100;

	private float blue = 100;

	@Override
	public String getName() {
		return Messages.getString("MaskXFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	@Override
	public void resetSliders() {
		alphaSlider.setValue(alpha);
		redSlider.setValue(red);
		greenSlider.setValue(green);
		blueSlider.setValue(blue);
	}

	@Override
	public boolean isAdjustable() {
		return true;
	}

	public JPanel getPanel() {
		if (panel == null) {
			// build the components
			alphaSlider = new FloatSliderPanel(alpha, 0, 100, 1, 1, 10);
			alphaSlider.addValueChangeListener(this);
			redSlider = new FloatSliderPanel(red, 0, 100, 1, 1, 10);
			redSlider.addValueChangeListener(this);
			greenSlider = new FloatSliderPanel(green, 0, 100, 1, 1, 10);
			greenSlider.addValueChangeListener(this);
			blueSlider = new FloatSliderPanel(blue, 0, 100, 1, 1, 10);
			blueSlider.addValueChangeListener(this);

			int[] columns = { 10, 0, 10 };
			// Rows 2, 5, 8 and 11 hold the labels and rows 3, 6, 9 and 12 the sliders; the entries
			// of 10 are spacer rows that hold no component.
			int[] rows = { 10, 0, 0, 10, 0, 0, 10, 0, 0, 10, 0, 0, 10 };
			HIGLayout layout = new HIGLayout(columns, rows);
			HIGConstraints hig = new HIGConstraints();

			// establish which column is sizeable
			layout.setColumnWeight(2, 1);

			// create the panel
			panel = new JPanel(layout);
			panel.setBorder(new TitledBorder(BorderFactory
					.createLineBorder(Color.LIGHT_GRAY), getName()));

			// add the components
			panel.add(new JLabel(Messages.getString("Alpha") + " :"), hig.xy(2, 2, "l"));
			panel.add(alphaSlider, hig.xy(2, 3));
			panel.add(new JLabel(Messages.getString("Red") + " :"), hig.xy(2, 5, "l"));
			panel.add(redSlider, hig.xy(2, 6));
			panel.add(new JLabel(Messages.getString("Green") + " :"), hig.xy(2, 8, "l"));
			panel.add(greenSlider, hig.xy(2, 9));
			panel.add(new JLabel(Messages.getString("Blue") + " :"), hig.xy(2, 11, "l"));
			panel.add(blueSlider, hig.xy(2, 12));
		}
		return panel;
	}

	@Override
	public ImageFilter createOp(float scale) {
		// extract all the user input values, mapping percentages to 0..255
		int a = Math.min(255, Math.round(alphaSlider.getValue() / 100
				* 255f));
		int r = Math.min(255, Math.round(redSlider.getValue() / 100
				* 255f));
		int g = Math.min(255, Math.round(greenSlider.getValue() / 100
				* 255f));
		int b = Math.min(255, Math.round(blueSlider.getValue() / 100
				* 255f));
		// Alpha goes in the top byte, then red, green and blue; with all four at 255 the packed
		// value is 0xFFFFFFFF, which as a Java int is -1.
		int argb = (a << 24) | (r << 16) | (g << 8) | b;

		// create the implementation object and setup the state
		MaskFilterOp op = new MaskFilterOp();
		op.setArgb(argb);
		return op;
	}
}
