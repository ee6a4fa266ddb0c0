/*
 * Picks one colour-conversion operation when it is built and passes every BufferedImageOp and
 * RasterOp call straight to it. On Java 1.5 or 1.6 the delegate is a ColorProfileOp that gets the
 * rendering intent. On any other runtime it is a standard ColorConvertOp, and the intent argument
 * is not used. Each method casts the delegate to the interface it serves.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RasterOp;
import java.awt.image.WritableRaster;

import org.apache.commons.lang.SystemUtils;

public class ColorConvertWrapper implements BufferedImageOp, RasterOp {
	/**
	 * Evaluated once when the class loads. It is true only when SystemUtils reports a 1.5 or 1.6
	 * runtime.
	 */
	private static final boolean legacyJava = SystemUtils.IS_JAVA_1_5	|| SystemUtils.IS_JAVA_1_6;

	/**
	 * Set by the constructor and never replaced. Typed as Object so one field can hold either kind
	 * of op.
	 */
	private Object delegate; // java.awt.image.ColorConvertOp or unnamed.ColorProfileOp

	public ColorConvertWrapper(int intent) {
		// ColorConvertOp with null hints converts from the source colour space to the
		// destination's, without its own target space.
		delegate = legacyJava ? new ColorProfileOp(intent): new ColorConvertOp(null);
	}

	public ColorConvertWrapper(RenderingHints hints, int intent) {
		delegate = legacyJava ? new ColorProfileOp(hints,intent): new ColorConvertOp(hints);
	}

	public ColorConvertWrapper(ColorSpace space, RenderingHints hints, int intent) {
		delegate = legacyJava ? new ColorProfileOp(space,hints,intent): new ColorConvertOp(space,hints);
	}


	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
		return ((BufferedImageOp)delegate).filter(src,dst);
	}

	public BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel model) {
		return ((BufferedImageOp)delegate).createCompatibleDestImage(src,model);
	}


	final public Rectangle2D getBounds2D(BufferedImage src) {
		return ((BufferedImageOp)delegate).getBounds2D(src);
	}


	public WritableRaster filter(Raster src, WritableRaster dst) {
		return ((RasterOp)delegate).filter(src,dst);
	}


	public WritableRaster createCompatibleDestRaster(Raster src) {
		return ((RasterOp)delegate).createCompatibleDestRaster(src);
	}


	public Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
		return ((RasterOp)delegate).getPoint2D(srcPt,dstPt);
	}


	public RenderingHints getRenderingHints() {
		return ((RasterOp)delegate).getRenderingHints();
	}

	final public Rectangle2D getBounds2D(Raster src) {
		return ((RasterOp)delegate).getBounds2D(src);
	}
}
