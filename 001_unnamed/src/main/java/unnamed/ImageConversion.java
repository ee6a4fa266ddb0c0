/*
 * Static helpers that run image filters and prepare images for display. applyClipped filters the
 * whole image or, given a shape, only the cropped bounding box of that shape, then paints the
 * result into a copy of the source clipped to the shape. applyFilter sends CMYK images through an
 * sRGB round trip when the filter is not tileable. toPreview converts images that are neither sRGB
 * nor linear RGB into a form that can be drawn.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageConversion 
{
	private static final Logger log = LoggerFactory.getLogger(ImageConversion.class);
	
	public static BufferedImage applyClipped(ImageFilter filter, BufferedImage src, Shape bound)
	{
		BufferedImage dest; 
		if(bound == null)
		{
			dest = applyFilter(filter,src);
		}
		else 
		{
			Rectangle rect = bound.getBounds();
			
			int x = ValueConverter.clamp(0, rect.x, src.getWidth());
			int y = ValueConverter.clamp(0, rect.y,  src.getHeight());
			// A negative origin shrinks the extent by the overhang before clamping: rect x=-10,
			// width 50 gives a width of 40 starting at x 0.
			int w = ValueConverter.clamp(0, (rect.x < 0 ? rect.width +rect.x : rect.width),src.getWidth()-x);
			int h = ValueConverter.clamp(0, (rect.y < 0 ? rect.height+rect.y : rect.height),src.getHeight()-y);
			
			TileCropFilter crop = new TileCropFilter(x, y, w, h);
			BufferedImage image = crop.filter(src, null);
			
			if(filter instanceof IdentityFilter)
			{
				// An identity filter returns only the cropped region, not a full-size image.
				dest = image;
			}
			else 
			{
				BufferedImage transparent = applyFilter(filter,image);
				dest = ImageUtils.copyImage(src);
				Graphics2D g = dest.createGraphics();
				// Src replaces pixels instead of blending, so the filtered tile's alpha overwrites
				// the copy; the clip limits the write to the shape itself, not its bounding box.
				g.setComposite(AlphaComposite.Src);
				g.setClip(bound);
				// Drawn at the clamped origin so the tile lands where it was cut from.
				g.drawImage(transparent, x, y, null);
				g.dispose();
			}
		}
		return dest;
	}
	
	public static BufferedImage applyFilter(ImageFilter filter, BufferedImage src)
	{	
		ColorModel cm = src.getColorModel();
		ColorSpace cs = cm.getColorSpace();
		BufferedImage dest = null;
		
		// Only the CMYK plus non-tileable case is converted; every other image goes straight to
		// filter.filter.
		if(cs.getType() == ColorSpace.TYPE_CMYK && !filter.isTileable()) // CMYK image and filter needs RGB
		{
			log.info("Image Colorspace is not RGB compatible - Converting Image to CS_sRGB colorspace");
			
			// ARGB is chosen when the source has alpha so it survives the conversion.
			int type = cm.hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
			BufferedImage image = new BufferedImage(src.getWidth(),src.getHeight(), type);
            // Convert to TYPE_INT_?RGB colour model
			ColorConvertWrapper convert = new ColorConvertWrapper(0);
			image = convert.filter(src,image);
			
			image = filter.filterInts(image, null);
			
			log.info("Converting Image back from CS_sRGB");			
			// The destination is sized from the filtered image, not the source, before converting
			// back.
			dest = ImageUtils.createCompatibleImage2(src, image.getWidth(),image.getHeight());
			dest = new ColorConvertWrapper(0).filter(image, dest);
			
		} else
	    {		
	        dest = filter.filter(src, null);
	    }
		return dest;
	}

	public static BufferedImage toPreview(BufferedImage src)
	{
		ColorModel cm = src.getColorModel();
		ColorSpace  cs = cm.getColorSpace();
		
		// sRGB and the shared linear RGB space are drawable as they are, so the source itself is
		// returned.
		if(cs.isCS_sRGB() || cs == ColorSpaces.LINEAR_RGB) // no Conversion needed
		{
			return src;
		}
		else if(cs.getType() == ColorSpace.TYPE_GRAY) 
		{
			log.info("Image Colorspace is Gray - Converting to CS_Gray for preview");
			// Gray images are rewrapped with an 8-bit opaque gray model over the raster from
			// copyRaster, reinterpreting the samples rather than converting colours.
			ColorModel mdl = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY),new int[]{8},false, false,ColorModel.OPAQUE,DataBuffer.TYPE_BYTE);
			return new BufferedImage(mdl,ImageUtils.copyRaster(src.getRaster()),mdl.isAlphaPremultiplied(),null);
		}
		else
		{
			log.info("Image Colorspace is not CS_sRGB - Converting Image to CS_sRGB for preview");
			// All other colour spaces become an int RGB image, ARGB when the source has alpha.
			int type = cm.hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
			BufferedImage image = new BufferedImage(src.getWidth(),src.getHeight(), type);
	
			ColorConvertWrapper convert = new ColorConvertWrapper(0);
			return convert.filter(src,image);
		}
	}
}
