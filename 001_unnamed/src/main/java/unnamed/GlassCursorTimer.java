/*
 * Shows the JXLayer glass pane's original cursor after activity and hides it again when a one-shot
 * Swing timer fires. It also holds a radius and a scale taken from MagnifierLayerUI tables, plus
 * the last pointer point.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.geom.Point2D;

import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;

public class GlassCursorTimer {

    private int radius = MagnifierLayerUI.ZOOM_PERCENTS[6];
    private double scaleFactor = MagnifierLayerUI.ZOOM_FACTORS[5];
    private Point2D lastPoint;
    final Timer restoreTimer;

    private int delayMs;
    private final Cursor originalCursor;

    public GlassCursorTimer(JXLayer dl, int delay) {
        this.delayMs = delay;
        originalCursor = dl.getGlassPane().getCursor();
        restoreTimer = new Timer(delay, new ResetCursorListener(this, dl));
        // The timer does not repeat, so each restart schedules a single switch to the blank
        // cursor.
        restoreTimer.setRepeats(false);
    }

    public void restoreCursor(JXLayer layer) {
        // A delay of zero or less turns off the whole show-then-hide cycle.
        if (delayMs > 0) {
            layer.getGlassPane().setCursor(originalCursor);
            restoreTimer.restart();
        }
    }

    public double getScale() {
        return scaleFactor;
    }

    public Point2D getLastPoint() {
        return lastPoint;
    }

    public int getRadius() {
        return radius;
    }

    public void setLastPoint(Point2D point) {
        // One Point2D is created lazily and then reused; later calls copy coordinates into it, so
        // getLastPoint returns the same live instance.
        if (lastPoint == null) {
            lastPoint = new Point2D.Double();
        }
        lastPoint.setLocation(point);
    }
}
