/*
 * Base for BufferedImageOp filters that move no pixels: bounds are the full source rectangle, each
 * point maps to itself, destinations match the source size, and no rendering hints are reported,
 * so subclasses supply only filter.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

public abstract class BaseImageOp implements BufferedImageOp {


    @Override
    public Rectangle2D getBounds2D(BufferedImage src) {
        return new Rectangle(0, 0, src.getWidth(), src.getHeight());
    }


    @Override
    public BufferedImage createCompatibleDestImage(BufferedImage src,
                                                   ColorModel destCM) {
        // With no colour model given, the destination reuses the source's colour model and its
        // alpha premultiplication, sized to the source width and height.
        if (destCM == null) {
            destCM = src.getColorModel();
        }
        return new BufferedImage(destCM,
                destCM.createCompatibleWritableRaster(src.getWidth(),
                        src.getHeight()),
                destCM.isAlphaPremultiplied(), null);
    }


    @Override
    public Point2D getPoint2D(Point2D srcPt, Point2D dstPt) {
        // dstPt is ignored and a fresh copy of srcPt is returned.
        return (Point2D) srcPt.clone();
    }


    @Override
    public RenderingHints getRenderingHints() {
        return null;
    }

}
