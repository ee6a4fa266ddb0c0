/*
 * Draws a blurred, tinted shadow behind a box, offset by an angle and a distance. setShape
 * supplies the box, and renderSource paints a flat silhouette of it into an image padded by size
 * on every side: the outline shape, the content's rectangle, or the content image's alpha.
 * drawShadow blurs that silhouette once and reuses it through cachedImage. drawShadowHighRes blurs
 * a fresh render and upsamples it for print resolution. Setters that change the silhouette clear
 * the cache; angle and distance only move the finished image, so their setters keep it.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Node DropShadow
 */
public class DropShadow extends BaseNode {

    private double angle = Math.toRadians(45);
    private double distance = UnitUtils.parseLength("3mm");
    /**
     * Blur amount in pixels, and also the transparent margin added on each side of the rendered
     * silhouette so the blur has room to spread; drawing subtracts it again from the offset.
     */
    private int size = 7;
    private float opacity = 0.5f;
    private double scale = 1.0;
    private ColorValue color = ColorValue.DEFAULT;
    // 1: outline shape, 2: content bounds, 3: content image
    private int type = 1;

    /**
     * Box the shadow is taken from; while it is null, every render and draw call does nothing.
     */
    private BoxElement shape;
    /**
     * Blurred image that drawShadow reuses. setShape and the setters for size, opacity, color,
     * scale and type clear it.
     */
    private BufferedImage cachedImage;

    public DropShadow(XmlElement parent) {
        super(parent);
    }

    @Override
    public XmlElement copy() {
        // The clone starts with a null parent, no shape and no cached image, so it draws nothing
        // until setShape is called.
        DropShadow clone = new DropShadow(null);
        clone.angle = angle;
        clone.distance = distance;
        clone.size = size;
        clone.opacity = opacity;
        clone.color = color;
        clone.type = type;
        clone.scale = scale;
        return clone;
    }    
    
    public static DropShadow copyOf(DropShadow shadow) {
        return shadow == null ? null : (DropShadow) shadow.copy();
    }

    public double getAngle() {
        return angle;
    }

    /**
     * Angle and distance only position the image in drawShadow, so changing them keeps the cached
     * blur.
     */
    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        cachedImage = null;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        cachedImage = null;
    }

    public ColorValue getColor() {
        return color;
    }

    public void setColor(ColorValue color) {
        this.color = color;
        cachedImage = null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        cachedImage = null;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
        cachedImage = null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DropShadow)) {
            return false;
        }

        DropShadow shadow = (DropShadow) object;
        // Equality compares angle, distance, size, opacity and color; type and scale are not
        // compared.
        return angle == shadow.getAngle()
                && distance == shadow.getDistance()
                && size == shadow.getSize()
                && opacity == shadow.getOpacity()
                && color.equals(shadow.getColor());
    }

    public void setShape(BoxElement shape) {
        this.shape = shape;
        cachedImage = null;
    }

    private BufferedImage getBlurredImage() {
        if (cachedImage == null) {
            BufferedImage original = renderSource();
            if (original == null) {
                return null;
            }

            // The stack blur radius is half of size by integer division, so the default size 7
            // gives radius 3; the output is a premultiplied image of the same size.
            StackBlurFilter filter = new StackBlurFilter(size / 2);
            cachedImage = filter.filter(original, new BufferedImage(original.getWidth(), original.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE));
        }

        return cachedImage;
    }

    private BufferedImage createSpreadImage() {
        BufferedImage original = renderSource();
        if (original == null) {
            return null;
        }

        // Unlike getBlurredImage, this renders and blurs on every call and stores nothing, and the
        // Gaussian blur uses the full size.
        GaussianBlurFilter filter = new GaussianBlurFilter(size);
        return filter.filter(original, new BufferedImage(original.getWidth(), original.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE));
    }

    private BufferedImage renderSource() {
        if (shape == null) {
            return null;
        }

        if (type == 1) {

            Shape originalShape = shape.getShape();
            Rectangle2D bounds = originalShape.getBounds2D();

            AffineTransform scaler = AffineTransform.getScaleInstance(scale, scale);
            // translate is appended to the scale, so a point is first moved so that the bounds'
            // top-left sits at 0,0 and is then scaled; g2d.translate below adds the margin.
            // Example: bounds of 100 by 50 at scale 1 with size 7 give a 114 by 64 image.
            scaler.translate(-bounds.getX(), -bounds.getY());

            BufferedImage image = new BufferedImage((int) (bounds.getWidth() * scale + size * 2),
                    (int) (bounds.getHeight() * scale + size * 2), BufferedImage.TYPE_INT_ARGB_PRE);

            Graphics2D g2d = image.createGraphics();
            g2d.translate(size, size);
            // SRC writes the color with the opacity alpha straight into the empty pixels, so the
            // silhouette already carries the shadow's transparency.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, opacity));
            g2d.setColor(color);
            g2d.fill(scaler.createTransformedShape(originalShape));
            g2d.dispose();
            return image;

        } else if (type == 2) {
            Document3 document = shape.getContent();
            if (document == null) {
                return null;
            }

            BufferedImage image = new BufferedImage((int) (scale * document.getScaledWidth() + size * 2),
                    (int) (scale * document.getScaledHeight() + size * 2), BufferedImage.TYPE_INT_ARGB_PRE);

            Graphics2D g = image.createGraphics();
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, opacity));
            g.setColor(color);
            // This fills the whole area inside the margin, giving a rectangle the size of the
            // scaled content whatever the image's pixels are.
            g.fillRect(size, size, image.getWidth() - size * 2, image.getHeight() - size * 2);
            g.dispose();
            return image;

        } else if (type == 3) {
            Document3 document = shape.getContent();
            if (document == null) {
                return null;
            }

            BufferedImage image = new BufferedImage((int) (scale * document.getScaledWidth() + size * 2),
                    (int) (scale * document.getScaledHeight() + size * 2), BufferedImage.TYPE_INT_ARGB_PRE);

            Graphics2D g = image.createGraphics();
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));

            BufferedImage drawnImage = document.process(ImageUtils.toBufferedImage(document.getImage()));
            g.drawImage(drawnImage, size, size,
                    (int) (scale * document.getScaleX() * drawnImage.getWidth()),
                    (int) (scale * document.getScaleY() * drawnImage.getHeight()), null);

            // SRC_IN keeps only the pixels the content image covered and recolors them with
            // opacity applied, so the shadow follows the image's transparency.
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN, opacity));
            g.setColor(color);
            g.fillRect(size, size, image.getWidth() - size * 2, image.getHeight() - size * 2);

            g.dispose();
            return image;
        }

        // Any type other than 1, 2 or 3 yields no silhouette, and the draw methods then return
        // without painting.
        return null;
    }

    public void drawShadow(Graphics2D g2d) {

        BufferedImage image = getBlurredImage();
        if (image == null) {
            return;
        }

        if (type == 1) {
            // Subtracting size cancels the margin. Example: angle 45 degrees and distance 10 give
            // round(7.07) = 7, and 7 minus size 7 gives 0.
            int x = (int) Math.round(Math.cos(angle) * distance) - size;
            int y = (int) Math.round(Math.sin(angle) * distance) - size;

            g2d.drawImage(image, x, y, null);

        } else if (type == 2 || type == 3) {

            Document3 document = shape.getContent();
            if (document == null) {
                return;
            }

            // The offset is taken in the content's unrotated frame by subtracting its rotation
            // from the angle, then added to the content's position.
            double x = document.getX() + Math.cos(angle - document.getRotation()) * distance - size;
            double y = document.getY() + Math.sin(angle - document.getRotation()) * distance - size;

            // Rotating the padded image can move its corner into negative coordinates; the rotated
            // bounds measure that shift, and the preConcatenated translation, applied after the
            // rotation, puts that corner on x, y.
            AffineTransform transform = AffineTransform.getRotateInstance(-document.getRotation());
            Shape shape2 = transform.createTransformedShape(new Rectangle(image.getWidth(), image.getHeight()));
            Rectangle2D rect = shape2.getBounds2D();

            transform.preConcatenate(AffineTransform.getTranslateInstance(x - rect.getX(), y - rect.getY()));
            g2d.drawImage(image, transform, null);
        }
    }

    public void drawShadowHighRes(Graphics2D g2d) {

        BufferedImage image = createSpreadImage();
        if (image == null) {
            return;
        }

        // For PDF output, compression is switched off before the shadow image is drawn.
        if (g2d instanceof PdfGraphics2D) {
            ((PdfGraphics2D) g2d).setCompressed(false);
        }

        if (type == 1) {

            int x = (int) Math.round(Math.cos(angle) * distance) - this.size;
            int y = (int) Math.round(Math.sin(angle) * distance) - this.size;

            // The factor is the configured resolution over 72, so the default of 300 gives about
            // 4.17; the upsampled image is drawn into the unscaled width and height, which packs
            // more pixels into the same area.
            double factor = Preferences.getInt("Image.Resolution", 300) / 72.0;
            BufferedImage scaled = ImageUtils.scaleImage(image, factor, factor);
            g2d.drawImage(scaled, x, y, image.getWidth(), image.getHeight(), null);

        } else if (type == 2 || type == 3) {

            Document3 document = shape.getContent();
            if (document == null) {
                return;
            }

            double x = document.getX() + Math.cos(angle - document.getRotation()) * distance - this.size;
            double y = document.getY() + Math.sin(angle - document.getRotation()) * distance - this.size;

            double factor = Preferences.getInt("Image.Resolution", 300) / 72.0;
            BufferedImage scaled = ImageUtils.scaleImage(image, factor, factor);

            // rotate is appended, so points are rotated first and then shrunk by one over factor,
            // which brings the upsampled image back to its original size before the bounds are
            // measured.
            AffineTransform transform = AffineTransform.getScaleInstance(1 / factor, 1 / factor);
            transform.rotate(-document.getRotation());

            Shape shape2 = transform.createTransformedShape(new Rectangle(scaled.getWidth(), scaled.getHeight()));
            Rectangle2D rect = shape2.getBounds2D();

            transform.preConcatenate(AffineTransform.getTranslateInstance(x - rect.getX(), y - rect.getY()));
            g2d.drawImage(scaled, transform, null);
        }
    }

    @Override
    public PropertyContainer getKind() {
        return ShadowType.INSTANCE;
    }
}
