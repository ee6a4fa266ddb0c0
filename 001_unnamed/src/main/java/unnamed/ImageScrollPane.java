/*
 * Scroll pane hosting the image canvas. updateView, reached through the dialog's updateScrollPane,
 * swaps the viewport view between the bare canvas and a magnifier overlay wrapping it while
 * keeping the scroll position. In display type 0 it then keeps the view centre fixed across a zoom
 * change; otherwise it hides the scroll bars and pins the view at the origin. baseZoom remembers
 * the zoom from the last rescale.
 */
package unnamed;

import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

import org.jdesktop.jxlayer.JXLayer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageScrollPane extends JScrollPane 
{
	private static final Logger log = LoggerFactory.getLogger(ImageScrollPane.class);
	
	private EditorContext context;
	private JViewport viewport;
	private ImageCanvas canvas;
	
	private JXLayer overlayLayer;
	
	/**
	 * Zoom at the last display-type-0 update, initialised from the model at construction; the
	 * ratio to it rescales the scroll position.
	 */
	private float baseZoom;
	
	public ImageScrollPane(EditorContext context)
	{
		this.context = context;
	
		setOpaque(true);
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_ALWAYS);
		setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_ALWAYS);
		setAutoscrolls(true);
		getVerticalScrollBar().setUnitIncrement(16);
		getHorizontalScrollBar().setUnitIncrement(16);
		
		viewport = getViewport();
		
		viewport.setOpaque(true);
		viewport.setFocusable(true);
		baseZoom  = context.getZoomModel().getZoom();
		
		canvas = new ImageCanvas(context, this);
	
		setViewportView(canvas);
		setFocusable(true);
	}

	public ImageCanvas getCanvas() {
		return canvas;
	}
	
	public void updateView()
	{
		ZoomModel model = context.getZoomModel();
		
		if(model.getGrid() == 1) // magnifier overlay
		{
			// A new overlay is built each time the view switches to it, and the view position is
			// saved and restored around the swap.
			if(getViewport().getView() != overlayLayer)
			{
				Point p = getViewport().getViewPosition();
				overlayLayer = new JXLayer(canvas,new MagnifierLayerUI());
				setViewportView(overlayLayer);
				getViewport().setViewPosition(p);
			}
		}
		else
		{
			if(getViewport().getView() != canvas)
			{
				Point p = getViewport().getViewPosition();
				setViewportView(canvas);
				getViewport().setViewPosition(p);
			}
		}
	
		if(model.getDisplayType() == 0)
		{
			setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			
			// Keeps the point at the viewport centre fixed: ratio 2, viewport 400 wide (hw 200), x
			// 100 puts the centre at 300, which becomes 600, so x = 600 - 200 = 400; negative
			// results clamp to 0.
			float value = model.getZoom()/baseZoom;
			float hw = viewport.getWidth()/2f;
			float hh = viewport.getHeight()/2f;
			Point p = viewport.getViewPosition();
			p.x = Math.max(0,Math.round(value*(p.x+hw)-hw));
			p.y = Math.max(0,Math.round(value*(p.y+hh)-hh));
			
			// Revalidating first puts the canvas's new preferred size in place so the new position
			// can reach the enlarged area.
			canvas.invalidate();
			viewport.validate();
			viewport.setViewPosition(p);
			
			// baseZoom only changes in this branch, so a zoom change made in the other display
			// type is folded into the next ratio.
			baseZoom = model.getZoom();
		}
		else
		{
			setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			viewport.setViewPosition(new Point(0,0));
		}
	}
		
	public void repaintCanvas() {
		canvas.repaint();
	}

}
