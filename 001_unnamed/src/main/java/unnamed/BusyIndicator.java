/*
 * Draws a translucent white veil with a centred label and a ten-spoke grey spinner. It also
 * swallows mouse and key input while it is visible. Showing it registers the static blocker
 * listeners and starts a java.util.Timer running a SpinnerTask, first after 3500 ms and then every
 * 500 ms. Hiding it cancels the timer and removes the blockers. Painting has two modes chosen by
 * the opaque flag. advanceFrame sets the flag so that only the spinner is redrawn. The repaint
 * override clears it so that a normal repaint also redraws the veil and label.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class BusyIndicator extends JComponent {

    private static MouseAdapter mouseBlocker = new BlockingMouseAdapter();
    private static MouseMotionAdapter motionBlocker = new BlockingMotionAdapter();
    private static KeyAdapter keyBlocker = new BlockingKeyAdapter();
    /**
     * The spinner geometry and colours are static, so all instances share them, and every
     * constructor rebuilds them.
     */
    private static Area[] segments;
    private static Rectangle segmentBounds;
    private static Color[] segmentColors;
    /**
     * Set by a non-opaque paint and reused by the spinner-only paint, so a full paint must come
     * before the first advanceFrame repaint.
     */
    private AffineTransform viewTransform;
    private boolean spinning = true;
    private int frame = 0;
    private String label;
    private Timer animationTimer;
    private TimerTask animationTask;

    public BusyIndicator() {
        this("");
    }

    public BusyIndicator(String label) {

        this.label = label;
        initSegments();
        initColors();
        animationTask = new SpinnerTask(this);
        setFont(new Font("dialog", Font.PLAIN, 8));
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setOpaque(false);
    }

    public void advanceFrame() {
        // frame steps 0 to 9 and wraps, which rotates the colour offset one spoke per tick.
        if (++frame == 10) {
            frame = 0;
        }
        // The opaque flag tells paintComponent to skip the veil and redraw only the spinner.
        setOpaque(true);
        super.repaint();
    }

    @Override
    public void repaint() {
        // Any repaint other than advanceFrame's falls back to a full veil, label and spinner
        // paint.
        setOpaque(false);
        super.repaint();
    }

    @Override
    public void setVisible(boolean isVisible) {

        if (isVisible) {
            addMouseListener(mouseBlocker);
            addMouseMotionListener(motionBlocker);
            addKeyListener(keyBlocker);
            // A cancelled Timer cannot be rescheduled, so the old one is cancelled and a new Timer
            // and task are built on each show.
            if (animationTimer != null) {
                animationTimer.cancel();
            }
            animationTimer = new Timer();
            animationTask = new SpinnerTask(this);
            animationTimer.schedule(animationTask, 3500, 500);
        } else {

            if (animationTimer != null) {
                animationTimer.cancel();
            }

            removeMouseListener(mouseBlocker);
            removeMouseMotionListener(motionBlocker);
            removeKeyListener(keyBlocker);
        }
        super.setVisible(isVisible);
    }

    // a non-opaque paint draws the veil and label; an opaque one only redraws the spinner
    @Override
    protected void paintComponent(Graphics g) {

        Graphics2D g2d = (Graphics2D) g;
        AffineTransform origXform = g2d.getTransform();

        if (!isOpaque()) {

            g.setColor(new Color(255, 255, 255, 180));

            final Rectangle clip = g.getClipBounds();
            g.fillRect(clip.x, clip.y, clip.width, clip.height);

            viewTransform = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);

            // The scale fits the spinner into half the smaller dimension. For example, with 180 x
            // 180 segment bounds, a 400 x 200 component gives hScale 1.11 and vScale 0.56, so 0.56
            // is used.
            float hScale = getWidth() * 0.5f / (float) segmentBounds.getWidth();
            float vScale = getHeight() * 0.5f / (float) segmentBounds.getHeight();

            float scale = Math.min(hScale, vScale);
            viewTransform.scale(scale, scale);

            g2d.transform(viewTransform);

            g2d.setColor(Color.DARK_GRAY);

            // Centres the label horizontally on the spinner's centre, with its baseline 4 scaled
            // units below it.
            int x = -(SwingUtilities.computeStringWidth(g2d.getFontMetrics(), label)) / 2;
            g2d.drawString(label, x, 4);

        } else {
            g2d.transform(viewTransform);
        }

        for (int i = 0; i < segments.length; i++) {
            // i + frame reaches at most 9 + 9 = 18, which the 20-entry colour table covers without
            // a modulo.
            g.setColor(segmentColors[i + frame]);
            g2d.fill(segments[i]);
        }

        // Restores the caller's transform because the Graphics object is shared with other
        // painting.
        g2d.setTransform(origXform);
    }

    private static void initColors() {

        // calculate segment colors
        segmentColors = new Color[20];

        for (int i = 0; i < 10; i++) {

            // With integer division the grey runs 80, 144, 166 and so on up to 196 at i = 9, so
            // each spoke is lighter than the one before.
            int grayValue = 208 - 128 / (i + 1);
            segmentColors[i] = new Color(grayValue, grayValue, grayValue);
            // The ten colours are copied into slots 10 to 19 so that offset indexing wraps around.
            segmentColors[10 + i] = segmentColors[i];
        }
    }

    private static void initSegments() {

        // calculate spinner segments & bounding box
        segmentBounds = new Rectangle();
        segments = new Area[10];

        RoundRectangle2D.Float segment = new RoundRectangle2D.Float(0, 0, 42, 12, 12, 12);
        double angle = Math.PI / 5;

        for (int i = 0; i < 10; i++) {
            segments[i] = new Area(segment);
            // Moves the 42 x 12 bar so it spans x 45 to 87 around y 0. Each copy is then rotated
            // by a further 36 degrees, starting at minus 90 degrees.
            segments[i].transform(AffineTransform.getTranslateInstance(45.0, -6.0));
            segments[i].transform(AffineTransform.getRotateInstance(-i * angle - Math.PI / 2));
            // The union of all ten spokes becomes the box that paintComponent scales against.
            segmentBounds = segmentBounds.union(segments[i].getBounds());
        }
    }
}
