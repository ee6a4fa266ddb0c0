/*
 * Adds balloon-box controls to the BoxPanel editor: tab width, tab height, tab displacement, angle
 * position and arcs. createPositionPanel builds these fields, seeds them from the ShadowEffect
 * getters, and places the inherited position panel above them. writeSettings lets the superclass
 * write its settings first and then stores the five values as box attributes. Only
 * createPositionPanel assigns the fields, so it has to run before writeSettings.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class BalloonBoxPanel extends BoxPanel {

	/**
	 * Order matters: writeSettings stores the combo index minus one, so these entries become
	 * tab-angle-pos -1, 0 and 1.
	 */
	private static final String[] ANGLE_POSITION_NAMES = {
		Messages2.get("BoxPanel.Mitter"),
		Messages2.get("Left"),
		Messages2.get("Right")
	};
	
	private LengthField arcsField;
	private LengthField tabWidthField;
	private LengthField tabHeightField;
	private JTextField tabDisplaceField;
	private JComboBox anglePositionCombo;

	public BalloonBoxPanel(ShadowEffect e) {
		super(e, Messages2.get("BalloonBoxPanel.BalloonBox"));
		layoutDialog();
	}

	@Override
	protected String getBoxLabel() {
		return "balloon_box_htm";
	}

	@Override
	protected void writeSettings() {
		super.writeSettings();
		box.setAttribute("arc", arcsField.getValue());
		box.setAttribute("tab-width", tabWidthField.getValue());
		box.setAttribute("tab-height", tabHeightField.getValue());
		box.setAttribute("tab-displace", ValueConverter.toDouble(
				tabDisplaceField.getText()));
		box.setAttribute("tab-angle-pos", Integer.valueOf(
				ValueConverter.toInt(Integer.valueOf(
						anglePositionCombo.getSelectedIndex())) - 1));
	}

	@Override
	protected JPanel createPositionPanel() {

		tabWidthField = new LengthField(
				((ShadowEffect)box).getDistance());
		tabHeightField = new LengthField(
				((ShadowEffect)box).getBlur());
		tabDisplaceField = new JTextField(
				String.valueOf(((ShadowEffect)box).getOpacity()));
		anglePositionCombo = new JComboBox(ANGLE_POSITION_NAMES);
		// A stored color index of -1 selects index 0, and values outside -1..1 are clamped; for
		// example, 5 selects index 2.
		anglePositionCombo.setSelectedIndex(
				ValueConverter.clamp(0,
						((ShadowEffect)box).getColorIndex() + 1, 2));
		arcsField = new LengthField(
				((ShadowEffect)box).getSpread());

		// Columns 2 and 6 hold labels and 4 and 8 hold fields; column 5, the 10-pixel gap between
		// the two pairs, takes any spare width.
		int[] colSpec1 = {10, 0,
							5, 0,
							10, 0,
							5, 0,
							10};
		int[] rowSpec1 = {10, 0,
							5, 0,
							5, 0,
							10};
		HIGLayout propLayout = new HIGLayout(colSpec1, rowSpec1);
		HIGConstraints constraints = new HIGConstraints();
		propLayout.setColumnWeight(5, 1);
		JPanel propPanel = new JPanel(propLayout);
		propPanel.setBorder(
				new TitledBorder(BorderFactory.createEtchedBorder(),
						Messages2.get("BalloonBoxPanel.Properties")));

		propPanel.add(new JLabel(Messages2.get("BalloonBoxPanel.TabWidth")), constraints.xy(2,2,"r"));
		propPanel.add(tabWidthField, constraints.xy(4,2,"lr"));
		propPanel.add(new JLabel(Messages2.get("BalloonBoxPanel.TabHeight")), constraints.xy(6,2,"r"));
		propPanel.add(tabHeightField, constraints.xy(8,2,"lr"));
		propPanel.add(new JLabel(Messages2.get("BalloonBoxPanel.TabDisplace")), constraints.xy(2,4,"r"));
		propPanel.add(tabDisplaceField, constraints.xy(4,4,"lr"));
		propPanel.add(new JLabel(Messages2.get("BalloonBoxPanel.AnglePosition")), constraints.xy(6,4,"r"));
		propPanel.add(anglePositionCombo, constraints.xy(8,4,"lr"));
		propPanel.add(new JLabel(Messages2.get("BalloonBoxPanel.Arcs")), constraints.xy(2,6,"r"));
		propPanel.add(arcsField, constraints.xy(4,6,"lr"));

		// A single column holds the inherited position panel in row 1 and the balloon properties
		// in row 3, after a 5-pixel gap.
		int[] colSpec = {0}; 
		int[] rowSpec = {0,
				5, 0};
		HIGLayout layout = new HIGLayout(colSpec, rowSpec);
		HIGConstraints c = new HIGConstraints();
		layout.setColumnWeight(1, 1);
		JPanel panel = new JPanel(layout);
		panel.add(super.createPositionPanel(), c.xy(1,1));
		panel.add(propPanel, c.xy(1,3));

		return panel;
	}
}
