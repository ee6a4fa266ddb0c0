/*
 * Draws heap usage as 15 horizontal bars on a black background, with the total and used amounts
 * printed above and below. addSample only stores the latest totals; the next paint draws from
 * them. All drawing happens in a fixed 90x100 space that is scaled to the panel's real size.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public class MemoryMonitorPanel extends JPanel implements SampleListener {

    /**
     * Maps each bar index to a colour index: bars 0–2 are red, 3–7 orange and 8–14 green.
     */
    protected static final int[] barLevels = {
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        2,
        2,
        2,
        2,
        2,
        2,
        2
    };
    protected static final String totalLabel = Messages2.get("MemoryMonitorPanel.Total");
    protected static final String usedLabel = Messages2.get("MemoryMonitorPanel.Used");
    /**
     * Bright colours mark used memory and the dim colours below mark free memory; both arrays are
     * indexed by barLevels.
     */
    protected Color[] brightColors = {
        new Color(255, 0, 0),
        new Color(255, 165, 0),
        new Color(0, 255, 0)
    };
    protected Color textColor = Color.green;
    protected Color[] dimColors = {
        new Color(130, 0, 0),
        new Color(130, 90, 0),
        new Color(0, 130, 0)
    };
    protected Font labelFont = new Font("SansSerif", Font.BOLD, 9);
    protected long freeMemory;
    protected long totalMemory;

    public MemoryMonitorPanel() {
        this.setBackground(Color.black);
        this.setPreferredSize(new Dimension(90, 100));
    }

    @Override
    public void addSample(long total, long free) {
        this.totalMemory = total;
        this.freeMemory = free;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;

        Dimension size = this.getSize();
        // Scales the fixed 90x100 design to the current size; at 180x200, for example, everything
        // is drawn twice as large.
        g2.transform(AffineTransform.getScaleInstance(size.width / 90.0, size.height / 100.0));
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Free memory fills bars from the top in dim colours and used memory fills the rest in
        // bright colours. For example, 30 MB free of 100 MB gives round(4.5) = 5 dim bars and 10
        // bright ones.
        int freeBarCount = (int) Math.round(15.0 * freeMemory / totalMemory);
        for (int i = 0; i < freeBarCount; ++i) {
            // Each bar is about 3.87 units tall with a 1-unit gap, starting at y = 14. The last
            // bar ends near y = 86, which leaves room for the labels at y = 10 and y = 97.
            Rectangle2D.Double rect = new Rectangle2D.Double(10.0, i * 3.8666666666666667 + i + 9.0 + 5.0, 70.0, 3.8666666666666667);
            g2.setPaint(dimColors[barLevels[i]]);
            g2.fill(rect);
        }
        for (int i = freeBarCount; i < 15; ++i) {
            Rectangle2D.Double rect = new Rectangle2D.Double(10.0, i * 3.8666666666666667 + i + 9.0 + 5.0, 70.0, 3.8666666666666667);
            g2.setPaint(brightColors[barLevels[i]]);
            g2.fill(rect);
        }
        g2.setPaint(textColor);
        g2.setFont(labelFont);
        // Integer division truncates the values to whole kilobytes.
        long totalKb = totalMemory / 1024;
        long usedKb = (totalMemory - freeMemory) / 1024;
        String topLabel = totalKb + "K" + " " + totalLabel;
        String bottomLabel = usedKb + "K" + " " + usedLabel;

        g2.drawString(topLabel, 10, 10);
        g2.drawString(bottomLabel, 10, 97);
    }
}
