/*
 * Abstract properties dialog for a resizable box that adds a position panel (origin and size) and
 * a runaround panel (four margins), each made of length fields, and writes their values back as
 * box attributes. The create methods construct the fields that writeSettings reads, so both panels
 * must be built before settings are written. Subclasses supply the label and call layoutDialog.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public abstract class BoxPanel extends BoxPropertiesDialog {

    public BoxPanel(ResizableShape box, String title) {
        super(box, title);
    }
    /**
     * These fields stay null until createPositionPanel or createBoxRunaroundPanel assigns them.
     */
    private LengthField xField;
    private LengthField yField;
    private LengthField rightMarginField;
    private LengthField topMarginField;
    private LengthField widthField;
    private LengthField bottomMarginField;
    private LengthField heightField;
    private LengthField leftMarginField;

    @Override
    protected void writeSettings() {

        // Position and size are written for every box.
        box.setAttribute("x", xField.getBoxedValue());
        box.setAttribute("y", yField.getBoxedValue());
        box.setAttribute("width", widthField.getBoxedValue());
        box.setAttribute("height", heightField.getBoxedValue());

        // The four margins are written only when the box has no container.
        if (!box.hasContainer()) {

            box.setAttribute("ext-margin-right", rightMarginField.getBoxedValue());
            box.setAttribute("ext-margin-left", leftMarginField.getBoxedValue());
            box.setAttribute("ext-margin-top", topMarginField.getBoxedValue());
            box.setAttribute("ext-margin-bottom", bottomMarginField.getBoxedValue());
        }

        // The superclass write runs last, after this panel's attributes are set.
        super.writeSettings();
    }

    @Override
    protected JPanel createPositionPanel() {
        // Creating controls

        xField = new LengthField(box.getLeft());
        yField = new LengthField(box.getTop());

        // Size is derived from the edges: a box with left 10 and right 50 opens with a width of
        // 40.
        widthField = new LengthField(box.getRight() - box.getLeft());
        heightField = new LengthField(box.getBottom() - box.getTop());

        // Positioning controls
        int[] columns = new int[]{
            10, 0, 5, 0, 30, 0, 5, 0, 10
        };
        int[] rows = new int[]{
            10, 0, 10, 0, 10
        };

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints HIG = new HIGConstraints();
        // Column 5 is the 30-pixel spacer between the two label/field pairs; weight 1 gives it all
        // the extra width, so the pairs keep their preferred size.
        layout.setColumnWeight(5, 1);

        JPanel p = new JPanel(layout);
        p.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("RectBoxPanel.Position")));

        // Labels sit right-aligned in columns 2 and 6 and fields in columns 4 and 8, with row 2
        // for X and width and row 4 for Y and height.
        p.add(new JLabel(Messages2.get("RectBoxPanel.OriginX")), HIG.xy(2, 2, "r"));
        p.add(xField, HIG.xy(4, 2, "l"));

        p.add(new JLabel(Messages2.get("Width")), HIG.xy(6, 2, "r"));
        p.add(widthField, HIG.xy(8, 2, "r"));

        p.add(new JLabel(Messages2.get("RectBoxPanel.OriginY")), HIG.xy(2, 4, "r"));
        p.add(yField, HIG.xy(4, 4, "l"));

        p.add(new JLabel(Messages2.get("Height")), HIG.xy(6, 4, "r"));
        p.add(heightField, HIG.xy(8, 4, "r"));

        return p;
    }

    @Override
    protected JPanel createBoxRunaroundPanel() {
        // Creating controls

        leftMarginField = new LengthField(((ResizableShape) box).getMarginLeft());
        // Each margin field opens with the box's current margin value.
        rightMarginField = new LengthField(((ResizableShape) box).getMarginRight());
        topMarginField = new LengthField(((ResizableShape) box).getMarginTop());
        bottomMarginField = new LengthField(((ResizableShape) box).getMarginBottom());

        // Positioning controls
        int[] columns = new int[]{
            10, 0, 5, 0, 30, 0, 5, 0, 10
        };
        int[] rows = new int[]{
            10, 0, 10, 0, 10
        };

        HIGLayout layout = new HIGLayout(columns, rows);
        HIGConstraints HIG = new HIGConstraints();
        layout.setColumnWeight(5, 1);

        JPanel p = new JPanel(layout);
        p.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("RectBoxPanel.Reserve")));

        p.add(new JLabel(Messages2.get("Left")), HIG.xy(2, 2, "r"));
        p.add(leftMarginField, HIG.xy(4, 2, "l"));

        // Unlike the position panel, both field columns here are left-aligned.
        p.add(new JLabel(Messages2.get("Top")), HIG.xy(6, 2, "r"));
        p.add(topMarginField, HIG.xy(8, 2, "l"));

        p.add(new JLabel(Messages2.get("Right")), HIG.xy(2, 4, "r"));
        p.add(rightMarginField, HIG.xy(4, 4, "l"));

        p.add(new JLabel(Messages2.get("Bottom")), HIG.xy(6, 4, "r"));
        p.add(bottomMarginField, HIG.xy(8, 4, "l"));

        return p;
    }
}
