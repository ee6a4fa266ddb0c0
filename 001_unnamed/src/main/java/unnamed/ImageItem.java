package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageItem
{
    /**
     * The cast needs the factory to return a ThreadPoolExecutor, because requestThumbnail uses its
     * remove().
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
    private int requestSize;

    public ImageItem(File file)
    {
        this(file, file.getName());
    }

    public ImageItem(File file, String name)
    {
        this.file = file;
        this.size = file.length();
        this.lastModified = file.lastModified();
        // The display date is fixed when the item is created. setLastModified does not change it.
        this.displayDate = lastModified;
        this.name = name;
        // -1 means no thumbnail has been requested yet.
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
        return lastModified;
    }

    public void setLastModified(long lastModified)
    {
        this.lastModified = lastModified;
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
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public BufferedImage getImage()
    {
        return image;
    }

    public void setImage(BufferedImage image)
    {
        this.image = image;
    }

    public int getRequestSize()
    {
        return requestSize;
    }

    public synchronized void finishLoading()
    {
        loading = false;
    }

    public synchronized boolean isLoading()
    {
        return loading;
    }

    /**
     * The result is inverted: true means another loader already holds the item and the caller must
     * skip it. Otherwise the flag is claimed under the same lock.
     */
    public synchronized boolean tryStartLoading()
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
        // The image and the loading flag are cleared so the new loader can claim the item.
        finishLoading();
        requestSize = model.getThumbnailSize();
        ThumbnailLoader loader = new ThumbnailLoader(model, index, this, requestSize);
        // drop a pending request for the same index before queueing the new one
        EXECUTOR.remove(loader);
        EXECUTOR.execute(loader);
    }
}
