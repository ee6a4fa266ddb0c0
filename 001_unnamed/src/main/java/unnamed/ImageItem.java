/*
 * Describes one image in the collection. An item is backed either by an ImageSource, whose path,
 * date, size and image the getters prefer, or by a File whose length and modification time are
 * read once in the constructor. requestThumbnail queues a ThumbnailLoader on one executor shared
 * by all items. The loader claims the item through alreadyLoading and writes its results back
 * through the setters. Source-backed items compare by modification time and a lazily cached file
 * length.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageItem
{
    /**
     * Shared by every item. The cast to ThreadPoolExecutor is what makes remove() available to
     * requestThumbnail.
     */
    private static final ThreadPoolExecutor EXECUTOR =
            (ThreadPoolExecutor)ExecutorFactory.newBoundedExecutor(2);
    private File file;
    private String name;
    private long size;
    private int width;
    private int height;
    private long lastModified;
    private long displayDate;
    private String description;
    private BufferedImage image;
    private boolean loading;
    /**
     * Stays -1 until requestThumbnail stores the model's thumbnail size at the time of the
     * request.
     */
    private int requestSize;
    protected ImageSource source;
    protected boolean marked;
    protected int orientation;
    protected boolean hidden;
    protected long cachedFileLength;
    /**
     * True until the first getFileLength call; after that cachedFileLength is returned without
     * touching the disk again.
     */
    protected boolean fileLengthPending = true;
    protected boolean included = true;

    /**
     * An item in the image collection list, read from an image source.
     */
    public ImageItem(ImageSource source)
    {
        this.source = source;
        this.requestSize = -1;
    }

    public ImageItem(File file)
    {
        this(file, file.getName());
    }

    /**
     * File.length and File.lastModified give 0 for a missing file, so such an item has size 0 and
     * date 0. displayDate starts equal to the modification time.
     */
    public ImageItem(File file, String name)
    {
        this.file = file;
        this.size = file.length();
        this.lastModified = file.lastModified();
        this.displayDate = lastModified;
        this.name = name;
        this.requestSize = -1;
    }

    public File getFile()
    {
        return this.file;
    }

    public String getName()
    {
        return name;
    }

    public long getDisplayDate()
    {
        return displayDate;
    }

    public long getLastModified()
    {
        return source != null ? source.getLastModified() : lastModified;
    }

    public void setLastModified(long lastModified)
    {
        this.lastModified = lastModified;
    }

    public String getPath()
    {
        return source != null ? source.getPath() : (file == null ? null : file.getPath());
    }

    /**
     * Reads the source's path, not the file field. A null or blank path caches -1. The flag is
     * cleared in both branches, so a later change on disk is never seen.
     */
    public long getFileLength() throws IOException
    {
        if (fileLengthPending) {
            if (source.getPath() != null && source.getPath().trim().length() > 0) {
                cachedFileLength = ImageSource.getFileLength(new File(source.getPath()));
            } else {
                cachedFileLength = -1;
            }
            fileLengthPending = false;
        }
        return cachedFileLength;
    }

    /**
     * Only source-backed items of the same class can be equal, and they are equal when
     * modification time and file length both match. Names and paths are not compared, and an
     * IOException counts as unequal.
     */
    public boolean equals(Object object)
    {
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
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Mixes the same two values as equals, folding each long into an int by XORing its high and
     * low halves. An unreadable length is skipped, and every item without a source hashes to 3.
     */
    public int hashCode()
    {
        int hash = 3;
        if (this.source != null) {
            long modified = this.getLastModified();
            hash = 23 * hash + (int) (modified ^ (modified >>> 32));
            try {
                long length = this.getFileLength();
                hash = 23 * hash + (int) (length ^ (length >>> 32));
            } catch (IOException e) {
                // A length that cannot be read is left out of the hash.
            }
        }
        return hash;
    }

    public long getSize()
    {
        return size;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getHeight()
    {
        return source != null ? source.getHeight() : height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getWidth()
    {
        return source != null ? source.getWidth() : width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public BufferedImage getImage()
    {
        return source != null ? source.getImage() : image;
    }

    public void setImage(BufferedImage image)
    {
        this.image = image;
    }

    public int getRequestSize()
    {
        return requestSize;
    }

    /**
     * Releases the flag so that a later alreadyLoading call can claim the item again.
     */
    public synchronized void finishLoading()
    {
        loading = false;
    }

    public synchronized boolean isLoading()
    {
        return loading;
    }

    /**
     * True means another loader already holds the item and the caller must skip it. Otherwise the
     * flag is claimed under the same lock.
     */
    public synchronized boolean alreadyLoading()
    {
        if (loading) {
            return true;
        } else {
            loading = true;
            return false;
        }
    }
    public void requestThumbnail(FileListModel model, int index)
    {
        image = null;
        // Releases any claim held by an earlier loader, so the new loader's alreadyLoading call
        // succeeds.
        finishLoading();
        requestSize = model.getThumbnailSize();
        ThumbnailLoader loader = new ThumbnailLoader(model, index, this, requestSize);
        // drop a pending request for the same index before queueing the new one
        EXECUTOR.remove(loader);
        EXECUTOR.execute(loader);
    }
}
