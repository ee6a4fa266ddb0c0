package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * ImageItem. This is an item in the image collection list.
 */
public class ImageItem {
    protected ImageSource source;
    protected boolean marked;
    protected int orientation;
    protected boolean hidden;
    protected long cachedFileLength;
    protected boolean fileLengthPending = true;
    protected boolean included = true;

    public ImageItem(ImageSource source) {
        this.source = source;
    }

    public BufferedImage getImage() {
        return source.getImage();
    }

    public int getWidth() {
        return source.getWidth();
    }

    public int getHeight() {
        return source.getHeight();
    }

    public long getLastModified() {
        return source.getLastModified();
    }

    public String getPath() {
        return source.getPath();
    }

    /**
     * The length is read once and cached. It is -1 when there is no usable path.
     */
    public long getFileLength() throws IOException {
        if (fileLengthPending) {
            if (source.getPath() != null && source.getPath().trim().length() > 0) {
                // If this throws, the pending flag stays set, so the next call retries.
                cachedFileLength = ImageSource.getFileLength(new File(source.getPath()));
            } else {
                cachedFileLength = -1;
            }
            fileLengthPending = false;
        }
        return cachedFileLength;
    }

    /**
     * Items are equal when they are the same class, both have a source, and their last-modified
     * times and file lengths match. Paths are not compared. The first call may touch the file
     * system.
     */
    public boolean equals(Object object) {
        if (object != null && this.getClass() == object.getClass()) {
            ImageItem that = (ImageItem) object;

            if (this.source == null || that.source == null) {
                return false;
            }
            try {
                if (this.getLastModified() != that.getLastModified()) {
                    return false;
                }

                if (this.getFileLength() != that.getFileLength()) {
                    return false;
                }
            } catch (IOException e) {
                // A length that cannot be read makes the items unequal.
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int hash = 3;
        hash = 23 * hash + (this.source != null ? this.source.hashCode() : 0);
        hash = 23 * hash + (this.marked ? 1 : 0);
        hash = 23 * hash + this.orientation;
        hash = 23 * hash + (this.hidden ? 1 : 0);
        return hash;
    }
}
