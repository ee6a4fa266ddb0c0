/*
 * Orders any objects by their toString text; LocaleManager uses it to sort locales.
 */
package unnamed;

import java.util.Comparator;

final class ToStringComparator
    implements Comparator
{
    public int compare(Object o1, Object o2) {
        return o1.toString().compareTo(o2.toString());
    }
}
