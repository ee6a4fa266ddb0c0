/*
 * Turns mouse input on the image canvas into selection editing. Screen points are divided by the
 * canvas zoom to get image coordinates, then hit-tested against the active selection's handles.
 * The resulting index sets the cursor and tells a drag which handle to move. A press on empty
 * space clears the selection, and dragging from there past a zoom-scaled threshold creates a new
 * rectangle selection; release calls reset on the active selection. The press point and handle
 * index carry state from press to drag.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CanvasMouseHandler implements MouseListener, MouseMotionListener
{
	private static final Logger log = LoggerFactory.getLogger(CanvasMouseHandler.class);
	
	private Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	private Cursor moveCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
	private ImageCanvas canvas;

	/**
	 * Handle index from findHandle: -1 shows the default cursor and means no selection hit, 0
	 * shows the move cursor, any other value the hand cursor; the same index is passed to setPoint
	 * during a drag.
	 */
	private int hoverIndex = -1;

	/**
	 * Image-space point that drag deltas are measured from; set on press and moved after a new
	 * selection is created.
	 */
	private Point2D pressPoint;
	
	public CanvasMouseHandler(ImageCanvas canvas)
	{
		this.canvas = canvas;
	}

	private void setCursorFor(int handle)
	{	
		switch(handle)
		{
			case -1: 
			{
				canvas.setCursor(defaultCursor);
				break;
			}
			case 0: 
			{
				canvas.setCursor(moveCursor);
				break;
			}
			default:
			{
				canvas.setCursor(handCursor);
			}
		}
	}
	
	private int hitTest(Point2D point) {
		
		ShapeTool active = canvas.getActiveSelection();
		return active == null ? -1 : active.findHandle(point);
	}

	/**
	 * The event point is in canvas coordinates, so dividing by zoom is enough: at zoom 2, screen
	 * (100,50) becomes image (50,25).
	 */
	private Point2D toImageSpace(Point2D screenPt)
	{
		float zoom = canvas.getZoom();
			
		Point2D pt = new Point2D.Double();
		pt.setLocation(screenPt.getX()/zoom,screenPt.getY()/zoom);
		return pt;
	}
	
	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) 
	{
		pressPoint = toImageSpace(e.getPoint());
		hoverIndex = hitTest(pressPoint);
		// Pressing outside any handle drops the current selection, so a following drag starts a
		// new one.
		if(hoverIndex == -1) 
		{
			canvas.setActiveSelection(null);
		}
		setCursorFor(hoverIndex);
		canvas.repaint();
		canvas.requestFocusInWindow();	
	}

	public void mouseReleased(MouseEvent e) 
	{
		Point2D point = toImageSpace(e.getPoint());
		ShapeTool active = canvas.getActiveSelection();
		if(active != null)
		{
			active.reset();
		}
		hoverIndex = hitTest(point);
		setCursorFor(hoverIndex);
		
		canvas.repaint();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
	
	// MouseMotionListener
	
	public void mouseMoved(MouseEvent e)
	{
		Point2D point = toImageSpace(e.getPoint());
		hoverIndex = hitTest(point);
		setCursorFor(hoverIndex);
	}
	public void mouseDragged(MouseEvent e) 
	{
		Point2D point = toImageSpace(e.getPoint());
		// Covers a drag that arrives without a press seen by this handler.
		if(pressPoint == null) pressPoint = point;

		double diffX = point.getX()-pressPoint.getX();
		double diffY = point.getY()-pressPoint.getY();
		
		ShapeTool active = canvas.getActiveSelection();
		if(active == null)
		{
			// The threshold is 10 screen pixels expressed in image units, e.g. 5 at zoom 2; both
			// axes must exceed it, so a purely horizontal or vertical drag never creates a
			// selection.
			double test = 10f/canvas.getZoom();
			if(Math.abs(diffX) > test && Math.abs(diffY) > test) 
			{
				active = new RectangleHandles(pressPoint.getX(),pressPoint.getY(),diffX,diffY);
				canvas.setActiveSelection(active);
				// Moving the press point to the current position makes further deltas relative to
				// the new corner rather than the original press.
				pressPoint = point; // start at new Corner
				// update Handle Index / cursor
				hoverIndex = hitTest(point);
				setCursorFor(hoverIndex);
			}
		}
		else
		{
			// pressPoint is not moved in this branch, so setPoint receives the total offset since
			// the press, not the step since the last event.
			active.setPoint(hoverIndex,diffX, diffY);
		}
		
		// A 20-pixel square around the pointer, in canvas coordinates, is scrolled into view so
		// dragging near an edge pans the viewport.
		Rectangle test = new Rectangle(e.getX()-10, e.getY()-10,20, 20);
		canvas.scrollRectToVisible(test);
		canvas.repaint();
	}	
}
