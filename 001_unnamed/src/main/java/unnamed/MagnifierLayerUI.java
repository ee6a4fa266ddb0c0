/*
 * JXLayer UI that draws the wrapped view normally and then paints a round magnifying lens over it,
 * centred on the last mouse position. Each layer gets a GlassCursorTimer state object that holds
 * that point, the zoom scale and the lens radius. Mouse and motion events update the point, ask
 * the state to restore the cursor and mark the layer dirty so it repaints. The lens is the same
 * view painted a second time under a scaled and clipped transform, with a grey ring drawn around
 * it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jdesktop.jxlayer.JXLayer;
import org.pbjar.jxlayer.plaf.misc.GeneralLayerUI;

public class MagnifierLayerUI extends GeneralLayerUI
{

	final static Integer[] ZOOM_PERCENTS =
	{
		20, 40, 60, 80, 100, 120, 140, 160, 180, 200
	};
	final static Double[] ZOOM_FACTORS =
	{
		0.25, 0.5, 0.75, 1., 2., 4., 8., 16.
	};
	/**
	 * A new 1x1 ARGB image is fully transparent, so this cursor shows nothing.
	 */
	final static Cursor BLANK_CURSOR = Toolkit.getDefaultToolkit().createCustomCursor(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB),
					new Point(0, 0), "nullCursor");

	/**
	 * Called through createStateObject once for each layer; cleanupStateObject later passes the
	 * same object to disposeState.
	 */
	protected GlassCursorTimer newState(JXLayer l)
	{
		return new GlassCursorTimer(l, 500);
	}

	@Override
	protected void paintLayer(Graphics2D g2, JXLayer l)
	{
		// The unmagnified view is painted first, and the lens is drawn on top of it.
		super.paintLayer(g2, l);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		GlassCursorTimer state = (GlassCursorTimer) getStateObject(l);
		Point2D point = state.getLastPoint();
		Rectangle vr = ((JComponent) l.getView()).getVisibleRect();

		if (point == null)
		{
			// Before any mouse event arrives, the lens sits at the centre of the visible area.
			point = new Point2D.Double(vr.x + vr.width / 2, vr.y + vr.height / 2);
		}

		// Clamping keeps the lens centre inside the visible rectangle, so the lens stays on screen
		// while the mouse is outside the view.
		if (point.getX() < vr.x)
		{
			point.setLocation(vr.x, point.getY());
		}
		if (point.getY() < vr.y)
		{
			point.setLocation(point.getX(), vr.y);
		}
		if (point.getX() > vr.x + vr.width)
		{
			point.setLocation(vr.x + vr.width, point.getY());
		}
		if (point.getY() > vr.y + vr.height)
		{
			point.setLocation(point.getX(), vr.y + vr.height);
		}

		double scale = state.getScale();
		double r = state.getRadius();
		// d is the lens radius in view units: a radius of 100 at scale 2 gives d = 50, so a
		// 100-unit-wide circle of the view fills the 200-pixel lens.
		double d = r / scale;
		double sr = 0.5;

		// The ring ellipse is half a pixel larger than the lens on each side, and the 7-wide
		// stroke then straddles the lens edge.
		double ir = 2 * (r + sr);
		double id = 2 * d;

		Shape clip = new Ellipse2D.Double(0, 0, id, id);
		Shape ellipse = new Ellipse2D.Double(-sr, -sr, ir, ir);
		ellipse = new BasicStroke(7).createStrokedShape(ellipse);

		// Moves the origin to the top-left corner of the lens box, so the lens circle is centred
		// on the point.
		g2.translate(point.getX() - r, point.getY() - r);
		// Saved so the ring can be drawn without the scale and clip used for the magnified
		// painting.
		AffineTransform at = g2.getTransform();
		Shape cl = g2.getClip();

		g2.scale(scale, scale);
		g2.clip(clip);
		// Shifts the view so the point lands on the lens centre: after scaling, x maps to (x + d -
		// x) * scale = d * scale = r.
		g2.translate(d - point.getX(), d - point.getY());

		super.paintLayer(g2, l);

		g2.setTransform(at);
		g2.setClip(cl);
		g2.setPaint(Color.GRAY);
		// Filling the stroked shape draws the grey ring, and drawing its outline adds the darker
		// edges.
		g2.fill(ellipse);
		g2.setPaint(Color.DARK_GRAY);
		g2.draw(ellipse);

	}

	private void updateState(JXLayer l)
	{
		GlassCursorTimer state = (GlassCursorTimer) getStateObject(l);
		state.restoreCursor(l);
	}

	protected void disposeState(GlassCursorTimer state)
	{
		// Stops the state's timer when the layer's state is cleaned up, so the timer no longer
		// fires.
		state.restoreTimer.stop();
	}

	@Override
	protected void processMouseEvent(MouseEvent e, JXLayer l)
	{
		super.processMouseEvent(e, l);
		GlassCursorTimer state = (GlassCursorTimer) getStateObject(l);
		// The point is converted from the event's component into layer coordinates.
		state.setLastPoint(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), l));
		updateState(l);
		setDirty(true);
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e, JXLayer l)
	{
		super.processMouseMotionEvent(e, l);
		GlassCursorTimer state = (GlassCursorTimer) getStateObject(l);
		state.setLastPoint(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), l));
		updateState(l);
		setDirty(true);
	}

	protected Object createStateObject(JXLayer l)
	{
		return newState(l);
	}

	protected void cleanupStateObject(Object state)
	{
		disposeState((GlassCursorTimer) state);
	}
}
