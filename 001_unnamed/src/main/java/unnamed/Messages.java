package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

    private static ResourceBundle bundle;
    private static Locale locale;

    
    private static ResourceBundle loadBundle() {
        // If no bundle is found this throws MissingResourceException, so getString returns the key
        // and tries again on the next lookup.
        return ResourceBundle.getBundle("com.cytenia.resource.text", getLocale());
    }    


    /*
     * Sets the locale and forces the bundle to be reloaded on next lookup
     */
    public static void setLocale( Locale pLocale) {
        locale = pLocale;
        bundle = null;
    }

    
    public static Locale getLocale() {
        // Falls back to the JVM default locale while none has been set.
        return (locale == null) ? Locale.getDefault() : locale;
    }
    

    /*
     * Returns the localized text, or the key itself when it is missing
     */
    public static String getString( String pKey) {
        
        try {
            if (bundle == null) {
                bundle = loadBundle();
            }
            return bundle.getString(pKey);
            
        } catch (MissingResourceException e) {
            return pKey;
        }
    }
}
