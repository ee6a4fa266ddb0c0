/*
 * Accepts a file when its extension matches an image extension. Accepts a directory only if a
 * recursive search through the owner's fileFilter finds at least one accepted entry; an empty
 * directory, or one whose listing fails, is rejected.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class ImageFileFilter implements FilenameFilter {
	final ImageBrowserPanel owner;

	ImageFileFilter(ImageBrowserPanel owner) {
		this.owner = owner;
	}

	public boolean accept(File dir, String name) {
		File file = new File(dir, name);
		if (file.isDirectory()) {
			File[] children = file.listFiles(owner.fileFilter);
			return (children != null && children.length > 0);
		} else {
			String ext = UnitUtils.extensionOf(name);
			for (int i = 0; i < ImageBrowserPanel.IMAGE_EXTENSIONS.length; i++) {
				// equalsIgnoreCase lets an extension "JPG" match "jpg".
				if (ImageBrowserPanel.IMAGE_EXTENSIONS[i].equalsIgnoreCase(ext)) {
					return true;
				}
			}
			return false;
		}
	}
}
