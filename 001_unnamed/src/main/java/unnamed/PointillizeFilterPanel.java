/*
 * Builds the Swing editor for the pointillize filter, with five sliders for size, angle,
 * randomness, dot size and fuzziness plus a grid type combo, an edge color combo and a fade edges
 * checkbox, and turns their current settings into a PointillizeOp. getPanel creates every control
 * once and caches the panel, so it must run before resetSliders, actionPerformed or createOp.
 * Slider changes go to stateChanged and combo or checkbox actions go to actionPerformed, and both
 * end in the inherited refreshChildren. The private fields hold the defaults that getPanel starts
 * from and resetSliders restores.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor panel with the sliders and options of the pointillize filter.
 */

public class PointillizeFilterPanel extends FilterNode implements
		ActionListener, ChangeListener {

	/**
	 * Built once when the class loads; the order matters because the selected index, not the text,
	 * is passed to PointillizeOp as the grid type, and index 0 is the one that disables the
	 * randomness slider.
	 */
	private static final String[] gridTypes = { Messages.getString("Random"), Messages.getString("Square"), Messages.getString("Hexagon"),
			Messages.getString("Octogon"), Messages.getString("Triangle") };

	private JPanel panel;

	private FloatSliderPanel sizeSlider;

	private IntSliderPanel angleSlider;

	private IntSliderPanel randomnessSlider;

	private IntSliderPanel dotSizeSlider;

	private IntSliderPanel fuzzinessSlider;

	private JComboBox gridTypeBox;

	private JCheckBox fadeEdgesBox;

	private ColorCombo edgeColorBox;

	private float size = 25;

	private int angle = 0;

	private int randomness = 0;

	private int dotSize = 100;

	private int fuzziness = 0;

	// index into gridTypes, 2 being the hexagonal grid
	private int gridType = 2;

	private boolean fadeEdges = false;

	private ColorValue edgeColor = ColorValue.DEFAULT;

	/**
	 * Swatch source handed to the ColorCombo that lists the edge colors.
	 */
	private DefaultSwatches context;

	public PointillizeFilterPanel(DefaultSwatches context) {
		this.context = context;
	}

	@Override
	public String getName() {
		return Messages.getString("PointillizeFilter");
	}

	public void stateChanged(ChangeEvent evt) {
		refreshChildren();
	}

	/**
	 * Runs for the grid type box, the edge color box and the fade edges checkbox; while fading is
	 * on, dot size, fuzziness and edge color are disabled, and randomness is disabled while the
	 * first grid type is selected, before the change is passed on.
	 */
	public void actionPerformed(ActionEvent evt) {
		dotSizeSlider.setEnabled(!fadeEdgesBox.isSelected());
		fuzzinessSlider.setEnabled(!fadeEdgesBox.isSelected());
		edgeColorBox.setEnabled(!fadeEdgesBox.isSelected());
		randomnessSlider.setEnabled(gridTypeBox.getSelectedIndex() == 0 ? false
				: true);
		refreshChildren();
	}

	@Override
	public boolean isAdjustable() {
		return true;
	}

	@Override
	public void resetSliders() {
		// restore the GUI controls for the values
		sizeSlider.setValue(size);
		angleSlider.setValue(angle);
		randomnessSlider.setValue(randomness);
		dotSizeSlider.setValue(dotSize);
		fuzzinessSlider.setValue(fuzziness);
		gridTypeBox.setSelectedIndex(gridType);
		fadeEdgesBox.setSelected(fadeEdges);
		edgeColorBox.setSelectedItem(edgeColor);
	}

	/**
	 * The options sub-panel is built first because the main panel adds it below the sliders in row
	 * 17, and the enabled states set here follow the same rules as actionPerformed.
	 */
	public JPanel getPanel() {
		if (panel == null) {

			// panel holding the edge color and grid type controls
			JPanel optionsPanel;

			gridTypeBox = new JComboBox(gridTypes);
			gridTypeBox.setSelectedIndex(gridType);
			gridTypeBox.addActionListener(this);

			edgeColorBox = new ColorCombo(context);
			edgeColorBox.setSelectedItem(edgeColor);
			edgeColorBox.addActionListener(this);

			fadeEdgesBox = new JCheckBox(Messages.getString("FadeEgdes"), fadeEdges);
			fadeEdgesBox.addActionListener(this);

			// Components sit in columns 2, 4 and 6; column 5 is the only weighted one, so the gap
			// between the color box and the checkbox takes up extra width.
			int[] columns = { 0, 0, 5, 0, 20, 0, 5, 0, 0 };
			int[] rows = { 5, 0, 15, 0, 0 };
			HIGLayout layout = new HIGLayout(columns, rows);
			HIGConstraints hig = new HIGConstraints();

			// establish which column is sizeable
			layout.setColumnWeight(5, 1);

			// create the panel
			optionsPanel = new JPanel(layout);

			// add the components
			optionsPanel.add(new JLabel(Messages.getString("EdgeColor")), hig.xy(2, 2, "r"));
			optionsPanel.add(edgeColorBox, hig.xy(4, 2));
			optionsPanel.add(fadeEdgesBox, hig.xy(6, 2, "l"));
			optionsPanel.add(new JLabel(Messages.getString("GridType")), hig
					.xy(2, 4, "r"));
			optionsPanel.add(gridTypeBox, hig.xy(4, 4));

			// create the slider panels
			sizeSlider = new FloatSliderPanel(size, 0, 100, 1, 1, 10);
			sizeSlider.addValueChangeListener(this);
			angleSlider = new IntSliderPanel(angle, 0, 360, 1, 90, 10);
			angleSlider.addListener(this);
			randomnessSlider = new IntSliderPanel(randomness, 0, 100, 1, 50, 10);
			randomnessSlider.setEnabled(gridType == 0 ? false
					: true);
			randomnessSlider.addListener(this);
			dotSizeSlider = new IntSliderPanel(dotSize, 0, 100, 1, 1, 10);
			dotSizeSlider.setEnabled(!fadeEdges);
			dotSizeSlider.addListener(this);
			fuzzinessSlider = new IntSliderPanel(fuzziness, 0, 100, 1, 1, 10);
			fuzzinessSlider.setEnabled(!fadeEdges);
			fuzzinessSlider.addListener(this);

			// Five label and slider pairs fill rows 2 through 15, three rows apart, and row 17
			// receives the options sub-panel.
			int[] panelColumns = { 10, 0, 10 };
			int[] panelRows = { 10, 0, 0, 10, 0, 0, 10, 0, 0, 10, 0, 0, 10, 0,
					0, 10, 0, 0, 10 };
			HIGLayout panelLayout = new HIGLayout(panelColumns, panelRows);
			HIGConstraints panelHig = new HIGConstraints();

			// establish which column is sizeable
			panelLayout.setColumnWeight(2, 1);

			// create the panel
			panel = new JPanel(panelLayout);
			panel.setBorder(new TitledBorder(BorderFactory
					.createLineBorder(Color.LIGHT_GRAY), getName()));

			// add the components
			panel.add(new JLabel(Messages.getString("Size") + " :"), panelHig.xy(2, 2,
					"l"));
			panel.add(sizeSlider, panelHig.xy(2, 3));
			panel.add(new JLabel(Messages.getString("Angle") + " :"), panelHig.xy(2, 5,
					"l"));
			panel.add(angleSlider, panelHig.xy(2, 6));
			panel.add(new JLabel(Messages.getString("Randomness") + " :"), panelHig.xy(2, 8,
					"l"));
			panel.add(randomnessSlider, panelHig.xy(2, 9));
			panel.add(new JLabel(Messages.getString("DotSize") + " :"), panelHig.xy(2, 11,
					"l"));
			panel.add(dotSizeSlider, panelHig.xy(2, 12));
			panel.add(new JLabel(Messages.getString("Fuzziness") + " :"), panelHig.xy(2, 14,
					"l"));
			panel.add(fuzzinessSlider, panelHig.xy(2, 15));

			panel.add(optionsPanel, panelHig.xy(2, 17));

		}
		return panel;
	}

	/**
	 * Size is multiplied by scale, so 25 at scale 2 gives 50; the angle goes from degrees to
	 * radians, so 90 gives about 1.5708; dot size, randomness and fuzziness go from percent to
	 * fractions, so 100 gives 1.0.
	 */
	@Override
	public ImageFilter createOp(float scale) {
		// extract all the user input values; the size is multiplied by the
		// requested scale
		float size = sizeSlider.getValue() * scale;
		float angle = (float) (angleSlider.getValue() * Math.PI / 180);
		float dotSize = dotSizeSlider.getValue() / 100f;
		float randomness = randomnessSlider.getValue() / 100f;
		float fuzziness = fuzzinessSlider.getValue() / 100f;
		boolean fadeEdges = fadeEdgesBox.isSelected();
		int gridType = gridTypeBox.getSelectedIndex();
		// The edge color box must hold a ColorValue as its selected item, or this cast throws
		// ClassCastException; its getRGB result is passed on as an int.
		int edgeColor = ((ColorValue) edgeColorBox.getSelectedItem()).getRGB();
		// create the implementation object and setup the state
		PointillizeOp op = new PointillizeOp();
		op.setSize(size);
		op.setAngle(angle);
		op.setRandomness(randomness);
		op.setDotSize(dotSize);
		op.setFuzziness(fuzziness);
		op.setFadeEdges(fadeEdges);
		op.setGridType(gridType);
		op.setEdgeColor(edgeColor);
		return op;
	}
}
