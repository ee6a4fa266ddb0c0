/*
 * Orders BoxElement objects by column, then by top, then by left, each ascending; ImagePanel uses
 * it to sort the empty boxes that receive imported images.
 */
package unnamed;

import java.util.Comparator;

// The order of images follow the order of boxes in the page
final class ImageOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Raw comparator: both arguments must be BoxElement or the cast throws ClassCastException.
        BoxElement b1 = (BoxElement) o1;
        BoxElement b2 = (BoxElement) o2;

        if (b1.getColumn() < b2.getColumn()) {
            return -1;
        } else if (b1.getColumn() > b2.getColumn()) {
            return 1;
        } else {
            // Within one column, for boxes at top 20 and 50 the one at 20 sorts first; only equal
            // tops fall through to the left edge.
            if (b1.getTop() < b2.getTop()) {
                return -1;
            } else if (b1.getTop() > b2.getTop()) {
                return 1;
            } else {
                return (b1.getLeft() < b2.getLeft()) ? -1 : ((b1.getLeft() > b2.getLeft()) ? 1 : 0);
            }
        }
    }
}
