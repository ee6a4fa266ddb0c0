package unnamed;

/**
 * CircleBoxPanel builds a circular box panel allowing to create and edit a
 * circle item.
 */
public class CircleBoxPanel extends BoxPanel {

    /**
     * Builds a circle box panel.
     *
     * @param ellipseItem the circle item to edit
     */
    public CircleBoxPanel(EllipseItem ellipseItem) {
        super(ellipseItem, Messages2.get("CircleBoxPanel.CircleBox"));
        layoutDialog();
    }

    @Override
    protected String getBoxLabel() {
        return "circle_box_htm";
    }
}
