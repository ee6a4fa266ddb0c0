/*
 * Plots a scrolling line graph of timing samples received through SampleListener. addSample
 * appends now minus start, caps the history at 190 points and rebuilds curvePath from scratch,
 * while paintComponent only draws the grid, that cached path and a frame. Drawing uses a fixed 200
 * by 100 coordinate space scaled to the panel size. scrollOffset advances once per dropped sample
 * and shifts the vertical grid lines so they move with the curve.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;

public class GraphPanel extends JPanel implements SampleListener {
    protected static final Stroke gridStroke = new BasicStroke(1);
    protected static final Stroke curveStroke =
            new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    protected static final Stroke frameStroke = new BasicStroke(2);

    protected Color gridColor = new Color(0, 130, 0);
    protected Color curveColor = Color.YELLOW;
    protected Color frameColor = Color.GREEN;

    /**
     * Oldest sample first; each entry is a Long holding now minus start at the time it was added.
     */
    protected List samples = new LinkedList();
    /**
     * Cycles 0 to 9, one step per dropped sample, matching the 10-unit grid spacing.
     */
    protected int scrollOffset = 0;

    protected long start;
    protected long now;

    protected GeneralPath curvePath = new GeneralPath();

    public GraphPanel() {
        setBackground(Color.BLACK);
        setPreferredSize(new Dimension(200, 100));
    }

    @Override
    public void addSample(long now, long start) {

        this.now = now;
        this.start = start;

        samples.add(Long.valueOf(this.now - this.start));

        // Beyond 190 samples the oldest is dropped, so the points span x = 5 to 194 inside the
        // 190-wide frame.
        if (samples.size() > 190) {
            samples.remove(0);
            scrollOffset = (scrollOffset + 1) % 10;
        }

        Iterator it = samples.iterator();
        GeneralPath path = new GeneralPath();

        // Every value is plotted against the latest now, so a value equal to now lands at y = 10
        // and zero lands at y = 90; with now = 1000 and a value of 250, y = 0.75 * 80 + 10 = 70.
        long val = ((Long) it.next()).longValue();
        path.moveTo((float) 5, (float) (this.now - val) / this.now * 80 + 10);
        int x = 6;
        while (it.hasNext()) {
            val = ((Long) it.next()).longValue();
            path.lineTo(x, (float) (this.now - val) / this.now * 80 + 10);
            ++x;
        }
        this.curvePath = path;
    }

    @Override
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);

        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Dimension dim = getSize();
        // Maps the logical 200 by 100 area onto the current size, so all coordinates below are in
        // that space.
        g2d.transform(AffineTransform.getScaleInstance(dim.width / 200.0, dim.height / 100.0));

        g2d.setPaint(gridColor);
        g2d.setStroke(gridStroke);
        for (int x = 1; x < 20; ++x) {
            // Lines sit at 15, 25, ..., 195, shifted left by scrollOffset to follow the curve.
            int xx = x * 10 + 5 - scrollOffset;
            g2d.draw(new Line2D.Double(xx, 5, xx, 95));
        }
        for (int y = 1; y < 9; ++y) {
            int yy = y * 10 + 5;
            g2d.draw(new Line2D.Double(5, yy, 195, yy));
        }
        g2d.setPaint(curveColor);
        g2d.setStroke(curveStroke);
        g2d.draw(curvePath);

        g2d.setStroke(frameStroke);
        g2d.setPaint(frameColor);
        g2d.draw(new Rectangle2D.Double(5, 5, 190, 90));

    }
}
