/*
 * Orders box elements top to bottom, then left to right, by comparing getTop and then getLeft;
 * both arguments must be BoxElement or the casts throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class ByDistanceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        BoxElement p1 = (BoxElement) o1;
        BoxElement p2 = (BoxElement) o2;

        // Orders by top, then left; full ties return 0.
        if (p1.getTop() < p2.getTop()
                || (p1.getTop() == p2.getTop() && p1.getLeft() < p2.getLeft())) {
            return -1;
        } else if (p1.getTop() == p2.getTop() && p1.getLeft() == p2.getLeft()) {
            return 0;
        } else {
            return 1;
        }
    }
}
