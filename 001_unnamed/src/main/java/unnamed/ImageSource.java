/*
 * Holds a decoded picture together with facts about where it came from: the original size, color
 * and sample models, format, ICC profile, orientation, subsampling, file name, path, length and
 * time. Instances come from the static factories, not from the constructor. open decodes a file.
 * The two create overloads each fill a different group of fields. withImage swaps the picture and
 * keeps every fact. fromPath and getMissing build a drawn placeholder that is flagged as an error.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.SampleModel;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A decoded image with the facts about its source: size of the original, format, profile,
 * subsampling, file path, size and time.
 */
public class ImageSource {

    /**
     * Built by the first getMissing call and shared with every later caller.
     */
    private static ImageSource missing;

    BufferedImage image;
    int width;
    int height;
    ColorModel colorModel;
    SampleModel sampleModel;
    String format;
    ICC_Profile profile;
    int orientation;
    int interpolation;
    int rotation;
    int subsample = 1;
    String sourceName;
    String path;
    long fileSize;
    long lastModified;
    boolean error;
    boolean badData;

    /**
     * Width and height come from the picture when there is one. With null, both stay 0 until a
     * factory sets them.
     */
    ImageSource(BufferedImage image) {
        this.image = image;
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }
    }

    /**
     * Decodes the file at 1/level of its size.
     */
    public static ImageSource open(File file, int level) throws IOException {
        // ImageOptions raises a level below 1 to 1, so level 0 decodes the same as level 1.
        ImageSource source = ImageLoader.decode(file, new ImageOptions(level));
        // A null result from the decoder becomes an IOException, so callers never get null back.
        if (source == null) {
            throw new IOException("Cannot read image " + file);
        }
        return source;
    }

    public static ImageSource create(BufferedImage image, int width, int height, ColorModel colorModel,
                                     long size, long time, int sampleSize, SampleModel sampleModel) {
        // The given width and height replace the ones read from the picture, so they can describe
        // the original even when the picture was reduced by sampleSize.
        ImageSource s = new ImageSource(image);
        s.width = width;
        s.height = height;
        s.colorModel = colorModel;
        s.sampleModel = sampleModel;
        s.fileSize = size;
        s.lastModified = time;
        s.subsample = sampleSize;
        return s;
    }

    public static ImageSource create(BufferedImage image, int orientation, String format, ICC_Profile profile,
                                     int interpolation, int subsample, int rotation, String sourceName) {
        // Width and height stay as the constructor read them from the picture. The color and
        // sample models stay null, and their getters then take them from the picture.
        ImageSource s = new ImageSource(image);
        s.orientation = orientation;
        s.format = format;
        s.profile = profile;
        s.interpolation = interpolation;
        s.subsample = subsample;
        s.rotation = rotation;
        s.sourceName = sourceName;
        return s;
    }

    /**
     * The same source facts with another image, e.g. a scaled-down copy.
     */
    public static ImageSource withImage(BufferedImage image, ImageSource source) {
        ImageSource s = create(image, source.orientation, source.format, source.profile,
                source.interpolation, source.subsample, source.rotation, source.sourceName);
        // The source's width and height overwrite the new picture's own, so a 50x50 copy of a
        // 200x200 source still reports 200x200.
        s.width = source.width;
        s.height = source.height;
        s.colorModel = source.colorModel;
        s.sampleModel = source.sampleModel;
        s.path = source.path;
        s.fileSize = source.fileSize;
        s.lastModified = source.lastModified;
        s.error = source.error;
        s.badData = source.badData;
        return s;
    }

    /**
     * The placeholder at the given size for a file that could not be decoded.
     */
    public static ImageSource fromPath(String path, int width, int height) {
        ImageSource s = new ImageSource(drawMissing(width, height));
        s.path = path;
        // For a path that does not exist, File reports a length and time of 0, so the placeholder
        // is still built without an exception.
        File file = new File(path);
        s.sourceName = file.getName();
        s.fileSize = file.length();
        s.lastModified = file.lastModified();
        s.error = true;
        return s;
    }

    /**
     * The shared placeholder drawn for pictures that cannot be read.
     */
    public static synchronized ImageSource getMissing() {
        if (missing == null) {
            missing = new ImageSource(drawMissing(64, 64));
            missing.error = true;
        }
        return missing;
    }

    public static ImageSource getInstance() {
        return getMissing();
    }

    public BufferedImage getDefaultImage() {
        return getImage();
    }

    private static BufferedImage drawMissing(int width, int height) {
        // Sizes below 1 are raised to 1 because BufferedImage rejects a zero or negative size.
        BufferedImage img = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.lightGray);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.red);
        g.setStroke(new BasicStroke(2));
        // The border is inset by one pixel, so the 2-pixel stroke stays inside the image edges.
        g.drawRect(1, 1, width - 2, height - 2);
        g.drawLine(0, 0, width, height);
        g.drawLine(width, 0, 0, height);
        g.dispose();
        return img;
    }

    public static long getFileLength(File file) throws IOException {
        // File.length returns 0 for a missing file, so this check turns that case into
        // FileNotFoundException instead of a size of 0.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }

    public BufferedImage getImage() {
        return image;
    }

    /** Width of the original image, before any subsampling. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ColorModel getColorModel() {
        // A stored model wins. Otherwise the picture's model is used, and with neither the result
        // is null.
        return colorModel != null || image == null ? colorModel : image.getColorModel();
    }

    public SampleModel getSampleModel() {
        return sampleModel != null || image == null ? sampleModel : image.getSampleModel();
    }

    public String getFormat() {
        return format;
    }

    public ICC_Profile getProfile() {
        return profile;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getInterpolation() {
        return interpolation;
    }

    public int getRotation() {
        return rotation;
    }

    public int getSubsample() {
        return subsample;
    }

    public int getSampleSize() {
        return subsample;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPath() {
        return path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    /** The capture time from the file's metadata where its format carries one, as the lists show it. */
    public long getTimestamp() {
        // The time is read from the file only when there is a path and
        // ImageLoader.supportsModifiedTime accepts the format. Otherwise the stored lastModified
        // is returned, which is 0 when it was never set.
        return path != null && ImageLoader.supportsModifiedTime(format) ? FileTimes.getModifiedTime(new File(path)) : lastModified;
    }

    public long getModifiedDate() {
        return lastModified;
    }

    /** True for the placeholder of a file that could not be decoded. */
    public boolean hasError() {
        return error;
    }

    /** True when the decoder reported damaged data while reading. */
    public boolean hasBadData() {
        return badData;
    }
}
