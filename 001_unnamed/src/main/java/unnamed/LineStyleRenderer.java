/*
 * Renders a float[] dash pattern as a black horizontal line for list cells. Each stored value is
 * multiplied by the 2-pixel line width when the cell is configured. paintComponent strokes the
 * line with that pattern, or with a solid line when no pattern is set.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class LineStyleRenderer extends JPanel implements ListCellRenderer {

    protected Color selectionBackground;
    protected Color defaultBackground;

    protected float[] dashPattern;
    protected float[] values;

    protected int lineWidth = 2;

    public LineStyleRenderer() {

        selectionBackground = (Color) UIManager.get("List.selectionBackground");
        defaultBackground = Color.white;
    }

    /**
     * Return a component that has been configured to display the specified
     * value.
     */
    @Override
    public Component getListCellRendererComponent(JList jlist, Object obj, int i, boolean flag, boolean flag1) {

        // Every cell asks for a fixed 70 x 18 pixel size.
        setPreferredSize(new Dimension(70, 18));

        if (flag1 || flag) {
            setBackground(selectionBackground);
        } else {
            setBackground(Color.white);
        }

        float totalLength = 0.0f;

        if (obj instanceof float[]) {

            values = (float[]) obj;

            dashPattern = new float[values.length];

            for (int k = 0; k < values.length; k++) {
                // Scales each dash by the line width. For example, {3, 1} becomes {6, 2}, so the
                // dashes keep their proportions at any width.
                dashPattern[k] = values[k] * lineWidth;
                totalLength += dashPattern[k];
            }
        }

        // A zero total, from a missing, empty or all-zero array, switches to a solid line because
        // BasicStroke rejects an all-zero dash array.
        if (totalLength == 0.0f) {

            dashPattern = null;
        }

        return this;
    }

    /**
     * Paints a horizontal line with the current dash pattern; overrides
     * JComponent.paintComponent.
     */
    @Override
    public void paintComponent(Graphics g) {

        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D) g;
        Stroke dflt = g2.getStroke();

        if (dashPattern == null) {
            g2.setStroke(new BasicStroke(lineWidth));

        } else {
            // The miter limit is 4 * lineWidth = 8, and the dash phase is 0, so every cell starts
            // on a dash.
            g2.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4 * lineWidth, dashPattern, 0));
        }

        g2.setColor(Color.black);
        // Leaves a 10-pixel margin at each end, on the cell's vertical centre.
        g2.drawLine(10, getHeight() / 2, getWidth() - 10, getHeight() / 2);

        // Restores the previous stroke because the Graphics object is shared with later painting.
        g2.setStroke(dflt);
    }
}
