/*
 * Orders ImageItem objects by description, ignoring case, and flips the sign when built
 * descending; ascending puts "jpg" before "PNG", descending puts it after.
 */
package unnamed;

import java.util.Comparator;

public class NameComparator implements Comparator {

    private boolean descending;

    public NameComparator(boolean descending) {
        this.descending = descending;
    }

    public int compareNames(ImageItem o1, ImageItem o2) {
        int result = o1.getDescription().compareToIgnoreCase(o2.getDescription());
        return descending ? -result : result;
    }

    public int compare(Object o1, Object o2) {
        return compareNames((ImageItem)o1, (ImageItem)o2);
    }
    
}
