/*
 * Orders Locale objects by language code alone, so locales that share a language compare equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

final class LanguageComparator
    implements Comparator
{
    public int compare(Object o1, Object o2) {
        return ((Locale) o1).getLanguage().compareTo(((Locale) o2).getLanguage());
    }
}
