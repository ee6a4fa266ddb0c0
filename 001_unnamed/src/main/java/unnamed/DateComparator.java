/*
 * Orders image items by last-modified time, oldest first, or newest first when reversed; the long
 * difference is reduced to -1, 0 or 1 because compare returns an int.
 */
package unnamed;

import java.util.Comparator;

public class DateComparator implements Comparator {
	private boolean reverse;

	public DateComparator(boolean reverse) {
		this.reverse = reverse;
	}

	public int compareDates(ImageItem a, ImageItem b) {
		long diff = a.getLastModified() - b.getLastModified();
		if (reverse)
			diff = -diff;
		return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareDates((ImageItem) o1, (ImageItem) o2);
	}
}
