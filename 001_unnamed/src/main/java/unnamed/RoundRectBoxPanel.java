/*
 * Properties dialog for a rounded-rectangle box that adds arc width and height fields to BoxPanel.
 * Its position panel stacks BoxPanel's origin-and-size panel above a titled arcs panel, and
 * writeSettings stores the arcs after the inherited attributes.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class RoundRectBoxPanel extends BoxPanel {

    public RoundRectBoxPanel(RoundRectElement box) {
        super(box, Messages2.get("RoundRectBoxPanel.RoundRectBox"));
        layoutDialog();
    }

    @Override
    protected String getBoxLabel() {
        return "round_box_htm";
    }
    /**
     * Created in createPositionPanel and read by writeSettings, so they stay null until that panel
     * is built.
     */
    private LengthField arcHeightField;
    private LengthField arcWidthField;

    @Override
    protected void writeSettings() {

        // The inherited write, which ends with the base dialog's writeSettings, runs before the
        // arc attributes are set.
        super.writeSettings();

        box.setAttribute("arc-width", arcWidthField.getBoxedValue());
        box.setAttribute("arc-height", arcHeightField.getBoxedValue());
    }

    @Override
    protected JPanel createPositionPanel() {
        // Creating controls

        arcWidthField = new LengthField(((RoundRectElement) box).getArcWidth());
        // Both arc fields open with the element's current arc values.
        arcHeightField = new LengthField(((RoundRectElement) box).getArcHeight());

        // Positioning controls
        int[] columns = new int[]{
            10, 0, 5, 0, 10, 0, 5, 0, 10
        };
        int[] rows = new int[]{
            10, 0, 10
        };

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints HIG = new HIGConstraints();
        // Column 5 is only a 10-pixel gap here, but it still takes the spare width between the two
        // pairs.
        layout.setColumnWeight(5, 1);

        JPanel p = new JPanel(layout);
        p.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("RoundRectBoxPanel.Arcs")));

        p.add(new JLabel(Messages2.get("Width")), HIG.xy(2, 2, "r"));
        p.add(arcWidthField, HIG.xy(4, 2, "l"));

        p.add(new JLabel(Messages2.get("Height")), HIG.xy(6, 2, "r"));
        p.add(arcHeightField, HIG.xy(8, 2, "r"));

        // A single stretching column and two content-sized rows separated by a 5-pixel gap stack
        // the two panels vertically.
        int[] columns2 = new int[]{
            0
        };
        int[] rows2 = new int[]{
            0, 5, 0
        };

        HIGLayout layout2 = new HIGLayout(columns2, rows2);
        HIGConstraints HIG2 = new HIGConstraints();
        layout2.setColumnWeight(1, 1);

        JPanel p2 = new JPanel(layout2);

        // Calling the inherited createPositionPanel is what creates the x, y, width and height
        // fields that BoxPanel's writeSettings reads for this subclass.
        p2.add(super.createPositionPanel(), HIG2.xy(1, 1));
        p2.add(p, HIG2.xy(1, 3));

        return p2;
    }
}
