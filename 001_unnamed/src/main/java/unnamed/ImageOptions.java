/*
 * Holds image settings: a level of at least 1, alpha, linear and dithering flags, and source,
 * target and fallback ICC profiles. A null profile means the default; each profile getter fills
 * its field from ColorSpaces on first call and returns that cached value afterwards.
 */
package unnamed;

import java.awt.color.ICC_Profile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Image options with ICC profiles that fall back to defaults when not given.
 */
public class ImageOptions {

    private static final Logger LOG = LoggerFactory.getLogger(ImageOptions.class);

    /**
     * Built by the no-argument constructor: level 1, alpha on, linear off, dithering on, profiles
     * resolved lazily.
     */
    public static ImageOptions DEFAULT = new ImageOptions();

    private int level = 1;
    private boolean alpha;
    private boolean linear;
    private boolean dithered;

    private ICC_Profile sourceProfile;
    private ICC_Profile targetProfile;
    private ICC_Profile fallbackProfile;

    public ImageOptions() {
        this(1);
    }

    public ImageOptions(int level) {
        this(level, true, false);
    }

    public ImageOptions(int level, boolean alpha, boolean linear) {
        // Dithering defaults to true here, and all three profiles start null.
        this(level, alpha, linear, true, null, null, null);
    }

    public ImageOptions(int level, boolean alpha, boolean linear,
                          boolean dithered,
                          ICC_Profile sourceProfile,
                          ICC_Profile targetProfile,
                          ICC_Profile fallbackProfile) {
        // Levels below 1 are raised to 1; for example, 0 or -5 both give 1.
        this.level = Math.max(1, level);
        this.alpha = alpha;
        this.linear = linear;
        this.dithered = dithered;
        this.sourceProfile = sourceProfile;
        this.targetProfile = targetProfile;
        this.fallbackProfile = fallbackProfile;
    }

    public int getLevel() {
        return level;
    }

    public boolean isAlpha() {
        return alpha;
    }

    public boolean isLinear() {
        return linear;
    }

    public boolean isDithered() {
        return dithered;
    }

    public ICC_Profile getSourceProfile() {
        if (sourceProfile == null) {
            // Stores the default in the field, so the default is fetched once per instance.
            sourceProfile = ColorSpaces.defaultSourceProfile();
        }
        return sourceProfile;
    }

    public ICC_Profile getTargetProfile() {
        if (targetProfile == null) {
            targetProfile = ColorSpaces.defaultTargetProfile();
        }
        return targetProfile;
    }

    public ICC_Profile getFallbackProfile() {
        if (fallbackProfile == null) {
            fallbackProfile = ColorSpaces.defaultFallbackProfile();
        }
        return fallbackProfile;
    }
}
