/*
 * Filters thumbnails down to files recorded through addEntry, which are keyed by path string.
 * accept passes an ImageItem only when an entry exists for its path and both its size and its date
 * equal the stored length and last-modified values. clear and addEntry repaint the host list.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageListModel implements ThumbnailFilter {

	private static final Logger LOG = LoggerFactory.getLogger(ThumbnailFilter.class);
	
	private HashMap entries = new HashMap();
	private FileList host;

	public ImageListModel(FileList host) {
		this.host = host;
	}

	public void clear() {
		entries.clear();
		host.repaint();
	}

	/**
	 * A later entry with the same path replaces the earlier one.
	 */
	public void addEntry(Document3 item) {
		entries.put(item.getPath2(), item);
		host.repaint();
	}

	@Override
	public boolean accept(ImageItem file) {
		ImageItem local = file;
		File path = local.getFile();
		Document3 item2 = (Document3) entries.get(path.getPath());

		if (item2 == null) {
			return false;
		} else {
			if ((item2.getLength() == local.getSize())
					&& (item2.getLastModified() == local.getDisplayDate())
					) {
				
				return true;
			} else {
				return false;
			}
		}
	}
}
