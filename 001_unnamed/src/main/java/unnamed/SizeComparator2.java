/*
 * Orders image items by byte size, ascending or descending. The long difference is reduced to -1,
 * 0 or 1, so it is never truncated into an int result.
 */
package unnamed;

import java.util.Comparator;

public class SizeComparator2
    implements Comparator
{
    private boolean descending;

    public SizeComparator2(boolean descending)
    {
        this.descending = descending;
    }

    public int compareSizes(ImageItem i1, ImageItem i2)
    {
        long result = i1.getSize() - i2.getSize();
        if (descending) result = -result;
        return result > 0 ? 1 : (result < 0 ? -1 : 0);
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareSizes((ImageItem)o1, (ImageItem)o2);
    }
}
