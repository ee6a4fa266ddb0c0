/*
 * Holds the image being edited and the selection, and builds a displayable preview of it lazily.
 * updateImage swaps the current image, can submit the previous one to the filter list wrapped in a
 * TempImageCache, marks the preview stale and asks the context to refresh. getPreview rebuilds
 * through ImageConversion.toPreview only on the first call after such a change. setContext must
 * come before updateImage, since both the context and processor come from it.
 */
package unnamed;

import java.awt.Shape;
import java.awt.image.BufferedImage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreviewCache 
{
	private static final Logger log = LoggerFactory.getLogger(PreviewCache.class);
	
	private EditorContext context;
	private FilterList processor;
	
	private ImageSource currentImage;
	private Shape selection;
	
	private boolean changed = false;
	
	private BufferedImage preview;
	private boolean previewStale = true;
	
	private FilterPanel canvas;
	
	public void setContext(EditorContext ctx) {
		context = ctx;
		processor = ctx.getFilterList();
	}
	
	public EditorContext getContext() {
		return context;
	}
	
	public Shape getSelection() {
		return selection;
	}
	
	public void setCanvas(FilterPanel canvas) {
		this.canvas = canvas;
	}
	
	public void setSelection(Shape shape) {
		this.selection = shape;
		// The filter panel is optional; without one the shape is only stored here.
		if(canvas != null) {
			canvas.setSelection(shape);
		}
	}
	
	public ImageSource getCurrentImage() {
		return currentImage;
	}
	
	public void setCurrentImage(ImageSource image) {
		updateImage(image,true);
	}
	
	public void updateImage(ImageSource image, boolean b) {
		// Passing the current image again is a no-op, with no refresh; b decides whether the
		// outgoing image is submitted, and DelayedApplyTask passes false.
		if(image != currentImage)
		{
			if(b && currentImage != null)
			{
				processor.submit(new TempImageCache(this,currentImage));
			}
			currentImage = image;
			changed = true;
			previewStale = true;
			
			context.refreshAll();
		}
	}
	
	public BufferedImage getSourceImage() 
	{
		return currentImage == null ? null : currentImage.getImage();
	}
		
	public BufferedImage getPreview() 
	{
		if(previewStale)
		{
			BufferedImage src = getSourceImage();
			preview = null;
			if(src != null)
			{
				preview = ImageConversion.toPreview(src);
			}
			// The flag is cleared even with no source, so a null preview stays cached until the
			// next image change.
			previewStale = false;
		}
		return preview;
	}
}
