/*
 * Box settings panel for a star shape stored in a RoundedBox. The three star fields are prefilled
 * from arc width, corner style and arc height. writeSettings first lets the superclass write its
 * own settings, then stores the fields' raw text as the inner-radius, branch-count and
 * offset-angle attributes. createPositionPanel creates those fields, so writeSettings needs it to
 * have run; it also stacks the superclass position panel above the star options.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class StarBoxPanel extends BoxPanel {

    private KeyboardTextField innerRadiusField;
    private KeyboardTextField branchCountField;
    private KeyboardTextField offsetAngleField;

    public StarBoxPanel(RoundedBox box) {
        super(box, Messages2.get("StarBoxPanel.StarBox"));
        layoutDialog();
    }

    @Override
    protected String getBoxLabel() {
        return "star_box_htm";
    }

    @Override
    protected void writeSettings() {
        super.writeSettings();
        // The text is stored as typed; no number check happens here.
        box.setAttribute("inner-radius", innerRadiusField.getText());
        box.setAttribute("branch-count", branchCountField.getText());
        box.setAttribute("offset-angle", offsetAngleField.getText());
    }

    @Override
    protected JPanel createPositionPanel() {

        innerRadiusField = new KeyboardTextField(String.valueOf(((RoundedBox) box).getArcWidth()), 10);
        branchCountField = new KeyboardTextField(String.valueOf(((RoundedBox) box).getCornerStyle()), 10);
        offsetAngleField = new KeyboardTextField(String.valueOf(((RoundedBox) box).getArcHeight()), 10);

        ///////////////////////////////////////////////////////////////////////////////

        int[] col = {10, 0, 5, 0, 10, 0, 5, 0, 10 };
        int[] row = {10, 0, 10, 0, 10 };

        HIGLayout layout = new HIGLayout(col, row);
        HIGConstraints hc = new HIGConstraints();
        // Two label and field pairs per row; column 5 is the gap between them and takes the extra
        // width.
        layout.setColumnWeight(5, 1);
        JPanel pnl = new JPanel(layout);
        pnl.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), Messages2.get("StarBoxPanel.Options")));

        pnl.add(new JLabel(Messages2.get("StarBoxPanel.InnerRadius")), hc.xy(2, 2, "r"));
        pnl.add(innerRadiusField, hc.xy(4, 2, "lr"));

        pnl.add(new JLabel(Messages2.get("StarBoxPanel.BranchesCount")), hc.xy(6, 2, "r"));
        pnl.add(branchCountField, hc.xy(8, 2, "lr"));

        pnl.add(new JLabel(Messages2.get("StarBoxPanel.OffsetAngle")), hc.xy(2, 4, "r"));
        pnl.add(offsetAngleField, hc.xy(4, 4, "lr"));

        ///////////////////////////////////////////////////////////////////////////////

        int[] col2 = {0 };
        int[] row2 = {0, 5, 0 };

        HIGLayout layout2 = new HIGLayout(col2, row2);
        HIGConstraints hc2 = new HIGConstraints();
        layout2.setColumnWeight(1, 1);
        JPanel pnl2 = new JPanel(layout2);
        // A single stretchable column holds the inherited position panel in row 1, a 5-pixel gap,
        // then the star options in row 3.
        pnl2.add(super.createPositionPanel(), hc2.xy(1, 1));
        pnl2.add(pnl, hc2.xy(1, 3));

        return pnl2;
    }
}
