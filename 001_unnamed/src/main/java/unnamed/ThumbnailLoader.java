/*
 * A SwingWorker that builds a thumbnail for one item at one list index. doInBackground runs
 * decodeThumbnail on the worker thread. done runs on the event thread and copies the result's
 * size, timestamp and image into the item, then tells the model the row changed. Equality by index
 * alone lets ImageItem.requestThumbnail replace a queued loader for the same row.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThumbnailLoader
    extends SwingWorker
{
    private static final Logger LOG = LoggerFactory.getLogger(ThumbnailLoader.class);
    private int targetSize;
    private FileListModel settings;
    private int index;
    private ImageItem item;

    /**
     * Only the index takes part; item, model and target size are ignored.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ThumbnailLoader other = (ThumbnailLoader)obj;
        if (this.index != other.index) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 3;
        hash = 97 * hash + this.index;
        return hash;
    }

    public ThumbnailLoader(FileListModel settings, int index, ImageItem item, int targetSize)
    {
        this.settings = settings;
        this.index = index;
        this.item = item;
        this.targetSize = targetSize;
    }

    /**
     * Ratio of the larger side to the target, truncated and at least 1. For example, 4000x3000
     * with target 128 gives max(31.25, 23.4), which is 31, and a 100x80 image gives 1.
     */
    private int computeSampleSize(int width, int height)
    {
        return Math.max(1, (int)Math.max((float)width / (float)targetSize,
                                         (float)height / (float)targetSize));
    }

    public ImageSource decodeThumbnail()
    {
        ImageSource source = null;
        ImageHeader header = null;

        // Claims the item's loading flag, or returns null if another loader holds it, in which
        // case done changes nothing. The flag is not released here; requestThumbnail releases it.
        if (!item.alreadyLoading()) {
            header = ImageLoader.readHeader(item.getFile());
        } else {
            return null;
        }

        // An unreadable header returns null without trying the path fallback.
        if (header != null) {
            int sampleSize = computeSampleSize(header.getWidth(), header.getHeight());
            source = ImageLoader.decode(item.getFile(), new ImageOptions(sampleSize));

            if (source != null) {
                // Bad data discards the decode and falls through to the path-based fallback below.
                if (source.hasBadData()) {
                    source = null; // corrupt image data
                } else if (source.getSampleSize() > 1
                        || source.getImage().getWidth() > targetSize
                        || source.getImage().getHeight() > targetSize) {
                    // Rescales whenever the image was subsampled or still exceeds the target in
                    // either dimension, wrapping the scaled image together with the decoded
                    // source.
                    source = ImageSource.withImage(ImageUtils.scaleImage(
                        source.getImage(), targetSize, targetSize, true), source);
                }
            }

            if (source == null) {
                // Last resort when decoding failed or was rejected: a source built from the path
                // with the same target bounds.
                source = ImageSource.fromPath(
                    item.getFile().getPath(), targetSize, targetSize);
            }
        }

        return source;
    }

    @Override
    protected void done()
    {
        try {
            // Returns what doInBackground produced. An exception thrown while decoding arrives
            // here as an ExecutionException and is only logged.
            ImageSource source = (ImageSource)get();
            if (source != null) {
                item.setHeight(source.getHeight());
                item.setLastModified(source.getTimestamp());
                item.setWidth(source.getWidth());
                item.setImage(source.getImage());
                // Limits the change event to this single row so only it is repainted.
                settings.rowsUpdated(index, index);
            }
        } catch (InterruptedException ex) {
            LOG.warn("", ex);
        } catch (ExecutionException ex) {
            LOG.warn("", ex);
        }
    }

    @Override
    public Object doInBackground()
    {
        return decodeThumbnail();
    }
}
