/*
 * Orders image items by name without regard to case, reversing the sign when descending. Both
 * arguments are cast to ImageItem, so any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class NameComparator2
    implements Comparator
{
    private boolean descending;

    public NameComparator2(boolean descending)
    {
        this.descending = descending;
    }

    public int compareNames(ImageItem i1, ImageItem i2)
    {
        int result = i1.getName().compareToIgnoreCase(i2.getName());
        if (descending) result = -result;
        return result;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareNames((ImageItem)o1, (ImageItem)o2);
    }
}
