/*
 * readHeader and decode both open an ImageInputStream, take the first reader ImageIO offers, then
 * dispose the reader and close the stream in finally blocks. decode fills an ImageSource with the
 * image plus size, format, ICC profile, subsample level and file data; readImageInfo, read,
 * readImage and load all route to it. Writes pass through prepare, and a format with no writer
 * becomes an IOException, which the write and writeToStream variants wrap unchecked.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.event.IIOReadWarningListener;
import javax.imageio.stream.ImageInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and writes image files through javax.imageio. Readers return null when a file cannot be
 * decoded; writers throw an unchecked exception when the file cannot be written.
 */
public class ImageLoader {

    private static final Logger LOG = LoggerFactory.getLogger(ImageLoader.class);

    /**
     * Size and format without decoding; null when no reader knows the file.
     */
    public static ImageHeader readHeader(File file) {
        try {
            // Null when no input stream service can open the file.
            ImageInputStream in = ImageIO.createImageInputStream(file);
            if (in == null) {
                return null;
            }
            try {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
                if (!readers.hasNext()) {
                    return null;
                }
                ImageReader reader = readers.next();
                // The format is taken before setInput, so a file whose header fails to read still
                // reports it.
                String format = reader.getFormatName().toLowerCase();
                try {
                    // true asks for forward-only seeking, which is enough because only image 0 is
                    // read.
                    reader.setInput(in, true);
                    return new ImageHeader(reader.getWidth(0), reader.getHeight(0), format, true);
                } catch (IOException ex) {
                    // The reader is known but the header is not readable: size 0 and readable
                    // false, which readDimension turns into null.
                    return new ImageHeader(0, 0, format, false);
                } finally {
                    reader.dispose();
                }
            } finally {
                in.close();
            }
        } catch (IOException ex) {
            // Failures opening or closing the stream are logged only at debug level and give null.
            LOG.debug("", ex);
            return null;
        }
    }

    public static Dimension readDimension(File file) {
        ImageHeader header = readHeader(file);
        return header == null || !header.isReadable() ? null : new Dimension(header.getWidth(), header.getHeight());
    }

    /**
     * Formats whose files carry a capture time in their metadata.
     */
    public static boolean supportsModifiedTime(String format) {
        return "jpeg".equalsIgnoreCase(format) || "tif".equalsIgnoreCase(format) || "tiff".equalsIgnoreCase(format);
    }

    /**
     * Decodes at 1/level of the size. Without alpha, transparent parts are laid on white; linear
     * turns palette images into direct color.
     */
    public static ImageSource decode(File file, ImageOptions options) {
        if (file == null) {
            return null;
        }
        try {
            ImageInputStream in = ImageIO.createImageInputStream(file);
            if (in == null) {
                return null;
            }
            try {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
                if (!readers.hasNext()) {
                    return null;
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(in, true);
                    // A one-element array lets the anonymous listener set the flag. A reader
                    // warning marks the result as bad data instead of failing the read.
                    final boolean[] damaged = {false};
                    reader.addIIOReadWarningListener(new IIOReadWarningListener() {
                        public void warningOccurred(ImageReader source, String warning) {
                            damaged[0] = true;
                        }
                    });
                    ImageReadParam param = reader.getDefaultReadParam();
                    if (options.getLevel() > 1) {
                        // Level n keeps every nth pixel in each direction from 0, 0; level 2 on a
                        // 4000 by 3000 file gives 2000 by 1500.
                        param.setSourceSubsampling(options.getLevel(), options.getLevel(), 0, 0);
                    }
                    BufferedImage image = reader.read(0, param);
                    if (!options.isAlpha() && image.getColorModel().hasAlpha()) {
                        // Transparent pixels are drawn over white, and TYPE_INT_RGB stores no
                        // alpha.
                        BufferedImage opaque = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                        Graphics2D g = opaque.createGraphics();
                        g.drawImage(image, 0, 0, Color.white, null);
                        g.dispose();
                        image = opaque;
                    } else if (options.isLinear() && image.getColorModel() instanceof IndexColorModel) {
                        image = ImageUtils.toBufferedImage(image, image.getColorModel().hasAlpha());
                    }
                    ImageSource source = new ImageSource(image);
                    // Width and height come from the file header, so under subsampling they hold
                    // the full size, not the decoded size.
                    source.width = reader.getWidth(0);
                    source.height = reader.getHeight(0);
                    source.format = reader.getFormatName().toLowerCase();
                    // The profile is set only for an ICC-based color space; otherwise this method
                    // leaves it unset.
                    if (image.getColorModel().getColorSpace() instanceof ICC_ColorSpace) {
                        source.profile = ((ICC_ColorSpace) image.getColorModel().getColorSpace()).getProfile();
                    }
                    source.subsample = options.getLevel();
                    source.sourceName = file.getName();
                    source.path = file.getPath();
                    source.fileSize = file.length();
                    source.lastModified = file.lastModified();
                    // Read after reader.read, so warnings raised while decoding are counted.
                    source.badData = damaged[0];
                    return source;
                } finally {
                    reader.dispose();
                }
            } finally {
                in.close();
            }
        } catch (Exception ex) {
            // Any exception ends here with a warning and null, including unchecked ones from the
            // reader and a null options.
            LOG.warn("Cannot decode " + file, ex);
            return null;
        }
    }

    public static ImageSource readImageInfo(File file, ImageOptions options) {
        return decode(file, options);
    }

    public static BufferedImage read(File file, ImageOptions options) {
        ImageSource source = decode(file, options);
        // Null whenever decode gives null.
        return source == null ? null : source.getImage();
    }

    public static BufferedImage read(File file) {
        return read(file, ImageOptions.DEFAULT);
    }

    public static BufferedImage readImage(File file, ImageOptions options) {
        return read(file, options);
    }

    public static BufferedImage load(File file, ImageOptions options) {
        return read(file, options);
    }

    public static BufferedImage load(File file) {
        return read(file, ImageOptions.DEFAULT);
    }

    public static void write(BufferedImage image, String format, File file) {
        try {
            writeToFile(image, format, file);
        } catch (IOException ex) {
            // The IOException is wrapped so callers need not declare it; it remains the cause.
            throw new UncheckedIOException(ex);
        }
    }

    public static void write(BufferedImage image, String format, OutputStream out) {
        try {
            // ImageIO.write returns false when no writer handles the format, which is turned into
            // an IOException.
            if (!ImageIO.write(prepare(image, format), format, out)) {
                throw new IOException("No writer for " + format);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static void writeToFile(BufferedImage image, String format, File file) throws IOException {
        if (!ImageIO.write(prepare(image, format), format, file)) {
            throw new IOException("No writer for " + format);
        }
    }

    public static void writeToStream(BufferedImage image, String format, OutputStream out) {
        write(image, format, out);
    }

    /**
     * JPEG holds no alpha, so the alpha channel is dropped for it.
     */
    private static BufferedImage prepare(BufferedImage image, String format) {
        // Both "jpeg" and "jpg" match, ignoring case; images without alpha pass through unchanged.
        if (("jpeg".equalsIgnoreCase(format) || "jpg".equalsIgnoreCase(format)) && image.getColorModel().hasAlpha()) {
            return ImageUtils.toBufferedImage(image, false);
        }
        return image;
    }
}
