/*
 * Holds the application's current RGB, CMYK and gray ICC profiles as static state backed by a
 * ColorProfileRegistry and by Preferences. Each getter resolves its profile lazily on first use:
 * it reads a path preference, looks the path up in the registry, loads it from disk if the
 * registry has no match, and otherwise takes the built-in default. The result stays cached until
 * the matching setter replaces it, and the setter also writes the new path back. The registry's
 * profile directory comes from the "Directory.IccProfiles" preference at class load, and
 * setDirectory changes and persists it.
 */
package unnamed;

import java.awt.color.ICC_ColorSpace;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Color profile manager
 *
 */
public class IccProfileManager {

    private static final Logger log = LoggerFactory.getLogger(IccProfileManager.class);
    private static ColorProfileRegistry profileStore = new ColorProfileRegistry();
    private static IccProfile rgbProfile;
    private static IccProfile cmykProfile;
    private static IccProfile grayProfile;
    private static ICC_ColorSpace rgbColorSpace;
    private static ICC_ColorSpace cmykColorSpace;

    static {
        // The registry's current directory is passed as the default, so an unset preference leaves
        // the registry's own directory in place.
        profileStore.setProfileDirectory(Preferences.getString("Directory.IccProfiles", profileStore.getProfileDirectory()));
    }

    public static String getDirectory() {
        return profileStore.getProfileDirectory();
    }

    /**
     * Set the profile directory
     *
     * @param path the location
     */
    public static void setDirectory(String path) {
        // The preference is written before the registry is updated, so the next class load starts
        // from the same directory.
        Preferences.setString("Directory.IccProfiles", path);
        profileStore.setProfileDirectory(path);
    }

    /**
     * The three list methods return the registry's RGB, CMYK and gray lists, in that order.
     */
    public static IccProfile[] listProfiles() {
        return profileStore.getRgbProfiles();
    }

    public static IccProfile[] listUserProfiles() {
        return profileStore.getCmykProfiles();
    }

    public static IccProfile[] listBuiltinProfiles() {
        return profileStore.getGrayProfiles();
    }

    /**
     * Return the current RGB profile
     *
     * @return an RGB profile
     */
    public static IccProfile getRgbProfile() {
        // Resolution runs only while the cache is null, so once a profile is chosen a later change
        // to the preference is not seen until setRgbProfile replaces it. The registry is asked
        // first so that a profile it already knows is reused. IccProfile.load is used only for
        // paths the registry lacks. A null from either step, or a missing preference, ends at
        // DEFAULT_RGB, so this getter does not return null.
        if (rgbProfile == null) {
            final String path = Preferences.getString("IccProfile.RgbPath");
            if (path != null) {
                rgbProfile = profileStore.findProfile(path);
                if (rgbProfile == null) {
                    rgbProfile = IccProfile.load(path);
                }
            }
            if (rgbProfile == null) {
                rgbProfile = IccProfile.DEFAULT_RGB;
            }
        }
        return rgbProfile;
    }

    /**
     * Return the current GRAY profile
     *
     * @return a GRAY profile
     */
    public static IccProfile getGrayProfile() {
        // Same resolution as getRgbProfile, driven by the "IccProfile.GrayPath" preference and
        // falling back to DEFAULT_GRAY.
        if (grayProfile == null) {
            final String path = Preferences.getString("IccProfile.GrayPath");
            if (path != null) {
                grayProfile = profileStore.findProfile(path);
                if (grayProfile == null) {
                    grayProfile = IccProfile.load(path);
                }
            }
            if (grayProfile == null) {
                grayProfile = IccProfile.DEFAULT_GRAY;
            }
        }
        return grayProfile;
    }

    /**
     * Return the current CMYK profile
     *
     * @return a CMYK profile
     */
    public static IccProfile getCmykProfile() {
        // Same resolution as getRgbProfile, driven by the "IccProfile.CmykPath" preference and
        // falling back to DEFAULT_CMYK.
        if (cmykProfile == null) {
            final String path = Preferences.getString("IccProfile.CmykPath");
            if (path != null) {
                cmykProfile = profileStore.findProfile(path);
                if (cmykProfile == null) {
                    cmykProfile = IccProfile.load(path);
                }
            }
            if (cmykProfile == null) {
                cmykProfile = IccProfile.DEFAULT_CMYK;
            }
        }
        return cmykProfile;
    }

    /**
     * Set the current RGB profile
     *
     * @param profile the profile
     */
    public static void setRgbProfile(IccProfile profile) {
        // The profile must be non-null because its path is read for the preference. Storing that
        // path lets the lazy getter find the same profile again after a restart.
        rgbProfile = profile;
        rgbColorSpace = null;

        Preferences.setString("IccProfile.RgbPath", profile.getPath());
    }

    /**
     * Set the current CMYK profile
     *
     * @param profile the profile
     */
    public static void setCmykProfile(IccProfile profile) {
        // Like setRgbProfile: the CMYK profile replaces the cache and its path is persisted under
        // "IccProfile.CmykPath".
        cmykProfile = profile;
        cmykColorSpace = null;

        Preferences.setString("IccProfile.CmykPath", profile.getPath());
    }

    /**
     * Set the current GRAY profile
     *
     * @param profile the profile
     */
    public static void setGrayProfile(IccProfile profile) {
        // Unlike the RGB and CMYK setters, this one has no color-space field to reset; only the
        // profile and its path preference change.
        grayProfile = profile;

        Preferences.setString("IccProfile.GrayPath", profile.getPath());
    }

    /**
     * The class keeps only static state, so this adds just a newline to Object's default text.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("\n");
        return builder.toString();
    }
}
