/*
 * Orders image items by width, narrowest first, or widest first when built with true; heights are
 * never compared.
 */
package unnamed;

import java.util.Comparator;

public class SizeComparator implements Comparator {
	private boolean descending;

	public SizeComparator(boolean reverse) {
		descending = reverse;
	}

	public int compareSizes(ImageItem a, ImageItem b) {
		int diff = a.getWidth() - b.getWidth();
		return descending ? -diff : diff;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareSizes((ImageItem) o1, (ImageItem) o2);
	}
}
