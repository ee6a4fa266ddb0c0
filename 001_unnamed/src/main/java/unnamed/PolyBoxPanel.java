/*
 * Builds the property dialog for a polygon shape on top of BoxPropertiesDialog, supplying its own
 * position and runaround panels through overridden factory methods. The position panel shows the
 * shape's bounding box as four read-only lengths, while the runaround panel offers one editable
 * reserve length. When settings are saved, that reserve is written as the "ext-margin" attribute
 * before the base class stores its own settings.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * The polygon box editing panel
 */
public class PolyBoxPanel extends BoxPropertiesDialog {

    private LengthField heightField;
    private LengthField originXField;
    private LengthField originYField;
    /**
     * Assigned only in createBoxRunaroundPanel, so writeSettings relies on that panel having been
     * built first.
     */
    private LengthField reserveField;
    private LengthField widthField;

    public PolyBoxPanel(PolygonShape box) {
        super(box, Messages2.get("PolyBoxPanel.PolyBox"));
        layoutDialog();
    }

    @Override
    protected String getBoxLabel() {
        return "poly_box_htm";
    }

    /**
     * Saves the properties from the dialog into the underlying box.
     */
    @Override
    protected void writeSettings() {

        // The reserve is stored only for shapes without a container; for contained shapes the
        // attribute is left untouched here.
        if (!box.hasContainer()) {
            box.setAttribute("ext-margin", reserveField.getBoxedValue());
        }
        super.writeSettings();
    }

    @Override
    protected JPanel createPositionPanel() {

        originXField = new LengthField(box.getLeft());
        originYField = new LengthField(box.getTop());
        // Width and height are derived from the edges, e.g. left 20 and right 120 give a width of
        // 100.
        widthField = new LengthField(box.getRight() - box.getLeft());
        heightField = new LengthField(box.getBottom() - box.getTop());

        // These fields are display-only and writeSettings never reads them back.
        originXField.setEditable(false);
        originYField.setEditable(false);
        widthField.setEditable(false);
        heightField.setEditable(false);

        // Entries of 0 size to their components; column 5 gets weight 1, so extra width goes to
        // the gap between the two label/field pairs.
        int[] cols = new int[]{10, 0, 5, 0, 30, 0, 5, 0, 10};
        int[] rows = new int[]{25, 0, 10, 0, 15};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints higc = new HIGConstraints();
        layout.setColumnWeight(5, 1);
        JPanel panel = new JPanel(layout);
        TitledBorder bord = new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("PolyBoxPanel.Position"));
        panel.setBorder(bord);
        // Components sit in even columns and rows, leaving the odd ones as spacing.
        panel.add(new JLabel(Messages2.get("PolyBoxPanel.OriginX")), higc.xy(2, 2, "r"));
        panel.add(originXField, higc.xy(4, 2, "l"));
        panel.add(new JLabel(Messages2.get("Width")), higc.xy(6, 2, "r"));
        panel.add(widthField, higc.xy(8, 2, "r"));
        panel.add(new JLabel(Messages2.get("PolyBoxPanel.OriginY")), higc.xy(2, 4, "r"));
        panel.add(originYField, higc.xy(4, 4, "l"));
        panel.add(new JLabel(Messages2.get("Height")), higc.xy(6, 4, "r"));
        panel.add(heightField, higc.xy(8, 4, "r"));


        return panel;
    }

    @Override
    protected JPanel createBoxRunaroundPanel() {
        // The reserve starts at the polygon's stroke width, not at any stored ext-margin value.
        reserveField = new LengthField(((PolygonShape) box).getStrokeWidth());
        JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pane.add(new JLabel(Messages2.get("PolyBoxPanel.Reserve")));
        pane.add(reserveField);
        return pane;
    }
}
