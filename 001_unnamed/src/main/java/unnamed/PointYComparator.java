package unnamed;

import java.awt.geom.Point2D;
import java.util.Comparator;

/**
 * Orders Point2D.Double points by ascending y; o1 comes first whenever its y is not greater.
 */
final class PointYComparator implements Comparator {

    @Override
    public int compare(final Object o1, final Object o2) {
        if (((Point2D.Double)o1).y <= ((Point2D.Double)o2).y) {
            return -1;
        } else {
            return 1;
        }
    }
}
