/*
 * Swing panel that draws the preview image from the editor context's state, scaled by the current
 * zoom, and outlines the active selection in red on top. It installs the mouse and key handlers
 * that edit that selection and run shortcuts, and is focusable so key events reach it. Setting the
 * selection also pushes its shape into the image state, keeping the two in step. The preferred
 * size is the source image times the zoom model's zoom, which gives the enclosing scroll pane its
 * scroll range.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.JViewport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageCanvas extends JPanel 
{
	private static final Logger log = LoggerFactory.getLogger(ImageCanvas.class);
	private EditorContext context;
	private ImageScrollPane scrollPane;

	private RenderingHints renderingHints;

	/**
	 * Selection being edited, or null when nothing is selected.
	 */
	private ShapeTool activeSelection;
	private int offsetX;
	private int offsetY;
	
	public ImageCanvas(EditorContext context, ImageScrollPane scroll) {
		
		this.context = context;
		this.scrollPane = scroll;
		
		setFocusable(true);
		
		CanvasMouseHandler handler = new CanvasMouseHandler(this);
        addMouseListener(handler);
        addMouseMotionListener(handler);
        addKeyListener(new CanvasKeyHandler(this));
		
        renderingHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        
		setBackground(Color.LIGHT_GRAY);
	}
	
	public EditorContext getContext() {
		return context;
	}
	
	public ShapeTool getActiveSelection() {
		return activeSelection;
	}

	public void setActiveSelection(ShapeTool tool)
	{
		activeSelection = tool;
		// A null tool also clears the selection held in the image state.
		context.getImageState().setSelection(tool == null ? null : tool.getShape());
	}

	public void setWaiting(boolean waiting) {
		Dialogs.setBusy(this,waiting);
	}
	
	public Dimension getPreferredSize() 
	{
		BufferedImage img = context.getImageState().getSourceImage();
		// With no image loaded, the panel's default size is used.
		if(img == null) return super.getPreferredSize();
	
		float zoom = context.getZoomModel().getZoom();
		// For example an 800x600 image at zoom 0.5 gives 400x300.
		return new Dimension(Math.round(img.getWidth()*zoom),Math.round(img.getHeight()*zoom));
	}

	public float getZoom() 
	{
		JViewport vp = scrollPane.getViewport();
		// The drawing zoom is taken from the zoom model's fitZoom with the viewport's current
		// size.
		return context.getZoomModel().fitZoom(vp.getWidth(),vp.getHeight());
	}
    
	protected void paintComponent(Graphics gg) 
	{
		// Drawing on a copy of the Graphics keeps the colour change and dispose from affecting the
		// caller's context.
		Graphics2D g = (Graphics2D)gg.create();	
		super.paintComponent(g);
		BufferedImage img = context.getImageState().getPreview();
		if(img != null)
		{
			long tm = System.currentTimeMillis();
			float zoom = getZoom();
			int tw = img.getWidth();
			int th = img.getHeight();
			g.drawImage(img,offsetX,offsetY, Math.round(tw*zoom),Math.round(th*zoom),null);
			
			if(activeSelection != null) {
				
				// The selection shape is in image coordinates, so it is scaled by the same zoom as
				// the image before drawing.
				AffineTransform trans = AffineTransform.getScaleInstance(zoom,zoom);
	        	g.setColor(Color.RED);
				g.draw(trans.createTransformedShape(activeSelection.getShape()));
			}
		}
		g.dispose();
	}	
}
