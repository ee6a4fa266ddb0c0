package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains transformation operations for images.
 */
public class ImageUtils {

    private static final Logger LOG = LoggerFactory.getLogger(ImageUtils.class);

    private static final int[] BAND_ORDER = {1, 2, 3};

    private static final Object[] INTERPOLATION_HINTS = {
            RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR,
            RenderingHints.VALUE_INTERPOLATION_BILINEAR,
            RenderingHints.VALUE_INTERPOLATION_BICUBIC,
    };

    /**
     * The hint is read from this index only once, when the class is initialized. Index 1 selects
     * bilinear interpolation.
     */
    private static int interpolationIndex = 1;
    private static Object interpolationHint = INTERPOLATION_HINTS[interpolationIndex];

    /**
     * Make a deep-copy of an image.
     */
    public static BufferedImage copyImage(BufferedImage image) {
        // The copy gets its own raster, so writing to it never changes the source pixels. No
        // properties are carried over.
        LOG.info("ENTRY");
        ColorModel model = image.getColorModel();
        BufferedImage copy = new BufferedImage(model,
                copyRaster(image.getRaster()),
                model.isAlphaPremultiplied(), null);
        LOG.info("RETURN");
        return copy;
    }

    /**
     * Returns a raster compatible with the source, sized to its bounds and placed at its origin,
     * so its bounds match. Pixels are copied one row at a time, which keeps the transfer
     * buffer to a single row.
     */
    public static WritableRaster copyRaster(Raster raster) {
        int width = raster.getWidth();
        int height = raster.getHeight();
        int x0 = raster.getMinX();
        int y0 = raster.getMinY();
        WritableRaster copy = raster.createCompatibleWritableRaster(x0, y0, width, height);

        Object data = null;
        for (int y = y0; y < y0 + height; y++) {
            // The same buffer is passed back on each row, so it is allocated once and then reused.
            data = raster.getDataElements(x0, y, width, 1, data);
            copy.setDataElements(x0, y, width, 1, data);
        }

        return copy;
    }

    /**
     * Create an empty image of the given size whose raster
     * is compatible with the color model of the referenced image.
     */
    public static BufferedImage createCompatibleImage2(BufferedImage reference, int width, int height) {
        ColorModel model = reference.getColorModel();
        WritableRaster raster = model.createCompatibleWritableRaster(width, height);
        return new BufferedImage(model, raster, model.isAlphaPremultiplied(), null);
    }

    /**
     * Create fast-access bitmap image.
     */
    public static BufferedImage createImage(int width, int height, boolean alpha) {
        return new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
    }

    /**
     * Create fast-access bitmap image that efficiently compatible with the underlying display.
     */
    public static BufferedImage createScreenCompatibleImage(int width, int height, boolean alpha) {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
                .createCompatibleImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
    }

    /**
     * Convert potentially non-bitmap image to a bitmap image.
     */
    public static BufferedImage toBufferedImage(Image image) {
        // A bitmap keeps its own alpha setting. Any other image is assumed to have transparency,
        // so that none is lost.
        if (image instanceof BufferedImage) {
            BufferedImage buffered = (BufferedImage) image;
            return toBufferedImage(buffered, buffered.getColorModel().hasAlpha());
        } else {
            return toBufferedImage(image, true);
        }
    }

    /**
     * Convert an image into a fast-access bitmap image.
     *
     * @param alpha true to enable support for composition with alpha channel
     * @return bitmap image or original
     */
    public static BufferedImage toBufferedImage(Image image, boolean alpha) {
        // Fast path -- return original
        if (image instanceof BufferedImage) {
            BufferedImage buffered = (BufferedImage) image;
            int imageType = buffered.getType();
            // Returns the same instance, not a copy, so writing to the result also changes the
            // input.
            if (alpha && imageType == BufferedImage.TYPE_INT_ARGB
                    || (!alpha && imageType == BufferedImage.TYPE_INT_RGB)) {
                return buffered;
            }
            // If the color space is not sRGB
            if (!buffered.getColorModel().getColorSpace().isCS_sRGB()) {
                // Do sRGB tranformation
                return ColorSpaces.convert(buffered, createImage(buffered.getWidth(), buffered.getHeight(), alpha), 0);
            }
        }

        // Slow path -- Image is not a bitmap image
        //  or has another image type
        BufferedImage buffered = createImage(image.getWidth(null), image.getHeight(null), alpha);
        Graphics2D graphics = buffered.createGraphics();
        // Src replaces the target pixels with the source pixels, alpha included, instead of
        // blending the source over them.
        graphics.setComposite(AlphaComposite.Src);
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return buffered;
    }

    /**
     * Scale the given image into a new bitmap image of
     * the given size.
     *
     * @param image         the input image
     * @param scaleX        the target width
     * @param scaleY        the target height
     * @param keepAspectRatio true to not break aspect ratio
     * @return the scaled bitmap image
     */
    public static BufferedImage scaleImage(Image image, int scaleX, int scaleY, boolean keepAspectRatio) {
        double scaleFactorX = (double) scaleX / image.getWidth(null);
        double scaleFactorY = (double) scaleY / image.getHeight(null);
        if (keepAspectRatio) {
            // Using the smaller factor makes the result fit inside the box. For example, 200x100
            // into 100x100 gives factors 0.5 and 1.0, so both become 0.5 and the result is 100x50.
            scaleFactorX = scaleFactorY = Math.min(scaleFactorX, scaleFactorY);
        }
        return scaleImage(image, scaleFactorX, scaleFactorY);
    }

    /**
     * Scale the given image into a new bitmap image with
     * the given scale factors.
     *
     * @param image  the input image
     * @param factorX a scale factor along the X axis
     * @param factorY a scale factor along the Y axis
     * @return the scaled bitmap image
     */
    public static BufferedImage scaleImage(Image image, double factorX, double factorY) {
        // With no scaling, the result may be the input instance itself.
        if (factorX == 1 && factorY == 1) {
            return toBufferedImage(image);
        }
        // Make a sRGB version of the image
        boolean alpha;
        if (image instanceof BufferedImage) {
            BufferedImage buffered = (BufferedImage) image;
            ColorModel colorModel = buffered.getColorModel();
            ColorSpace colorSpace = colorModel.getColorSpace();
            alpha = colorModel.hasAlpha();

            // A source that is not sRGB is first converted into an sRGB int image, keeping the
            // alpha choice made above.
            if (!colorSpace.isCS_sRGB()) {
                // Do sRGB tranformation
                image = ColorSpaces.convert(buffered, createImage(buffered.getWidth(), buffered.getHeight(), alpha), 0);
            }
        } else {
            alpha = true;
        }

        // Sizes are rounded to the nearest pixel, so 101 * 0.5 = 50.5 becomes 51. A result of 0
        // makes image creation fail.
        BufferedImage target = createImage((int) (image.getWidth(null) * factorX + 0.5),
                (int) (image.getHeight(null) * factorY + 0.5), alpha);
        Graphics2D graphics = target.createGraphics();
        graphics.setComposite(AlphaComposite.Src);
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHint);
        graphics.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        graphics.drawImage(image,
                0, 0, target.getWidth(), target.getHeight(),
                null);
        graphics.dispose();

        return target;
    }

    /**
     * Rotate the given image into a new bitmap image sized to the rotated bounds.
     *
     * @param image  the input image
     * @param radians the rotation angle expressed in radians
     * @return the rotated bitmap image
     */
    public static BufferedImage rotateImage(Image image, double radians) {
        // With no rotation, the result may be the input instance itself.
        return radians == 0 ? toBufferedImage(image)
                : transformImage(image, 1, 1, radians);
    }

    /**
     * Scale and rotate the given image into a new bitmap image.
     *
     * @param image  the input image
     * @param factorX a scale factor along the X axis
     * @param factorY a scale factor along the Y axis
     * @param radians the rotation angle expressed in radians
     * @return the transformed bitmap image
     */
    public static BufferedImage transformImage(Image image, double factorX, double factorY, double radians) {
        if (radians == 0) {
            return scaleImage(image, factorX, factorY);
        }

        // Make a sRGB version of the image
        boolean alpha;
        if (image instanceof BufferedImage) {
            BufferedImage buffered = (BufferedImage) image;
            ColorModel colorModel = buffered.getColorModel();
            ColorSpace colorSpace = colorModel.getColorSpace();
            alpha = colorModel.hasAlpha();

            if (!colorSpace.isCS_sRGB()) {
                // Do sRGB tranformation
                image = ColorSpaces.convert(buffered, createImage(buffered.getWidth(), buffered.getHeight(), alpha), 0);
            }
        } else {
            alpha = true;
        }

        // Construct the transformation parameters
        AffineTransform transform = AffineTransform.getScaleInstance(factorX, factorY);
        // The angle is negated, so with y pointing down a positive angle turns the image
        // counterclockwise on screen. The point is rotated first and then scaled along the target
        // axes.
        transform.rotate(-radians);
        // These are the bounds of the transformed image. For example, 100x50 turned by pi/2 gives
        // x 0..50 and y -100..0, so the target is 50x100.
        Rectangle2D bounds = transform.createTransformedShape(new Rectangle(
                image.getWidth(null), image.getHeight(null))).getBounds2D();

        // Apply the transformation parameters
        BufferedImage target = ImageUtils.createImage((int) (bounds.getWidth() + 0.5),
                (int) (bounds.getHeight() + 0.5), alpha);
        Graphics2D graphics = target.createGraphics();
        graphics.setComposite(AlphaComposite.Src);
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHint);
        graphics.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        // This must build the same scale and rotation as the bounds above. Translating by minus
        // the bounds origin moves the result to start at 0,0, which is a shift of (0, 100) in the
        // example.
        transform = AffineTransform.getTranslateInstance(-bounds.getX(), -bounds.getY());
        transform.scale(factorX, factorY);
        transform.rotate(-radians);
        graphics.drawImage(image, transform, null);

        graphics.dispose();

        return target;
    }
}
