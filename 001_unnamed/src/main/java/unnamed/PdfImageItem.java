/*
 * Holds one PDF as a document item, rasterizes its first page with an external converter command
 * into a preview image, and draws it either as an imported PDF page on a PDF graphics context or
 * as a bitmap everywhere else. removeElement loads the PDF, and any saved preview, from a path, a
 * project folder or a zip into pdfFile, and addElement writes both back into a zip stream.
 * renderPreview fills previewImage, width and height lazily, and getOutline, drawClipped, refresh,
 * copy and isValid all depend on it; clearing previewImage forces a new render. Bitmap output uses
 * a cached 360 dpi raster, scaled down to the 72 dpi preview size.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.MainApp;

public class PdfImageItem extends Document3 {

    private static final Logger LOG = LoggerFactory.getLogger(PdfImageItem.class);
    /**
     * True only after a preview was read from disk or produced by the converter; false after
     * renderPreview fell back to the default image, which isValid then reports.
     */
    private boolean rasterized;
    /**
     * Each render in renderPreview replaces this with a new temp file, so addElement saves the
     * latest preview raster; it is skipped when null.
     */
    private File previewFile;
    /**
     * Working copy of the PDF that rendering, drawing and saving read; removeElement sets it.
     */
    private File pdfFile;
    /**
     * Null means not yet rendered; width and height are taken from this raster whenever it is
     * filled.
     */
    protected BufferedImage previewImage;

    public PdfImageItem(XmlElement doc) {
        super(doc);
    }

    @Override
    public XmlElement copy() {
        // The copy shares the same pdfFile and previewFile references and the same preview image
        // object, so it does not run the converter again.
        PdfImageItem item = new PdfImageItem(null);
        item.setPath(path);
        item.setX(x);
        item.setY(y);
        item.setPositionMode(positionMode);
        item.setScaleMode(scaleMode);
        item.setScaleX(scaleX);
        item.setScaleY(scaleY);
        item.setRotation(rotation);
        item.setOffset(offset);
        item.setMinSize(minSize);
        item.setResolution(resolution);
        item.setLocked(locked);
        item.pdfFile = pdfFile;
        item.previewFile = previewFile;
        item.previewImage = renderPreview();
        return item;
    }

    @Override
    public Area getOutline() {
        // Ensures width and height match the preview raster before they are used below.
        refresh();

        // The inner transform finds the bounding box of the scaled and rotated item so its
        // top-left can be pinned to (x, y). Example: width 100, height 50, scale 1, rotation π/2
        // maps the corners into x 0..50, y -100..0, so the translation becomes (x, y + 100).
        AffineTransform inTr = AffineTransform.getScaleInstance(scaleX, scaleY);
        inTr.rotate(-rotation);
        Rectangle2D inBounds = inTr.createTransformedShape(new Rectangle(width, height)).getBounds2D();

        AffineTransform tr = AffineTransform.getTranslateInstance(x - inBounds.getX(), y - inBounds.getY());
        tr.scale(scaleX, scaleY);
        tr.rotate(-rotation);

        // Offset pads every side before scaling, so it is in unscaled units; with width 100 and
        // offset 5 the box spans -5 to 105.
        Rectangle2D.Double r = new Rectangle2D.Double(-offset, -offset, width + 2 * offset, height + 2 * offset);
        return new Area(tr.createTransformedShape(r));
    }

    @Override
    public BufferedImage process(BufferedImage src) {
        return src;
    }

    @Override
    public Image getImage() {
        return renderPreview();
    }

    @Override
    public String getTitle() {
        return "pdf";
    }

    @Override
    public void drawClipped(Graphics2D g2, double ratio, Shape clip, MaskImage mi) {
        BufferedImage image = renderPreview();

        // Dividing by the raster size makes a raster of any resolution fill width by height times
        // the scale; when width and height come from this preview, as renderPreview sets them, the
        // ratio is 1. The ratio, clip and mask arguments are not used.
        AffineTransform inTr = AffineTransform.getScaleInstance(scaleX * width / image.getWidth(), scaleY * height / image.getHeight());
        inTr.rotate(-rotation);
        Rectangle2D inBounds = inTr.createTransformedShape(new Rectangle(image.getWidth(), image.getHeight())).getBounds2D();
        // preConcatenate applies the translation after scale and rotation, pinning the bounding
        // box to (x, y) as getOutline does.
        inTr.preConcatenate(AffineTransform.getTranslateInstance(x - inBounds.getX(), y - inBounds.getY()));

        g2.drawImage(image, inTr, null);
    }

    @Override
    public void drawScaled(Graphics2D g2, double ratio, Shape clip, MaskImage mi) {
        drawClipped(g2, ratio, clip, mi);
    }

    @Override
    public void draw(Graphics2D g2, Shape clip, MaskImage mi) {
        // A PDF context gets the page itself as a template; any other context gets a bitmap.
        if (g2 instanceof PdfGraphics2D) {
            PdfGraphics2D pg2 = (PdfGraphics2D) g2;

            try {
                // Access to the PDF content
                ContentStream canvas = (ContentStream) pg2.getPdfContext();

                // Build the alphaState (transparency)
                AlphaComposite ac = (AlphaComposite) g2.getComposite();
                if (ac != null && ac.getAlpha() < 1f) 
                {    
                    GraphicsState groupAttributes = new GraphicsState();
                    groupAttributes.setFillOpacity(ac.getAlpha());         
                    canvas.setGraphicsState(groupAttributes);
                }
                
                // Only page 1 is imported, and the source PDF is reopened on every draw.
                PdfReader reader = new PdfReader(pdfFile.getPath());
                PdfImportedPage template = canvas.getPdfWriter().getImportedPage(reader, 1);

                AffineTransform inTr = AffineTransform.getScaleInstance(scaleX, scaleY);
                inTr.rotate(-rotation);
                // Placement here uses the page size of the template, not the preview raster.
                Rectangle2D inBounds = inTr.createTransformedShape(new Rectangle2D.Double(0, 0, template.getWidth(), template.getHeight())).getBounds2D();

                AffineTransform tr = AffineTransform.getTranslateInstance(x - inBounds.getX(), y - inBounds.getY());
                tr.scale(scaleX, scaleY);
                tr.rotate(-rotation);
                // Together with scale(1, -1) below, this maps a page point (px, py) to (px, h -
                // py), turning the PDF's upward y into the item's downward y before rotation and
                // placement.
                tr.translate(0, template.getHeight());
                
                // Flip to the PDF coordinate system (origin at the bottom)
                AffineTransform tr2 = new AffineTransform(1, 0, 0, -1, 0, canvas.getHeight());
                tr2.concatenate(g2.getTransform());
                tr2.concatenate(tr);
                tr2.scale(1, -1);
                // getMatrix fills m00, m10, m01, m11, m02, m12, the order addTemplate takes as a,
                // b, c, d, e, f.
                double[] ma = new double[6];
                tr2.getMatrix(ma);
                
                canvas.addTemplate(template, (float)ma[0], (float)ma[1], (float)ma[2], (float)ma[3], (float)ma[4], (float)ma[5]);
                
            } catch (Exception ex) {
                // Any failure is logged and the item is left out of the PDF output.
                LOG.warn("", ex);
            }
        } else {

            // The high-resolution raster is cached by display name, so the converter runs once per
            // name rather than once per print.
            BufferedImage printImage = (BufferedImage) CACHE.get(getDisplayName());
            if (printImage == null) {
                printImage = renderHighRes();
                CACHE.put(getDisplayName(), printImage);
            }

            if (printImage == null) {
                LOG.info("Print Image not available. Printing Screen image");
                BufferedImage img = renderPreview();
                img = ImageUtils.rotateImage(img, rotation);
                // Fallback: the screen preview, rotated, then stretched by the item's scale.
                g2.drawImage(img, (int) Math.round(x), (int) Math.round(y), (int) Math.round(img.getWidth() * scaleX), (int) Math.round(img.getHeight() * scaleY), null);
            } else {
                // The print image is rendered at 5 times the preview resolution
                printImage = ImageUtils.rotateImage(printImage, rotation);
                // With a 1000 px wide print raster and scaleX 1 this draws 200 px wide, the same
                // size as the preview. Rotation is applied to a local copy, so the cache keeps the
                // unrotated raster.
                g2.drawImage(printImage, (int) Math.round(x), (int) Math.round(y), (int) Math.round(printImage.getWidth() * scaleX / 5), (int) Math.round(printImage.getHeight() * scaleY / 5), null);
            }
        }
    }

    @Override
    @SneakyThrows
    public void addElement(Object os) {
        // Writes the pdf and, if enabled, its preview image into the zip stream
        if (os instanceof ZipOutputStream) {
            try {
                ZipOutputStream zipOs = (ZipOutputStream) os;
                // Add the pdf to the zip stream
                zipOs.putNextEntry(new ZipEntry("images/" + getDisplayName()));
                UnitUtils.copyFileTo(pdfFile, zipOs);
                
                // The PDF entry is already written; the preview is optional and on by default.
                if (previewFile == null || !Preferences.getBoolean("Save.PdfPreview", true)) {
                    return;
                }
                
                // Add the pdf preview image to the zip stream
                zipOs.putNextEntry(new ZipEntry("images/" + getDisplayName() + ".preview"));
                UnitUtils.copyFileTo(previewFile, zipOs);
                
            } catch (ZipException ex) {
                // Only ZipException is logged here; other I/O failures propagate through
                // SneakyThrows.
                LOG.warn("", ex);
            }
        }
    }

    private static File createTempPdf() throws IOException {
        // Every temp file of this class, previews and print rasters included, is created here in
        // the images directory and removed when the JVM exits.
        File pdf = File.createTempFile("pdf_", ".ori", new File(MainApp.imagesDir));
        pdf.deleteOnExit();
        return pdf;
    }
    
    @Override
    public synchronized void removeElement(Object os) {
        InputStream is = null;
        FileOutputStream fos = null;
        // Clears the preview and marks the item changed so the next renderPreview renders again,
        // unless a stored preview is loaded below.
        previewImage = null;
        dirty = true;
        scaleChanged = true;

        try {
            // This is for saving orginal pdf to file system    
            if (os == null) {
                // Null source: copy the file at path into a fresh temp file.
                pdfFile = createTempPdf();
                FileUtils.copyFile(new File(path), pdfFile);
                // This is for loading from file system
            } else if (os instanceof File) {
                File parent = (File) os;
                if (parent.isDirectory()) {
                    
                    // A project folder is used in place: pdfFile points into its images folder
                    // without copying.
                    pdfFile = new File(new File(parent, "images/"), name);
                    previewFile = new File(new File(parent, "images/"), name + ".preview");
                    // A stored preview avoids running the converter and sets the size at once.
                    if (previewFile.exists()) {
                        previewImage = ImageLoader.read(previewFile);
                        width = previewImage.getWidth();
                        height = previewImage.getHeight();
                        dirty = false;
                        rasterized = true;
                    }
                } else {
                    pdfFile = createTempPdf();
                    // Any other file: only its first page is kept, turned upright if rotated (see
                    // copyRotated).
                    copyRotated(((File) os).getPath(), pdfFile.getPath());
                }
                // This is for loading from zip file to file system 
            } else if (os instanceof ZipFile) {
                ZipFile zipFile = (ZipFile) os;
                pdfFile = createTempPdf();
                ZipEntry entry = zipFile.getEntry("images/" + name);
                is = zipFile.getInputStream(entry);
                fos = new FileOutputStream(pdfFile);
                IOUtils.copy(is, fos);
                // Closed here because both variables are reused for the preview entry and finally
                // only closes the last streams assigned.
                is.close();
                fos.close();

                entry = zipFile.getEntry("images/" + name + ".preview");
                if (entry != null) {
                    is = zipFile.getInputStream(entry);
                    previewFile = createTempPdf();
                    fos = new FileOutputStream(previewFile);
                    IOUtils.copy(is, fos);
                    
                    previewImage = ImageLoader.read(previewFile);
                    width = previewImage.getWidth();
                    height = previewImage.getHeight();
                    dirty = false;
                    rasterized = true;
                }
            }
        } catch (Exception ex) {
            LOG.warn("", ex);
            // Dropping the preview makes the next renderPreview try the converter.
            previewImage = null;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }

    @Override
    public boolean attachFile(File file) {
        // The target extension picks the output: none gets ".pdf" appended and a copy of the PDF,
        // "pdf" gets a plain copy, another format with an ImageIO writer gets the preview raster,
        // and an unknown format returns false.
        String fmt = UnitUtils.extensionOf(file.getName());
        String pdfFmt = getTitle();
        
        try {
            if (fmt == null) {
                // For example "out" becomes "out.pdf".
                file = new File(file.getPath() + "." + pdfFmt);
                FileUtils.copyFile(pdfFile, file);
                
            } else if (fmt.equalsIgnoreCase(pdfFmt)) {
                FileUtils.copyFile(pdfFile, file);
                
            } else {
                Iterator writers = ImageIO.getImageWritersByFormatName(fmt);

                if (!writers.hasNext()) {
                    return false;
                    
                } else {
                    // save the preview in the requested image format
                    ImageLoader.write(renderPreview(), fmt, file);
                }
            }
            
            // path follows the written file only when saving succeeded.
            setPath(file.getPath());
            return true;

        } catch (Exception ex) {
            LOG.warn("", ex);
        }
        return false;
    }

    @Override
    public PropertyContainer getKind() {
        return PdfImageFo.INSTANCE;
    }

    @Override
    protected synchronized void refresh() {
        BufferedImage image = renderPreview();
        width = image.getWidth();
        height = image.getHeight();
    }

    /**
     * Same conversion as renderPreview at 360 dpi; the temp raster is deleted after reading, and
     * null is returned when no converter command is set or conversion fails.
     */
    private BufferedImage renderHighRes() {

        BufferedImage image = null;
        File previewFile = null;

        try {
            previewFile = createTempPdf();

            // A configured converter path wins; otherwise the Ghostscript location is looked up.
            String cmd = Preferences.getString("PdfConverter.Path");
            if (cmd == null || cmd.length() == 0) {
                cmd = UnitUtils.ghostscriptPath();
            }

            if (cmd != null && cmd.length() > 0) {
                String dev = "-sDEVICE=jpeg";
                // pngalpha keeps a transparent background; jpeg gives an opaque one.
                if (Preferences.getBoolean("Pdf.AlphaBg", true)) {
                    dev = "-sDEVICE=pngalpha";
                }

                String[] options = {"-q", "-dSAFER", "-dNOPROMPT", "-dBATCH", "-dNOPAUSE", "-r360", dev, "-sOutputFile=" + previewFile.getPath(), pdfFile.getPath()};

                // The converter runs with the PDF's folder as its working directory.
                ProcessRunner.execute(cmd, options, pdfFile.getParentFile());

                image = ImageLoader.read(previewFile);
            }
        } catch (Exception ex) {
            LOG.warn("", ex);
        }

        if (previewFile != null) {
            previewFile.delete();
        }
        return image;
    }

    /**
     * Synchronized so concurrent callers render once; after the first call it only returns the
     * stored raster.
     */
    private synchronized BufferedImage renderPreview() {
        if (previewImage == null) {
            try {
                previewFile = createTempPdf();

                // --- Ghostscript Renderer ---
                String cmd = Preferences.getString("PdfConverter.Path");
                if (cmd == null || cmd.length() == 0) {
                    cmd = UnitUtils.ghostscriptPath();
                }

                String dev = "-sDEVICE=jpeg";
                if (Preferences.getBoolean("Pdf.AlphaBg", true)) {
                    dev = "-sDEVICE=pngalpha";
                }
                String[] options = {"-q", "-dSAFER", "-dNOPROMPT", "-dBATCH", "-dNOPAUSE", "-r72", dev, "-sOutputFile=" + previewFile.getPath(), pdfFile.getPath()};

                ProcessRunner.execute(cmd, options, pdfFile.getParentFile());
                
                previewImage = ImageLoader.read(previewFile);
                rasterized = true;
            } catch (Exception ex) {
                LOG.warn("", ex);
                // On failure the default image stands in and rasterized stays false, but width and
                // height still come from it, so layout keeps working.
                previewImage = ImageSource.getInstance().getDefaultImage();
                rasterized = false;
            }
            width = previewImage.getWidth();
            height = previewImage.getHeight();

            dirty = false;
        }
        return previewImage;
    }

    @Override
    public boolean isValid() {
        // Validity means the converter produced a raster, so this may trigger a render.
        renderPreview();
        return rasterized;
    }

    /**
     * Writes the first page of refPdf to docPdf: multi-page sources get a new one-page document,
     * with 90 or 270 degree pages turned upright; single-page sources are copied unchanged.
     */
    public void copyRotated(String refPdf, String docPdf) {
        try {

            PdfReader reader = new PdfReader(refPdf);
            PdfDocument document = new PdfDocument(reader.getPageSize(1));

            LOG.info("NumberOfPages : " + reader.getNumberOfPages());

            if (reader.getNumberOfPages() > 1) {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(docPdf));
                document.open();
                PdfContext canvasTrim = writer.getDirectContent();

                document.setPageSize(reader.getPageSize(1));
                document.newPage();
                PdfImportedPage pages_HR = writer.getImportedPage(reader, 1);

                int orientation = reader.getPageRotation(1);
                if (orientation == 90 || orientation == 270) {
                    // With a=0, b=-1, c=1, d=0, f=h, a point (x, y) lands at (y, h - x), a quarter
                    // turn shifted up by the page height h.
                    canvasTrim.addTemplate(pages_HR, 0, -1, 1, 0, 0, reader.getPageSize(1).getHeight());
                } else {
                    canvasTrim.addTemplate(pages_HR, 1, 0, 0, 1, 0, 0);
                }

                document.close();
                writer.close();
            } else {
                FileUtils.copyFile(new File(refPdf), new File(docPdf));
                // The document was never opened in this branch; closing it only releases it.
                document.close();
            }
        } catch (Exception ex) {
            LOG.warn("", ex);
        }
    }
}
