/*
 * Properties dialog for a rectangle box, using BoxPanel's panels unchanged and "rect_box_htm" as
 * its label.
 */
package unnamed;

public class RectBoxPanel extends BoxPanel {

    public RectBoxPanel(RectangleBox box) {
        super(box, Messages2.get("RectBoxPanel.RectBox"));
        layoutDialog();
    }

    @Override
    protected String getBoxLabel() {
        return "rect_box_htm";
    }
}
