/*
 * Wraps a Locale for lists: it shows the locale's name in the application's current locale and
 * sorts alphabetically by that text. Equality and hash use only language and country, so variants
 * are ignored.
 */
package unnamed;

import java.util.Locale;

public class LocaleItem implements Comparable {

    public Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    @Override
    public String toString() {
        return this.locale.getDisplayName(LocaleManager.getLocale());
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj instanceof LocaleItem) {
            Locale otherLocale = ((LocaleItem) obj).locale;

            if (this.locale == otherLocale) {
                return true;
            }

            if ((this.locale.getLanguage().equals(otherLocale.getLanguage()))
                    && (this.locale.getCountry().equals(otherLocale.getCountry()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same language and country as equals, so equal items hash alike.
        return (locale == null) ? 0 : 31 * locale.getLanguage().hashCode() + locale.getCountry().hashCode();
    }

    @Override
    public int compareTo(Object obj) {
        if (this == obj) {
            return 0;
        }
        // Compares display text only, so distinct locales with the same name compare as 0.
        return toString().compareTo(obj.toString());
    }
}
