/*
 * Describes an application through accessors; LocaleManager reads getResourceDir to find the
 * folders whose names give the available locales.
 */
package unnamed;

import java.awt.Window;

public interface AppInfo
{
    public String getAppId();

    public String getVersion();

    public String getName();

    public Class getMainClass();

    public Window getMainWindow();

    public String getCopyright();

    public String getShortName();

    public String getIconPath();

    public String getResourceDir();

    public String getHelpUrl();
}
