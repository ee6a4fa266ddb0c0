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
 * Editor panel for the red eye filter, which has no parameters.
 */

public class RedEyeFilterPanel extends FilterNode implements ChangeListener {

	private JPanel panel;

	@Override
	public String getName() {
		return Messages.getString("RedEyeFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	public JPanel getPanel() {
		// The panel is built once and then cached, so every call returns the same instance.
		if (panel == null) {
			// build the components

			int[] columns = { 10, 0, 10 };
			// There is a single content row between fixed top and bottom gaps, with the label at
			// column 2, row 2.
			int[] rows = { 10, 0, 15 };
			HIGLayout layout = new HIGLayout(columns, rows);
			HIGConstraints hig = new HIGConstraints();

			// establish which column is sizeable
			layout.setColumnWeight(2, 1);

			// create the panel
			panel = new JPanel(layout);
			panel.setBorder(new TitledBorder(BorderFactory
					.createLineBorder(Color.LIGHT_GRAY), getName()));

			// add the components

			panel.add(new JLabel(Messages.getString("NoParameters")), hig.xy(2, 2, ""));
		}
		return panel;
	}

	/**
	 * The scale argument is ignored, and each call returns a new filter.
	 */
	@Override
	public ImageFilter createOp(float scale) {
		// create the implementation object
		return new RedEyeFilter();
	}
}
