/*
 * Sorts box elements by ascending row by subtracting their getRow values, so rows 2 and 5 give -3.
 */
package unnamed;

import java.util.Comparator;

final class ByIndexAscComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        BoxElement p1 = (BoxElement) o1;
        BoxElement p2 = (BoxElement) o2;
        return p1.getRow() - p2.getRow();
    }
}
