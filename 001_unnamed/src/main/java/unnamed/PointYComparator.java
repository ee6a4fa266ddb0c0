package unnamed;

import java.awt.geom.Point2D;
import java.util.Comparator;

/**
 * Orders Point2D.Double points by ascending y; points with equal y compare as equal.
 */
final class PointYComparator implements Comparator {

    @Override
    public int compare(final Object o1, final Object o2) {
        return Double.compare(((Point2D.Double)o1).y, ((Point2D.Double)o2).y);
    }
}
