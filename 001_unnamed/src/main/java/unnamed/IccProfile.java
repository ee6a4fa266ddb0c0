package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An ICC colour profile and the path it was read from. The built-in RGB and gray defaults come
 * with the JDK and carry a marker name as their path; the CMYK default is read from the profile
 * that Ghostscript's common files install, and is null when that file is absent.
 */
public class IccProfile {

    private static final Logger log = LoggerFactory.getLogger(IccProfile.class);

    static final String CMYK_PROFILE_PATH = "/usr/share/color/icc/ghostscript/default_cmyk.icc";

    public static final IccProfile DEFAULT_RGB = new IccProfile(ICC_Profile.getInstance(ColorSpace.CS_sRGB), "sRGB");
    public static final IccProfile DEFAULT_GRAY = new IccProfile(ICC_Profile.getInstance(ColorSpace.CS_GRAY), "Gray");
    public static final IccProfile DEFAULT_CMYK = load(CMYK_PROFILE_PATH);

    private ICC_Profile profile;
    private String path;

    private IccProfile(ICC_Profile profile, String path) {
        this.profile = profile;
        this.path = path;
    }

    /**
     * Reads a profile file; returns null when it cannot be read.
     */
    public static IccProfile load(String path) {
        try {
            return new IccProfile(ICC_Profile.getInstance(path), path);
        } catch (Exception e) {
            log.info("Unable to load profile " + path + ": " + e);
            return null;
        }
    }

    public ICC_Profile getProfile() {
        return profile;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return ColorSpaces.getName(profile);
    }
}
