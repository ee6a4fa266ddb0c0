/*
 * Fills shapes with a tiled texture image kept in a local file. removeElement loads that file from
 * a path, a file, a folder, an in-memory image or a zip archive; every source except a folder is
 * copied into a temporary file. addElement writes the file into a zip stream under textures/. The
 * TexturePaint is built from the file on demand and held through a soft reference, so it is
 * rebuilt after the garbage collector drops it. Drawing tiles the image at a quarter of its pixel
 * size over the shape's bounds, clipped to the shape.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import com.cytenia.edoc.MainApp;
import lombok.SneakyThrows;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TexturedFill extends ShapeDrawer {

    private final static Logger log = LoggerFactory.getLogger(TexturedFill.class);
    
    protected String entryName;
    protected String path;
    
    // cached properties
    private SoftReference cachedPaintRef;
    private File imageFile;

    public TexturedFill(XmlElement parent) {
        super(parent);
    }

    @Override
    public XmlElement copy() {
        TexturedFill clone = new TexturedFill(null);
        clone.entryName = entryName;
        clone.path = path;
        // The clone shares the same image file but has no cached paint, so it loads its own on
        // first use.
        clone.imageFile = imageFile;
        return clone;
    }
    
    @Override
    public boolean isFilled() {
        // The check builds or fetches the paint, so the image file is loaded here when the cache
        // is empty.
        return getCachedTexturePaint() != null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getEntryName() {
        return getText();
    }

    public TexturePaint getTexturePaint() {
        return getCachedTexturePaint();
    }

    private TexturePaint createTexturePaint() {
        BufferedImage image = ImageLoader.load(imageFile);
        // The anchor rectangle matches the image size, so one tile spans the image's full pixel
        // size starting at the origin.
        return new TexturePaint(image, new Rectangle(image.getWidth(), image.getHeight()));
    }

    private TexturePaint getCachedTexturePaint() {
        TexturePaint paint = null;
        // The soft reference may have been cleared, in which case get returns null and the paint
        // is rebuilt from imageFile.
        if (cachedPaintRef != null) {
            paint = (TexturePaint) cachedPaintRef.get();
        }
        if (paint == null) {
            paint = createTexturePaint();
            cachedPaintRef = new SoftReference(paint);
        }
        return paint;
    }

    public void setTexturePaint(TexturePaint paint) {
        if (paint != null) {
            // The paint's image is written to a new temporary PNG through removeElement; a null
            // paint changes nothing.
            removeElement(paint.getImage());
        }
    }

    private static File resolveEntryFile(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // Canonical paths resolve .. and links, so a name that resolves outside the folder, such
        // as one starting with ../, ends in an IOException instead of a file.
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid texture entry: " + name);
        }
        return file;
    }

    private static File createTempImageFile() throws IOException {
        File file = File.createTempFile("texture_", ".img", new File(MainApp.tempTexturesDir));
        file.deleteOnExit();
        return file;
    }

    @Override
    public void removeElement(Object object) {

        // The cache is cleared first, so the next paint is built from the file chosen below.
        cachedPaintRef = null;

        InputStream is = null;
        FileOutputStream os = null;
        try {

            if (object == null) {
                imageFile = createTempImageFile();
                FileUtils.copyFile(new File(path), imageFile);

            } else if (object instanceof File) {

                File file = (File) object;
                // A directory is used in place: entryName is resolved inside its textures folder
                // and nothing is copied.
                if (file.isDirectory()) {
                    imageFile = resolveEntryFile(new File(file, "textures/"), entryName);
                } else {
                    imageFile = createTempImageFile();
                    FileUtils.copyFile(file, imageFile);
                }

            } else if (object instanceof Image) {
                imageFile = createTempImageFile();
                ImageLoader.write(ImageUtils.toBufferedImage((Image) object), "png", imageFile);

            } else if (object instanceof ZipFile) {

                ZipFile zipFile = (ZipFile) object;
                is = zipFile.getInputStream(zipFile.getEntry("textures/" + entryName));
                imageFile = createTempImageFile();
                os = new FileOutputStream(imageFile);
                IOUtils.copy(is, os);
            }

        } catch (Exception ex) {
            // Any failure is logged and not rethrown; imageFile may already point at a new
            // temporary file by then.
            log.warn("", ex);
        }

        // Both streams are closed here whether or not the copy worked; closeQuietly ignores null,
        // which covers the branches without streams.
        IOUtils.closeQuietly(is);
        IOUtils.closeQuietly(os);
    }

    @Override
    @SneakyThrows
    public void addElement(Object object) {
        if (object instanceof ZipOutputStream) {
            try {
                ZipOutputStream zipStream = (ZipOutputStream) object;
                // The entry is named from getText, not from entryName.
                ZipEntry entry = new ZipEntry("textures/" + getText());
                zipStream.putNextEntry(entry);
                UnitUtils.copyFileTo(imageFile, zipStream);
            } catch (ZipException ex) {
                log.warn(ex.getMessage());
            }
        }
    }

    @Override
    public PropertyContainer getKind() {
        return TextureType.INSTANCE;
    }

    @Override
    public final void draw(Graphics2D g2d, Shape shape, int index) {
        // The index is ignored, and the texture is drawn with a resolution ratio of 4.
        tileImage(g2d, shape, getCachedTexturePaint().getImage(), 4);
    }

    @Override
    public final void draw(Graphics2D g2d, Shape shape) {
        tileImage(g2d, shape, getCachedTexturePaint().getImage(), 4);
    }

    public static void tileImage(Graphics2D g2d, Shape shape, BufferedImage image, int resRatio) {

        Rectangle bounds = shape.getBounds();
        if (bounds.height <= 0 || bounds.width <= 0) {
            return;
        }

        boolean hasAlpha = image.getColorModel().hasAlpha();
        // The row is as wide as the shape and one reduced tile high. Example: a 400 by 200 image
        // with ratio 4 gives 100 by 50 tiles, so a shape 250 wide gets a 250 by 50 row holding
        // three tiles, with the last one cut at the row's edge.
        BufferedImage rowImage = ImageUtils.createScreenCompatibleImage(bounds.width, Math.round(image.getHeight() / resRatio), hasAlpha);
        Graphics2D rowG = rowImage.createGraphics();
        rowG.setComposite(AlphaComposite.Src);
        drawRowTiles(rowG, image, 0, bounds.width, 0, resRatio);
        rowG.dispose();

        // When the shape equals its integer bounds, no clip is needed; otherwise the clip is
        // narrowed to the shape and restored afterwards.
        if (bounds.equals(shape)) {
            drawColumnTiles(g2d, rowImage, bounds.y, bounds.y + bounds.height, bounds.x);
        } else {
            Shape oldClip = g2d.getClip();
            g2d.clip(shape);
            drawColumnTiles(g2d, rowImage, bounds.y, bounds.y + bounds.height, bounds.x);
            g2d.setClip(oldClip);
        }
    }

    private static void drawRowTiles(Graphics2D g, BufferedImage image, int startX, int endX, int y, int resRatio) {
        int imageWidth = Math.round(image.getWidth() / resRatio);
        int imageHeight = Math.round(image.getHeight() / resRatio);
        for (int x = startX; x < endX; x += imageWidth) {
            g.drawImage(image, x, y, imageWidth, imageHeight, null);
        }
    }

    private static void drawColumnTiles(Graphics2D g, BufferedImage image, int startY, int endY, int x) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        // Rows are stacked from the top of the bounds until they cover its height; the last row
        // can reach past the bottom unless the clip cuts it.
        for (int y = startY; y < endY; y += imageHeight) {
            g.drawImage(image, x, y, null);
        }
    }
}
