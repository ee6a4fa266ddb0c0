/*
 * Holds a mask picture for a node: the picture lives in its own file (maskFile), usually a temp
 * copy, and is decoded on demand into a softly referenced image. removeElement fills maskFile from
 * the stored path, a file, a folder's masks directory, an AWT image or a zip entry, and addElement
 * writes it back into a zip under masks/. getMaskImage decodes again whenever the soft reference
 * is empty or was cleared. drawMask stretches that image over the clip's bounds.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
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
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaskImage extends BaseNode {

    private static final Logger LOG = LoggerFactory.getLogger(MaskImage.class);

    protected String maskName;
    protected String path;
    protected int threshold;

    /**
     * Soft, so the garbage collector may free the decoded pixels under memory pressure;
     * getMaskImage then rebuilds them from maskFile.
     */
    private SoftReference imageCache;
    private File maskFile;

    public MaskImage(XmlElement xmlElement) {
        super(xmlElement);
    }

    @Override
    public XmlElement copy() {
        // The copy shares the same maskFile and starts with an empty cache, so it decodes its own
        // image on first use; maskName is not carried over.
        MaskImage ml = new MaskImage(null);
        ml.maskFile = maskFile;
        ml.path = path;
        ml.threshold = threshold;
        return ml;
    }

    public boolean hasMask() {
        // May decode the file, so this check can cost a full read.
        return getMaskImage() != null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setMaskName(String name) {
        maskName = name;
    }

    public String getMaskLabel() {
        return getText();
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    private BufferedImage renderMask() {
        return ImageLoader.read(maskFile, new ImageOptions(1, true, true));
    }

    private BufferedImage getMaskImage() {

        BufferedImage img = null;

        if (imageCache != null) {
            img = (BufferedImage) imageCache.get();
        }

        if (img == null) {
            img = renderMask();
            // A reference is stored even when decoding returned null, so the next call tries the
            // file again.
            imageCache = new SoftReference(img);
        }

        return img;
    }

    private static File resolveInDir(File dir, String name) throws IOException {
        File target = new File(dir, name);
        // Adding the separator stops a sibling such as masks2 from passing the prefix test, and
        // canonical paths resolve .. and links, so a name like ../x is refused.
        String base = dir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(base)) {
            throw new IOException("Mask name outside of masks directory: " + name);
        }
        return target;
    }

    private static File createTempMaskFile() throws IOException {
        File file = File.createTempFile("mask_", ".img", new File(MainApp.tempMasksDir));
        // The temp copy is deleted only when the JVM exits normally.
        file.deleteOnExit();
        return file;
    }

    public static MaskImage fromFile(File file, int maskThreshold) {

        if (file == null || !file.exists() || !file.canRead() || file.isDirectory()) return null;

        // The name is lower-cased first, so Mask.PNG passes, but a .jpeg name is rejected.
        String[] validFormats = {"png", "gif", "jpg"};
        String name = file.getName().toLowerCase();

        if (FilenameUtils.isExtension(name, validFormats)) {
            MaskImage ml = new MaskImage(null);
            ml.setPath(file.getPath());
            // Copies the file into a temp mask, then hasMask decodes it, so a file that will not
            // decode gives null.
            ml.removeElement(file);
            ml.setThreshold(maskThreshold);
            return ml.hasMask() ? ml : null;
        }

        return null;
    }

    @Override
    public void removeElement(Object obj) {
        // Clearing the cache first makes the next getMaskImage decode the newly chosen file.
        imageCache = null;

        InputStream in = null;
        FileOutputStream out = null;

        try {
            if (obj == null) {
                // With null the stored path is copied, so setPath must be called before.
                maskFile = createTempMaskFile();
                FileUtils.copyFile(new File(path), maskFile);
            } else if (obj instanceof File) {
                File file = (File) obj;
                if (file.isDirectory()) {
                    // A directory is read as a project folder: the mask is masks/ plus maskName
                    // inside it, used in place without a temp copy, so maskName must be set first.
                    maskFile = resolveInDir(new File(file, "masks/"), maskName);
                } else {
                    maskFile = createTempMaskFile();
                    FileUtils.copyFile(file, maskFile);
                }
            } else if (obj instanceof Image) {
                maskFile = createTempMaskFile();
                BufferedImage saveImg = ImageUtils.toBufferedImage((Image) obj);
                // Pictures with alpha are saved as PNG to keep transparency; others go out as
                // JPEG.
                if (saveImg.getColorModel().hasAlpha()) {
                    ImageLoader.write(saveImg, "png", maskFile);
                } else {
                    ImageLoader.write(saveImg, "jpeg", maskFile);
                }
            } else if (obj instanceof ZipFile) {
                ZipFile zipfile = (ZipFile)obj;
                // The entry masks/ plus maskName is copied into a fresh temp file.
                ZipEntry ze = zipfile.getEntry("masks/" + maskName);
                in = zipfile.getInputStream(ze);
                maskFile = createTempMaskFile();
                out = new FileOutputStream(maskFile);
                IOUtils.copy(in, out);
            }
        } catch(Exception ex) {
            // Any failure is only logged; maskFile keeps whatever the failing branch had set by
            // then.
            LOG.warn("", ex);
        } finally {
            // Only the zip branch opens these streams; closeQuietly skips null and ignores close
            // errors.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    @Override
    @SneakyThrows
    public void addElement(Object obj) {
        // Other objects are ignored; the entry name comes from getText, not from maskName.
        if (obj instanceof ZipOutputStream) {
            try {
                ZipOutputStream zipOut = (ZipOutputStream) obj;
                zipOut.putNextEntry(new ZipEntry("masks/" + getText()));
                UnitUtils.copyFileTo(maskFile, zipOut);
            } catch (ZipException ex) {
                LOG.warn("", ex);
            }
        }
    }

    @Override
    public PropertyContainer getKind() {
        return MaskFo.INSTANCE;
    }


    public void drawMask(Graphics2D g2d, Shape clip, int res) {

        BufferedImage maskImg = getMaskImage();

        if (maskImg != null) {
            Rectangle2D bb = clip.getBounds2D();
            // Drawn from -1,-1 at the graphics origin and 3 pixels wider and taller than the clip
            // bounds, so the mask overlaps every edge; a 100 by 50 clip gets a 103 by 53 image.
            g2d.drawImage(maskImg, -1, -1,
                    (int) bb.getWidth() + 3, (int) bb.getHeight() + 3, null);

        }
    }
}
