package unnamed;

import java.awt.Window;

import com.cytenia.edoc.VersionInfo;

/**
 * Start-up shared by the application: logging, the settings store, the locale provider and the
 * stored look and feel. Subclasses name the application and its locations.
 */
public abstract class BaseApplication implements AppInfo {

    public abstract String getAppName();

    public abstract String getVersion();

    public abstract String getBuildNumber();

    public abstract Class getMainClass();

    public abstract Window getWindow();

    public abstract String getUserDataDir();

    public abstract String getLogDir();

    public abstract String getPropertiesFile();

    public abstract String getLocalesDir();

    public abstract String getAppId();

    public void init() {
        LogConfigurer.configureLogging(this);
        LocaleManager.setProvider(this);
        Preferences.load(getPropertiesFile(), getLocalesDir());
        String laf = Preferences.getString("LookAndFeel");
        if (laf != null) {
            LookAndFeels.setLookAndFeel(laf);
        }
    }

    public String getName() {
        return getAppName();
    }

    public Window getMainWindow() {
        return getWindow();
    }

    public String getCopyright() {
        return VersionInfo.getCopyrightYear() + " " + VersionInfo.getOrganization();
    }

    /** The log directory. */
    public String getShortName() {
        return getLogDir();
    }

    public String getIconPath() {
        return "resource/icons/icon_32.png";
    }

    public String getResourceDir() {
        return getLocalesDir();
    }

    /** The base name of the log files. */
    public String getHelpUrl() {
        return getAppId();
    }
}
