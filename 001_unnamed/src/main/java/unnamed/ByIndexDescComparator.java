/*
 * Sorts box elements by descending row, the reverse of the ascending comparator, so rows 2 and 5
 * give 3.
 */
package unnamed;

import java.util.Comparator;

final class ByIndexDescComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        BoxElement p1 = (BoxElement) o1;
        BoxElement p2 = (BoxElement) o2;
        return p2.getRow() - p1.getRow();
    }
}
