/*
 * Base for placed pictures: it keeps file facts, position, scale, rotation, layout modes and
 * color, and leaves loading, outline and drawing to subclasses. Every size query first calls
 * refresh() while dirty is set, so width and height are filled before use. The scale, rotation and
 * lock setters raise their changed flag only when the value really changes. layoutPosition and
 * fitToBox work from the bounding box of the rotated width-by-height rectangle, and fitToBox skips
 * the work while box size and flags stay the same. fromFile and fromImage pick a concrete subclass
 * and hand it the source through removeElement.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class Document3 extends BaseNode {

    /**
     * Fully transparent white as a packed ARGB int; its alpha of 0 makes it invisible when
     * painted.
     */
    public static final int TRANSPARENT_RGB = new Color(255, 255, 255, 0).getRGB();
    /**
     * Shared by all instances; a WeakHashMap lets an entry go once its key is no longer referenced
     * elsewhere, and clearCache empties it.
     */
    protected static Map CACHE = new WeakHashMap();

    protected String name;
    protected String path;
    protected long length;
    protected long lastModified;

    // Position
    protected double x, y;

    // Shape
    protected int width, height;

    // Transformation
    protected double rotation;
    protected double scaleX = 1.0;
    protected double scaleY = 1.0;

    protected int leftMargin = 0;
    protected int alignment = 0;
    protected int positionMode = 0;
    /**
     * Starts at 2, which fitToBox treats as cover mode, taking the larger of the two axis factors.
     */
    protected int scaleMode = 2;
    protected int resolution = 3;
    protected double offset = 0.0;
    /**
     * setMinSize keeps this at 1 or more; the default of 5 is assigned directly.
     */
    protected int minSize = 5;
    protected boolean locked = false;
    protected boolean visible = true;

    protected Color color = Color.white;
    /**
     * Starts true, so the first size or layout query calls refresh() before reading width and
     * height.
     */
    protected boolean dirty = true;
    protected boolean scaleChanged = true;
    protected boolean lockChanged = true;
    protected boolean rotationChanged = true;

    /**
     * True until setScaleMode is first called, after which nothing shown here sets it back.
     */
    public boolean fixed = true;

    protected double zoomX = 1.0f;
    protected double zoomY = 1.0f;
    /**
     * Box size from the last fitToBox run, in hundredths, compared to skip recomputing the same
     * fit.
     */
    protected int lastScaledX, lastScaledY;

    public Document3(XmlElement xmlElement) {
        super(xmlElement);
    }

    @Override
    public abstract XmlElement copy();

    @Override
    public abstract void removeElement(Object obj);

    public abstract Area getOutline();

    public abstract BufferedImage process(BufferedImage img);

    public abstract Image getImage();

    public abstract String getTitle();

    public abstract boolean attachFile(File f);

    protected abstract void refresh();

    public abstract boolean isValid();

    public abstract void drawClipped(Graphics2D g2d, double baseRes, Shape clip, MaskImage link);

    public abstract void drawScaled(Graphics2D g2d, double res, Shape clip, MaskImage link);

    public abstract void draw(Graphics2D g2d, Shape clip, MaskImage link);


    //------------------------------------------------------------------------
    public void setPath(String path) {
        this.path = path;
    }

    public String getPath2() {
        return path;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLength() {
        return length;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the node text, not the name field set by setName.
     */
    public String getDisplayName() {
        return getText();
    }

    /** The picture behind this content. */
    public Document3 getBitmap() {
        return this;
    }

    // Position
    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }


    // Scaling
    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double scaleX) {
        // An equal value leaves scaleChanged untouched, so repeating the same scale raises no
        // flag.
        if (this.scaleX != scaleX) {
            this.scaleX = scaleX;
            scaleChanged = true;
        }
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double scaleY) {
        if (this.scaleY != scaleY) {
            this.scaleY = scaleY;
            scaleChanged = true;
        }
    }

    // Rotation
    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        // Same rule as the scale setters: only a different angle sets rotationChanged.
        if (this.rotation != rotation) {
            this.rotation = rotation;
            rotationChanged = true;
        }
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    // never below 1
    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        // Example: setMinSize(0) or setMinSize(-3) stores 1, while setMinSize(8) stores 8.
        this.minSize = Math.max(1, minSize);
    }

    // Layout
    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int res) {
        this.resolution = res;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        if (locked != this.locked) {
            this.locked = locked;
            lockChanged = true;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * The int is read as 0xRRGGBB; any alpha bits are ignored and the resulting color is opaque.
     */
    public void setColorFromRgb(int rgb) {
        this.color = new Color(rgb);
    }

    public void setColorFromHex(String hexColor) {
        // Color.decode accepts forms like #FF8000 or 0xFF8000 and throws NumberFormatException on
        // bad text, in which case the old color stays.
        this.color = Color.decode(hexColor);
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setScaleMode(int scaleMode) {
        // Any call, even with the current mode, clears fixed.
        this.fixed = false;
        this.scaleMode = scaleMode;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setPositionMode(int positionMode) {
        this.positionMode = positionMode;
    }

    public int getPositionMode() {
        return positionMode;
    }

    //------------------------------------------------------------------------
    public double getScaledWidth() {
        // Example: width 200 with scaleX 0.5 gives 100.
        if (dirty) refresh();
        return width * scaleX;
    }

    public double getScaledHeight() {
        if (dirty) refresh();
        return height * scaleY;
    }

    /**
     * Uses the given factor instead of the stored scaleX; width 200 at res 2.0 gives 400.
     */
    public double scaledWidth(double res) {
        if (dirty) refresh();
        return width * res;
    }

    public double scaledHeight(double res) {
        if (dirty) refresh();
        return height * res;
    }

    /**
     * Divides res by width, giving the factor that maps the width onto res; res 100 and width 200
     * give 0.5, and a width of 0 yields Infinity or NaN under double division.
     */
    public double unscaledWidth(double res) {
        if (dirty) refresh();
        return res / width;
    }

    public double unscaledHeight(double res) {
        if (dirty) refresh();
        return res / height;
    }

    // adjust position: sets auto-pos and applies horizontal and vertical offsets
    public void alignPosition(double xOffset, double yOffset) {

        // Alignment 2 keeps horizontal moves only, 1 keeps vertical moves only, 3 ignores the
        // call, and any other value applies both offsets.
        if (alignment == 2) {
            yOffset = 0.0;
        } else if (alignment == 1) {
            xOffset = 0.0;
        } else if (alignment == 3) {
            return;
        }

        // When nothing is left to move no attribute is written; otherwise auto-pos becomes 0 and
        // the new x and y go out as attributes while the fields stay as they were. Example: x 10,
        // alignment 2, offsets (5, 7) write x 15 and y equal to the current y.
        if (xOffset != 0.0 || yOffset != 0.0) {
            setAttribute("auto-pos", new Integer(0));
            setAttribute("x", new Double(x + xOffset));
            setAttribute("y", new Double(y + yOffset));
        }
    }

    public static void clearCache() {
        if (CACHE.size() > 0) CACHE.clear();
    }

    // adjusts position so doc is in center of box; does NOT set auto-pos (flag)
    public void layoutPosition(double imageboxWidth, double imageboxHeight) {
        // Mode 1 pins the picture to the box origin, mode 2 centers it, and any other mode leaves
        // x and y unchanged.
        if (positionMode == 1) {
            y = 0.0;
            x = 0.0;
        } else if (positionMode == 2) {
            if (dirty) refresh();
            Rectangle r = new Rectangle(width, height);
            // Rotating the width-by-height rectangle by minus rotation and taking its bounds gives
            // the space the turned picture needs; a 100 by 50 picture turned a quarter turn needs
            // 50 by 100.
            AffineTransform atf = AffineTransform.getRotateInstance(-rotation);
            Shape rot = atf.createTransformedShape(r);
            Rectangle2D bb = rot.getBounds2D();
            // Example: box width 300, bounding width 100 and scaleX 1 give x = 100, leaving 100
            // free on each side.
            x = (imageboxWidth - scaleX * bb.getWidth()) / 2;
            y = (imageboxHeight - scaleY * bb.getHeight()) / 2;
        }
    }

    // adjust scale for best fit in box
    public void fitToBox(double w, double h) {
        // Mode 0 leaves the scale exactly as set by hand.
        if (scaleMode == 0) return;
        // Sizes are compared in hundredths so tiny float noise does not count as a new box; 12.344
        // and 12.3449 both become 1234.
        int iw = (int) Math.round(w * 100.0);
        int ih = (int) Math.round(h * 100.0);
        if (dirty || rotationChanged || lastScaledX != iw || lastScaledY != ih) {
            lastScaledX = iw;
            lastScaledY = ih;
            if (dirty) refresh();
            Rectangle r = new Rectangle(width, height);
            AffineTransform atf = AffineTransform.getRotateInstance(-rotation);
            Shape rot = atf.createTransformedShape(r);
            Rectangle2D bb = rot.getBounds2D();
            // scale factor
            scaleX = w / bb.getWidth();
            // Each factor fits one axis alone; a 200 by 100 bounding box in a 100 by 100 box gives
            // 0.5 and 1.0.
            scaleY = h / bb.getHeight();

            // check full-fit cases
            if (scaleMode == 1) {
                // Mode 1 takes the smaller factor so the whole picture fits inside (0.5 in the
                // example), mode 2 the larger so it covers the box (1.0); other modes keep the two
                // factors apart and may stretch.
                scaleX = scaleY = Math.min(scaleX, scaleY);
            } else if (scaleMode == 2) {
                scaleX = scaleY = Math.max(scaleX, scaleY);
            }
            // Raised on every recompute, even when the new factors match the old ones.
            scaleChanged = true;
        }
    }

    public static Document3 fromFile(File file) {

        // Missing, unreadable or directory paths give null before any wrapper is created.
        if (file == null || !file.exists() || !file.canRead() || file.isDirectory()) return null;

        Document3 wrapper = null;
        // Lower-casing makes the extension test ignore case, so PHOTO.PDF counts as .pdf.
        String path = file.getPath().toLowerCase();

        // Both .pdf and .ps names go to PdfImageItem; every other name goes to BitmapImage, and
        // isValid on the result decides whether it is returned.
        if(path.endsWith(".pdf")) {
            wrapper = new PdfImageItem(null);
        } else if(path.endsWith(".ps")) {
            wrapper = new PdfImageItem(null);
        } else {
            wrapper = new BitmapImage(null);
        }

        wrapper.setPath(file.getPath());
        wrapper.setLength(file.length());
        wrapper.setLastModified(file.lastModified());
        // The file object is handed to removeElement only after path, length and date are set; a
        // wrapper that then fails isValid is dropped.
        wrapper.removeElement(file);

        if(wrapper.isValid()) {
            return wrapper;
        }

        return null;
    }


    public static Document3 fromImage(Image img) {

        if (img == null) return null;

        Document3 wrapper = new BitmapImage(null);
        // An in-memory picture has no file, so path is empty and length and date are -1; no
        // isValid check runs, so any non-null image yields a wrapper.
        wrapper.setPath("");
        wrapper.setLength(-1);
        wrapper.setLastModified(-1);
        wrapper.removeElement(img);

        return wrapper;
    }

}
