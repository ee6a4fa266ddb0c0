/*
 * Finds the locales the application offers, picks one and remembers it. Locales come from names in
 * a resource directory, either subfolders or file base names, parsed as "lang_COUNTRY" and sorted
 * by toString. All state is static, and setProvider must run before getAvailableLocales or
 * getLocale, because both read the provider's resource directory.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

public class LocaleManager
{
    private static AppInfo provider;
    /**
     * Cached choice; while it is null, the next getLocale call computes it again.
     */
    private static Locale locale;
    /**
     * Compares only language codes and is used for the fallback searches in findBestLocale.
     */
    private static Comparator languageOrder = new LanguageComparator();
    private static Comparator nameOrder = new ToStringComparator();

    public static void setProvider(AppInfo provider1) {
        provider = provider1;
    }

    /**
     * Builds locales from the base names of files in resDir, so "de_AT.properties" and "de_AT.xml"
     * give a single Locale("de","AT"). Returns null if resDir is not a directory.
     */
    public static Locale[] listLocales(String resDir, LocaleFileFilter filter) {

        Locale[] locales = null;
        File dir = new File(resDir);

        if (dir != null && dir.isDirectory()) {

            File[] files = (filter == null) ? dir.listFiles() : dir.listFiles((FileFilter) filter);
            ArrayList list = new ArrayList(files.length);

            for (int i = 0; i < files.length; i++) {
                String name = FilenameUtils.getBaseName(files[i].getName());
                // Files with different extensions share a base name, so only the first is kept,
                // which avoids duplicate locales.
                if (!list.contains(name)) {
                    list.add(name);
                }
            }

            locales = new Locale[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String name = (String) list.get(i);
                int j = name.indexOf('_');

                if (j < 0) {
                    locales[i] = new Locale(name, "");
                } else {
                    // Text after the first underscore becomes the country.
                    locales[i] = new Locale(name.substring(0, j), name.substring(j + 1));
                }
            }

            // Sorted by toString so that findBestLocale can binary search the result.
            Arrays.sort(locales, nameOrder);
        }

        return locales;
    }

    public static Locale getLocale() {
        if (locale == null) {
            String lang = Preferences.getString("Locale.Language", Locale.getDefault().getLanguage());
            String country = Preferences.getString("Locale.Country", Locale.getDefault().getCountry());
            // setLocale also writes the chosen locale back to Preferences, so it is kept for later
            // runs.
            setLocale(findBestLocale(new Locale(lang, country), getAvailableLocales()));
        }

        return locale;
    }

    /**
     * Passing null clears the cache but keeps the saved preferences, so the next getLocale
     * recomputes from them.
     */
    public static void setLocale(Locale locale1) {
        locale = locale1;

        if (locale != null) {
            Preferences.setString("Locale.Language", locale.getLanguage());
            Preferences.setString("Locale.Country", locale.getCountry());
        }
    }

    public static Locale[] getAvailableLocales() {
        return listLocales(provider.getResourceDir());
    }

    /**
     * Unlike the filtered overload, only subfolder names count here; for example, a folder "fr"
     * gives Locale("fr","").
     */
    public static Locale[] listLocales(String resDir) {
        Locale[] locales = null;
        File dir = new File(resDir);

        if (dir != null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            ArrayList list = new ArrayList(files.length);

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    String name = files[i].getName();
                    int j = name.indexOf('_');

                    if (j < 0) {
                        list.add(new Locale(name, ""));
                    } else {
                        list.add(new Locale(name.substring(0, j), name.substring(j + 1)));
                    }
                }
            }

            locales = new Locale[list.size()];
            list.toArray(locales);
            Arrays.sort(locales, nameOrder);
        }

        return locales;
    }

    // Exact match first, then same language, then English, then the first available one
    private static Locale findBestLocale(Locale locale1, Locale[] available) {
        // A null list, meaning the resource directory was not found, falls back to the JVM default
        // locale.
        if (available != null) {
            if (Arrays.binarySearch(available, locale1, nameOrder) >= 0) {
                return locale1;
            } else {
                // Any locale with the same language may be returned, whichever one the binary
                // search lands on.
                int i = Arrays.binarySearch(available, locale1, languageOrder);
                if (i >= 0) {
                    return available[i];
                } else {
                    i = Arrays.binarySearch(available, new Locale("en"), languageOrder);
                    if (i >= 0) {
                        return available[i];
                    } else if (available.length > 0) {
                        return available[0];
                    }
                }
            }
        }

        return Locale.getDefault();
    }
}
