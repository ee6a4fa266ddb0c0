package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Icon;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The settings store: the user's settings (properties.xml) over the texts of the current locale
 * (every file of config/locales/&lt;locale&gt;, in the &lt;property key value/&gt; form, over those of "en").
 * Setters write the user part only, and only the user part is stored.
 */
public class Preferences {
    private static final Logger logger = LoggerFactory.getLogger(Preferences.class);
    private static final Properties settings = new Properties();
    private static Properties resources;
    private static String localesDir;

    /**
     * Reads the user's settings, written by store in the &lt;entry key&gt; form. A missing file
     * leaves the store empty.
     */
    public static void load(String path, String resourceDir) {
        localesDir = resourceDir;
        // Texts looked up before now are read again from the locale directory.
        resources = null;
        if (new File(path).exists()) {
            try {
                SAXParserFactory.newInstance().newSAXParser().parse(new File(path), new PropertiesXmlHandler2(settings));
            } catch (Exception e) {
                logger.warn(path, e);
            }
        }
    }

    public static void store(String path, String version, String build) {
        settings.setProperty("Version", version);
        settings.setProperty("Build", build);
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                UnitUtils.writePropertiesXml(out, settings, "UTF-8");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            logger.warn(path, e);
        }
    }

    /**
     * The texts are read on first use, for the locale LocaleManager resolves; the empty table set
     * first serves the settings that resolution itself reads.
     */
    private static Properties getResources() {
        if (resources == null) {
            resources = new Properties();
            if (localesDir != null) {
                Properties p = new Properties();
                loadDir(p, new File(localesDir, "en"));
                loadDir(p, new File(localesDir, LocaleManager.getLocale().toString()));
                resources = p;
            }
        }
        return resources;
    }

    private static void loadDir(Properties p, File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().endsWith(".xml")) {
                    PropertiesLoader.load(p, files[i].getPath());
                }
            }
        }
    }

    /**
     * A resource text, or null when the locale has none.
     */
    public static String lookup(String key) {
        return getResources().getProperty(key);
    }

    public static String getString(String key) {
        String s = settings.getProperty(key);
        return s != null ? s : lookup(key);
    }

    public static String getString(String key, String def) {
        String s = getString(key);
        return s != null ? s : def;
    }

    public static boolean getBoolean(String key, boolean def) {
        String s = getString(key);
        return s != null ? Boolean.valueOf(s.trim()).booleanValue() : def;
    }

    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(getString(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double getDouble(String key, double def) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static void setString(String key, String value) {
        if (value == null) {
            settings.remove(key);
        } else {
            settings.setProperty(key, value);
        }
    }

    public static void setBoolean(String key, boolean value) {
        settings.setProperty(key, String.valueOf(value));
    }

    public static void setInt(String key, int value) {
        settings.setProperty(key, String.valueOf(value));
    }

    public static void setLong(String key, long value) {
        settings.setProperty(key, String.valueOf(value));
    }

    public static void setDouble(String key, double value) {
        settings.setProperty(key, String.valueOf(value));
    }

    public static void remove(String key) {
        settings.remove(key);
    }

    /**
     * The icon whose path is the value of key, or null.
     */
    public static Icon getIcon(String key) {
        String path = getString(key);
        return path == null ? null : Dialogs.loadIcon(path);
    }

    /**
     * A file of the current locale's resource directory, else of "en"; null when neither has it.
     */
    public static URI getResourceUri(String name) {
        if (localesDir == null) {
            return null;
        }
        Locale locale = LocaleManager.getLocale();
        File file = new File(new File(localesDir, locale.toString()), name);
        if (!file.exists()) {
            file = new File(new File(localesDir, "en"), name);
        }
        return file.exists() ? file.toURI() : null;
    }
}
