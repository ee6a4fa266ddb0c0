/*
 * Represents a raster picture placed on a page. It keeps a working copy of the image bytes, draws
 * it to screen, to PDF and through masks, and traces its opaque pixels into an outline area. A
 * source enters through removeElement, which points at, copies or extracts the bytes and marks
 * every derived value stale. getRenderedImage then decodes a subsampled version, runs it through
 * process, and caches it in a SoftReference and, when subsampling is active, in a raw temp file.
 * draw decodes the source afresh on each call, and addElement and attachFile write the source back
 * out.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.color.ICC_ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;

import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.MainApp;

public class BitmapImage extends Document3 {

    private static final Logger LOG = LoggerFactory.getLogger(BitmapImage.class);
    /**
     * Indexed by the ExportPDF.JPEGQuality or ExportPDF.ImageQuality preference in draw, so those
     * values must lie in 0..7; the defaults 4 and 5 give 0.85 and 0.9.
     */
    private static final float[] QUALITY_LEVELS = {0.3f, 0.5f, 0.7f, 0.8f, 0.85f, 0.9f, 0.95f, 1.0f};
    /**
     * Fully transparent black, painted with the Src composite to wipe the reused scratch buffer
     * before each masked draw.
     */
    private static final Color TRANSPARENT = new Color(0, 0, 0, 0);
    /**
     * Placeholder until loadImageWithInfo stores the detected format; getTitle, attachFile,
     * addElement and the PDF compression choice all read it.
     */
    private String format = "bitmap";
    /**
     * Set from the decode result in loadImageWithInfo; isValid forces a render while it is still
     * false.
     */
    private boolean loaded;
    /**
     * Read once per instance: 1 when low resolution is off, otherwise the configured factor
     * (default 4). Outline points are multiplied by it, and the raw cache is written only when it
     * exceeds 1.
     */
    private int subSampling = Preferences.getBoolean("Image.UseLowResolution", true)
            ? Preferences.getInt("Image.SubSampling", 4) : 1;
    /**
     * Working copy of the image bytes, usually a temp file made by removeElement; every decode and
     * export reads from here.
     */
    private File sourceFile;
    /**
     * Temp file holding the processed, subsampled image, so a render after the soft cache is
     * cleared can skip decoding and processing the source.
     */
    private File rawFile;
    /**
     * Processed image from getRenderedImage, held softly so memory pressure can drop it.
     */
    protected SoftReference cachedImage;
    /**
     * Reusable ARGB buffer for the masked branch of drawClipped; the other branches drop it.
     */
    private SoftReference scratchImage;

    public BitmapImage(XmlElement p) {
        super(p);
    }

    @Override
    public XmlElement copy() {
        // Built with a null element and filled through setters. The cached image and raw file are
        // not carried over, so the clone decodes on its first render, while sourceFile refers to
        // the same File.
        BitmapImage clone = new BitmapImage(null);
        clone.format = this.format;
        clone.subSampling = this.subSampling;
        clone.setPath(path);
        clone.setLength(length);
        clone.setLastModified(lastModified);
        clone.setX(x);
        clone.setY(y);
        clone.setPositionMode(positionMode);
        clone.setScaleMode(scaleMode);
        clone.setScaleX(scaleX);
        clone.setScaleY(scaleY);
        clone.setRotation(rotation);
        clone.setOffset(offset);
        clone.setMinSize(minSize);
        clone.setResolution(resolution);
        clone.setLocked(locked);

        clone.sourceFile = this.sourceFile;
        clone.width = this.width;
        clone.height = this.height;

        return clone;
    }

    /**
     * Takes over the placement and scaling settings of another picture, as copy does.
     */
    public void setImage(Document3 d) {
        // format and subSampling are taken only from another BitmapImage; sourceFile, width and
        // height are left as they are, unlike in copy.
        if (d instanceof BitmapImage) {
            this.format = ((BitmapImage) d).format;
            this.subSampling = ((BitmapImage) d).subSampling;
        }
        setPath(d.path);
        setLength(d.length);
        setLastModified(d.lastModified);
        setX(d.x);
        setY(d.y);
        setPositionMode(d.positionMode);
        setScaleMode(d.scaleMode);
        setScaleX(d.scaleX);
        setScaleY(d.scaleY);
        setRotation(d.rotation);
        setOffset(d.offset);
        setMinSize(d.minSize);
        setResolution(d.resolution);
        setLocked(d.locked);
    }

    /**
     * Replaces the picture's pixels with the given image.
     */
    public void setData(BufferedImage image) {
        // removeElement with an Image encodes it into a new temp original (PNG when it has alpha,
        // JPEG otherwise) and marks all cached renderings stale.
        removeElement(image);
    }

    @Override
    public Area getOutline() {
        // Traces the subsampled, processed image after scaling and rotation, so unless resolution
        // is 0 the outline follows opaque pixels rather than the bounding box.
        return toArea(buildPolygon(transform(getRenderedImage())));
    }

    @Override
    public void drawScaled(Graphics2D g2, double scale, Shape bounds, MaskImage mask) {
        // The scale argument is ignored; on-screen drawing always uses the cached subsampled
        // rendering.
        drawClipped(g2, scale, bounds, mask);
    }

    @Override
    public void drawClipped(Graphics2D g2, double scale, Shape bounds, MaskImage mask) {

        BufferedImage img = getRenderedImage();

        // Maps the cached, possibly subsampled image back to the stored width and height before
        // applying the user scale. For example, width 2000, cached width 500 and scaleX 0.5 give a
        // factor of 0.5 * 2000 / 500 = 2.
        AffineTransform tr = AffineTransform.getScaleInstance(scaleX * width / img.getWidth(), scaleY * height / img.getHeight());
        tr.rotate(-rotation);
        // Bounds of the scaled and rotated image, whose corner can be negative after rotation; the
        // translation below moves that corner to (x, y).
        Rectangle2D rect = tr.createTransformedShape(new Rectangle2D.Double(0, 0, img.getWidth(), img.getHeight())).getBounds2D();
        // preConcatenate applies the translation after scale and rotation, in page coordinates.
        tr.preConcatenate(AffineTransform.getTranslateInstance(x - rect.getX(), y - rect.getY()));

        // With no mask the image is drawn directly. Threshold 1 draws the mask on top of the
        // finished image, threshold 0 cuts the mask out through an offscreen buffer, and other
        // thresholds draw nothing.
        if (mask == null) {
            g2.drawImage(img, tr, null);
            // Releasing the scratch buffer here means it is held only while masked drawing is in
            // use.
            scratchImage = null;
        } else if (mask.getThreshold() == 1) {
            g2.drawImage(img, tr, null);
            mask.drawMask(g2, bounds, 0);
            scratchImage = null;
        } else if (mask.getThreshold() == 0) {

            Rectangle2D r = bounds.getBounds2D();
            // Sized from the clip bounds, at least 1x1 since BufferedImage rejects zero sizes.
            BufferedImage colorMask = obtainScratchImage(Math.max(1, (int) r.getWidth()), Math.max(1, (int) r.getHeight()));

            Graphics2D g = colorMask.createGraphics();
            // Src replaces pixels instead of blending, so the reused buffer is fully cleared of
            // the previous frame.
            g.setComposite(AlphaComposite.Src);
            g.setColor(TRANSPARENT);
            g.fillRect(0, 0, colorMask.getWidth(), colorMask.getHeight());

            g.drawImage(img, tr, null);
            // DstOut erases the image wherever the mask paints opaque pixels, leaving holes where
            // the mask is.
            g.setComposite(AlphaComposite.DstOut);
            mask.drawMask(g, bounds, 0);
            g.dispose();

            // Drawn at the device origin, in the same coordinate space that tr and the mask were
            // drawn in.
            g2.drawImage(colorMask, 0, 0, null);
        }
    }

    /**
     * Returns the previous buffer if the soft reference still holds it and its size matches;
     * otherwise it allocates and remembers a new one. Its contents are not cleared here.
     */
    private BufferedImage obtainScratchImage(int width, int height) {
        BufferedImage buffered = null;
        if (this.scratchImage != null) {
            buffered = (BufferedImage) this.scratchImage.get();
        }

        if (buffered == null || buffered.getWidth() != width || buffered.getHeight() != height) {
            buffered = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            this.scratchImage = new SoftReference(buffered);
        }

        return buffered;
    }

    @Override
    public void draw(Graphics2D g2, Shape bounds, MaskImage mask) {
        // A zero or negative scale draws nothing.
        if (scaleX <= 0 || scaleY <= 0) {
            return;
        }

        float scale = 1.0f;
        // A fresh decode of sourceFile, independent of the cached rendering used by drawClipped
        // and getOutline.
        BufferedImage image = loadImage();
        BufferedImage buffered;

        if (g2 instanceof PdfGraphics2D) {

            PdfGraphics2D g = (PdfGraphics2D) g2;
            buffered = process(image);

            // Convert to printing color space
            ICC_ColorSpace space = g.getColorSpace();
            if (space != null) {
                buffered = ColorSpaces.convertColorSpace(buffered, space, 0);
            }

            // down sample image
            if (Preferences.getBoolean("ExportPDF.SubSampling", false)
                    && (ColorSpaces.isTrueColor(buffered) || ColorSpaces.isGrayscale(buffered))) {

                int resolution = Preferences.getInt("ExportPDF.PrintResolution", 300);
                // Ratio of pixels needed at the print resolution to pixels available, capped at 1.
                // For example, scaleX 0.12 at 300 dpi gives 0.12 * 300 / 72 = 0.5, which halves
                // the image.
                scale = Math.min(1, ((float) (Math.max(scaleX, scaleY) * resolution) / (float) 72));
                if (scale < 1) {
                    buffered = new ResizeFilter(Math.round(buffered.getWidth() * scale),
                            Math.round(buffered.getHeight() * scale),
                            AffineTransformOp.TYPE_BILINEAR).filter(buffered, null);
                }
            }

            boolean isJpeg = "JPEG".equalsIgnoreCase(this.format) || "JPG".equalsIgnoreCase(this.format);

            // Compression is chosen when the image has no alpha and image compression is enabled,
            // or when the source is JPEG and JPEG compression is enabled regardless of alpha.
            if ((!buffered.getColorModel().hasAlpha() && Preferences.getBoolean("ExportPDF.ImageCompression", false))
                    || (isJpeg && Preferences.getBoolean("ExportPDF.JPEGCompression", false))) {

                g.setCompressed(true);
                int quality = isJpeg ? Preferences.getInt("ExportPDF.JPEGQuality", 4)
                        : Preferences.getInt("ExportPDF.ImageQuality", 5);
                g.setScaleFactor(QUALITY_LEVELS[quality]);
            } else {
                g.setCompressed(false);
            }
        } else {
            // Other graphics targets get the processed image with no color conversion or
            // downsampling.
            buffered = process(ImageUtils.toBufferedImage(image));
        }

        // With scale 1 this is the plain user scale; after downsampling, dividing by the same
        // scale enlarges the smaller image back to the same drawn size.
        AffineTransform tx = AffineTransform.getScaleInstance(scaleX / scale, scaleY / scale);
        tx.rotate(-rotation);
        Rectangle2D rect = tx.createTransformedShape(new Rectangle2D.Double(0, 0, buffered.getWidth(), buffered.getHeight())).getBounds2D();
        tx.preConcatenate(AffineTransform.getTranslateInstance(x - rect.getX(), y - rect.getY()));

        // The mask branches match drawClipped, except that compression is switched off before the
        // mask or buffer is drawn on a PDF target.
        if (mask == null) {
            g2.drawImage(buffered, tx, null);
        } else if (mask.getThreshold() == 1) {
            g2.drawImage(buffered, tx, null);
            if (g2 instanceof PdfGraphics2D) {
                ((PdfGraphics2D) g2).setCompressed(false);
            }
            mask.drawMask(g2, bounds, 0);
        } else if (mask.getThreshold() == 0) {

            // The offscreen buffer works at print resolution even when g2 is not a PDF target. At
            // 300 dpi that is about 4.17 pixels per unit, so bounds of 100 x 50 become a 416 x 208
            // buffer.
            double resScale = Preferences.getDouble("ExportPDF.PrintResolution", 300d) / 72d;

            Rectangle2D r = bounds.getBounds2D();
            BufferedImage colorMask = new BufferedImage(Math.max(1, (int) (r.getWidth() * resScale)),
                    Math.max(1, (int) (r.getHeight() * resScale)),
                    BufferedImage.TYPE_INT_ARGB);

            Graphics2D g = colorMask.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            // Scaling the buffer's graphics lets tx and the mask use the same coordinates as g2 at
            // a higher pixel density. A new TYPE_INT_ARGB buffer starts fully transparent, so
            // unlike drawClipped no clearing pass is needed.
            g.scale(resScale, resScale);
            g.setComposite(AlphaComposite.Src);
            g.drawImage(buffered, tx, null);
            g.setComposite(AlphaComposite.DstOut);
            mask.drawMask(g, bounds, 0);
            g.dispose();

            if (g2 instanceof PdfGraphics2D) {
                ((PdfGraphics2D) g2).setCompressed(false);
            }
            // Scaling by 1 / resScale shrinks the high-resolution buffer back to user units.
            g2.drawImage(colorMask, AffineTransform.getScaleInstance(1 / resScale, 1 / resScale), null);
        }
    }

    @Override
    @SneakyThrows
    public void addElement(Object o) {
        // Only a ZipOutputStream is handled; any other argument is ignored.
        if (o instanceof ZipOutputStream) {
            try {
                ZipOutputStream zos = (ZipOutputStream) o;

                // Entry
                zos.putNextEntry(new ZipEntry("images/" + getDisplayName()));

                // Non-standard formats (anything but JPEG, JPG, PNG or GIF) are re-encoded as PNG
                // when that preference is on; otherwise the source bytes are copied unchanged.
                if (Preferences.getBoolean("Save.StdImageFormat", false) && !isStandardFormat()) {
                    BufferedImage buffered = ImageUtils.toBufferedImage(loadImage());
                    ImageLoader.writeToStream(buffered, "png", zos);
                } else {
                    UnitUtils.copyFileTo(sourceFile, zos);
                }
            } catch (ZipException zex) {
                // A ZipException, such as one from a duplicate entry name, is only logged; other
                // I/O failures reach the caller through SneakyThrows.
                LOG.warn("", zex);
            }
        }
    }

    @Override
    public String getTitle() {
        // Stays "bitmap" until a render has run loadImageWithInfo.
        return format;
    }

    @Override
    public boolean attachFile(File toFile) {

        String sext = UnitUtils.extensionOf(toFile.getName());
        String format = getTitle();
        LOG.info("suffix = " + sext + " format = " + format);

        try {
            // Three cases. With no extension the format is appended and the bytes copied, so with
            // format png, photo becomes photo.png. A matching extension (ignoring case) copies the
            // bytes. Any other extension re-encodes when ImageIO has a writer for it and otherwise
            // returns false.
            if (sext == null) {
                toFile = new File(toFile.getPath() + "." + format);
                FileUtils.copyFile(sourceFile, toFile);

            } else if (sext.equalsIgnoreCase(format)) {
                FileUtils.copyFile(sourceFile, toFile);

            } else {
                Iterator<ImageWriter> itw = ImageIO.getImageWritersByFormatName(sext);
                if (itw.hasNext()) {
                    BufferedImage buffered = ImageUtils.toBufferedImage(loadImage());
                    ImageLoader.writeToFile(buffered, sext, toFile);
                } else {
                    return false;
                }
            }
            // The element's path follows the new file only on success; any exception is logged and
            // reported as false.
            setPath(toFile.getPath());

        } catch (Exception ex) {
            LOG.warn("", ex);
            return false;
        }

        return true;
    }

    private static File createTempOriginal() throws IOException {
        // Temp originals live in the application images directory and are removed when the JVM
        // exits.
        File f = File.createTempFile("img_", ".ori", new File(MainApp.imagesDir));
        f.deleteOnExit();
        return f;
    }

    /**
     * Loads a new source. It clears both caches and sets lockChanged so the next getRenderedImage
     * reprocesses, then fills sourceFile from the argument. null re-copies the file at path, a
     * directory is used in place through its images subfolder, a file is copied, an Image is
     * encoded and a ZipFile has its entry extracted. Other types only reset the caches. Failures
     * are logged, not thrown, and both streams are closed in finally even when still null.
     */
    @Override
    public synchronized void removeElement(Object o) {

        InputStream is = null;
        FileOutputStream fos = null;

        cachedImage = null;
        rawFile = null;
        dirty = true;
        scaleChanged = true;
        rotationChanged = true;
        lockChanged = true;

        try {
            if (o == null) {
                sourceFile = createTempOriginal();
                FileUtils.copyFile(new File(path), sourceFile);

            } else if (o instanceof File) {
                File file = (File) o;
                if (file.isDirectory()) {
                    // No copy is made here, so sourceFile points into the given directory and is
                    // read from it directly.
                    sourceFile = new File(new File(file, "images/"), name);

                } else {
                    sourceFile = createTempOriginal();
                    FileUtils.copyFile((File) o, sourceFile);
                }

            } else if (o instanceof Image) {
                sourceFile = createTempOriginal();
                BufferedImage buffered = ImageUtils.toBufferedImage((Image) o);
                // PNG keeps transparency; images without alpha are stored as JPEG.
                if (buffered.getColorModel().hasAlpha()) {
                    ImageLoader.writeToFile(buffered, "png", sourceFile);

                } else {
                    ImageLoader.writeToFile(buffered, "jpeg", sourceFile);
                }
            } else if (o instanceof ZipFile) {
                ZipFile zipFile = (ZipFile) o;
                // Must match the entry name addElement used when saving.
                ZipEntry zipEntry = zipFile.getEntry("images/" + name);
                is = zipFile.getInputStream(zipEntry);

                sourceFile = createTempOriginal();
                fos = new FileOutputStream(sourceFile);

                IOUtils.copy(is, fos);
            }
        } catch (Exception exc) {
            LOG.warn("", exc);
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }

    @Override
    public PropertyContainer getKind() {
        return BitmapImageCategory.INSTANCE;
    }

    private BufferedImage transform(BufferedImage image) {
        // Applies scaleX, scaleY and rotation to the pixels themselves, for outline tracing.
        return ImageUtils.transformImage(image, scaleX, scaleY, rotation);
    }

    @Override
    public BufferedImage process(BufferedImage image) {

        // Only a locked picture is altered: background pixels connected to the border become
        // transparent. Otherwise the input is returned as is.
        if (locked) {

            BufferedImage buffered = ImageUtils.toBufferedImage(image);

            int background;
            // A visible picture takes its background from the top-left pixel; otherwise the
            // element's color is used. The match below is on the exact ARGB value.
            if (isVisible()) {
                background = buffered.getRGB(0, 0);
            } else {
                background = color.getRGB();
            }

            Color alpha = new Color(255, 255, 255, 0);
            ScanlineFloodFill fill = new ScanlineFloodFill(buffered);

            // Seeds a flood fill from every left- and right-column pixel, then every top- and
            // bottom-row pixel, that matches the background, so background enclosed by content
            // stays opaque.
            for (int y = 0; y < buffered.getHeight(); y++) {
                if (buffered.getRGB(0, y) == background) {
                    fill.fill(0, y, alpha);
                }
                if (buffered.getRGB(buffered.getWidth() - 1, y) == background) {
                    fill.fill(buffered.getWidth() - 1, y, alpha);
                }
            }

            for (int x = 0; x < buffered.getWidth(); x++) {
                if (buffered.getRGB(x, 0) == background) {
                    fill.fill(x, 0, alpha);
                }
                if (buffered.getRGB(x, buffered.getHeight() - 1) == background) {
                    fill.fill(x, buffered.getHeight() - 1, alpha);
                }
            }

            // The result is whatever image the fill object now holds.
            image = fill.getImage();
        }

        return image;
    }

    /**
     * Traces an outline from pixels with nonzero alpha, sampling every minSize-th row (minSize
     * must be positive), and scales every point by subSampling. resolution picks the trace: 0
     * gives the full rectangle, 1 the left edge closed along the right side, and 3 the left edge
     * downward then the right edge upward. Any other value gives the right edge upward, which
     * value 2 closes along the left side.
     */
    private Polygon buildPolygon(BufferedImage image) {
        Polygon polygon = new Polygon();

        if (resolution == 0) {
            polygon.addPoint(0, 0);
            polygon.addPoint(0, image.getHeight() * subSampling);
            polygon.addPoint(image.getWidth() * subSampling, image.getHeight() * subSampling);
            polygon.addPoint(image.getWidth() * subSampling, 0);
            return polygon;
        }

        int y;

        // top points
        if (resolution == 3 || resolution == 1) {

            for (int row = 0; row < image.getHeight(); row += minSize) {

                for (int col = 0; col < image.getWidth(); col++) {

                    // Any nonzero alpha counts as opaque, and only the leftmost such pixel in each
                    // sampled row is used.
                    if ((image.getRGB(col, row) & 0xff000000) != 0) {

                        if (polygon.npoints == 0 && resolution == 1) {
                            polygon.addPoint(image.getWidth() * subSampling, row * subSampling);
                        }

                        // When the new point continues a vertical run, the last point's y is moved
                        // instead of adding a point. In mode 3 with subSampling 1, x=40 at rows 0,
                        // 4 and 8 ends as the two points (40,0) and (40,8).
                        if (polygon.npoints > 1
                                && col * subSampling == polygon.xpoints[polygon.npoints - 1]
                                && col * subSampling == polygon.xpoints[polygon.npoints - 2]) {

                            polygon.ypoints[polygon.npoints - 1] = row * subSampling;

                        } else {
                            polygon.addPoint(col * subSampling, row * subSampling);
                        }
                        break;
                    }
                }
            }
            // If no sampled row has an opaque pixel, an empty polygon is returned.
            if (polygon.npoints == 0) {
                return polygon;
            }

            // Converts the last traced y back to image rows, so the upward scan in mode 3 starts
            // from the lowest sampled row that had content.
            y = Math.round((float) polygon.ypoints[polygon.npoints - 1] / (float) subSampling);

            if (resolution == 1) {
                polygon.addPoint(image.getWidth() * subSampling, y * subSampling);
                return polygon;
            }
        } else {
            // The right-edge trace starts from the bottom row of the image.
            y = image.getHeight() - 1; // bottom points
        }

        for (; y >= 0; y -= minSize) {
            for (int col = image.getWidth() - 1; col >= 0; col--) {

                if ((image.getRGB(col, y) & 0xff000000) != 0) {

                    if (polygon.npoints == 0 && resolution == 2) {
                        polygon.addPoint(0, y * subSampling);
                    }

                    if (polygon.npoints > 1
                            && col * subSampling == polygon.xpoints[polygon.npoints - 1]
                            && col * subSampling == polygon.xpoints[polygon.npoints - 2]) {

                        polygon.ypoints[polygon.npoints - 1] = y * subSampling;

                    } else {
                        polygon.addPoint(col * subSampling, y * subSampling);
                    }
                    break;
                }
            }
        }

        // Closes mode 2 back to the left edge at the height of the last traced point.
        if (resolution == 2 && polygon.npoints > 0) {
            polygon.addPoint(0, polygon.ypoints[polygon.npoints - 1]);
        }

        return polygon;
    }

    private Area toArea(Polygon polygon) {

        Area area = new Area(polygon);

        // A positive offset adds a stroke of that width centred on the edge, growing the area by
        // half the offset on each side (offset 6 grows it by 3). A negative offset subtracts such
        // a stroke to shrink it.
        if (offset > 0) {
            Shape stroke = new BasicStroke((float) offset, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND).createStrokedShape(polygon);
            area.add(new Area(stroke));
        } else if (offset < 0) {
            Shape stroke = new BasicStroke((float) -offset, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND).createStrokedShape(polygon);
            area.subtract(new Area(stroke));
        }

        // Moves the outline from image coordinates to the element's position.
        area.transform(AffineTransform.getTranslateInstance(x, y));
        return area;
    }

    private boolean isStandardFormat() {
        return "JPEG".equalsIgnoreCase(this.format)
                || "JPG".equalsIgnoreCase(this.format)
                || "PNG".equalsIgnoreCase(this.format)
                || "GIF".equalsIgnoreCase(this.format);
    }

    @Override
    protected void refresh() {
        // Only the dimensions are read; if that fails, a 100 x 100 placeholder size is used.
        Dimension d = ImageLoader.readDimension(sourceFile);
        if (d != null) {
            this.width = d.width;
            this.height = d.height;
        } else {
            this.width = 100;
            this.height = 100;
        }
        dirty = false;
    }

    @Override
    public Image getImage() {
        return loadImage();
    }

    public File getSourceFile() {
        return this.sourceFile;
    }

    /**
     * Decodes on every call without caching, passing 1 as the first option where loadImageWithInfo
     * passes subSampling. An unreadable file yields the shared missing-image picture.
     */
    public BufferedImage loadImage() {
        BufferedImage image = ImageLoader.readImage(sourceFile,
                new ImageOptions(1, false, true));
        return (image != null) ? image : ImageSource.getMissing().getImage();
    }

    /**
     * Besides the image, records the decode result in loaded, format, width and height and clears
     * dirty. When no info comes back, those fields stay unchanged and the missing-image picture is
     * returned.
     */
    private BufferedImage loadImageWithInfo() {
        ImageSource ii = ImageLoader.readImageInfo(sourceFile,
                new ImageOptions(subSampling));

        if (ii != null) {
            loaded = !ii.hasError();
            format = ii.getFormat();
            width = ii.getWidth();
            height = ii.getHeight();
            dirty = false;

            return ii.getImage();
        } else {
            return ImageSource.getMissing().getImage();
        }
    }

    /**
     * Lookup order: a pending lock change forces a full rebuild from the source; otherwise the
     * soft cache is tried, then the raw temp file, then a fresh decode and process. Every path
     * refills cachedImage, and an empty or zero-size result is replaced by the missing-image
     * picture, which is not itself cached.
     */
    private synchronized BufferedImage getRenderedImage() {

        BufferedImage buffered = null;

        if (lockChanged) {

            // Clearing this lets later calls reuse the cache instead of reprocessing.
            lockChanged = false;
            // Dropping rawFile makes writeRawCache create a new file, since the old one holds the
            // image from before the change.
            rawFile = null;
            buffered = process(loadImageWithInfo());
            if (subSampling > 1) {
                // The raw cache is kept only while subsampling is active.
                writeRawCache(buffered, format);
            }
            cachedImage = new SoftReference(buffered);

        } else {
            if (cachedImage != null) {
                buffered = (BufferedImage) cachedImage.get();
            }

            if (buffered == null) {

                // The raw file already holds processed pixels, so it is used without calling
                // process again.
                buffered = loadRawImage();

                if (buffered == null) {
                    buffered = process(loadImageWithInfo());
                    if (subSampling > 1) {
                        writeRawCache(buffered, format);
                    }
                }
                cachedImage = new SoftReference(buffered);
            }
        }

        return (buffered != null && buffered.getWidth() > 0 && buffered.getHeight() > 0)
                ? buffered : ImageSource.getMissing().getImage();
    }

    @Override
    public boolean isValid() {
        // loaded is set only by loadImageWithInfo, so a render is forced until one has succeeded.
        if (!loaded) {
            getRenderedImage();
        }
        return loaded;
    }

    /**
     * Stores the processed image in its detected format; a write failure is only logged.
     */
    private void writeRawCache(BufferedImage buffered, String format) {
        // Written only once until rawFile is reset.
        if (rawFile == null) {
            try {
                rawFile = File.createTempFile("img_", ".raw", new File(MainApp.imagesDir));
                rawFile.deleteOnExit();

                ImageLoader.writeToFile(buffered, format, rawFile);
            } catch (IOException exception) {
                LOG.warn("Unable to save raw image", exception);
            }
        }
    }

    /**
     * Returns null when there is no raw file or it cannot be read, which makes getRenderedImage
     * decode the source again.
     */
    private BufferedImage loadRawImage() {

        if (rawFile != null) {
            try {
                return ImageIO.read(rawFile);
            } catch (Exception exception) {
                LOG.warn("Unable to load raw image : " + rawFile, exception);
            }
        }

        return null;
    }
}
