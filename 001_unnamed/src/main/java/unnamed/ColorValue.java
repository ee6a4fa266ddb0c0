package unnamed;

import java.awt.Color;
import java.awt.color.ICC_ColorSpace;
import java.util.Iterator;

import com.cytenia.edoc.MainApp;

/**
 * A colour of the documents and palettes: an RGB colour with an optional swatch name and, when it
 * was made from ink values, its CMYK components. Its text form is "#rrggbb" ("#aarrggbb" when
 * not opaque) or a palette swatch name.
 */
public class ColorValue extends Color {

    public static final ColorValue BLACK = new ColorValue(Color.BLACK);
    public static final ColorValue WHITE = new ColorValue(Color.WHITE);
    public static final ColorValue DEFAULT = BLACK;

    private String name;
    private float[] cmyk;

    public ColorValue(Color color) {
        this(color, null);
    }

    public ColorValue(Color color, String name) {
        super(color.getRGB(), true);
        this.name = name;
    }

    /**
     * Reads the text form: a hex value, else the name of a palette swatch, else any form
     * Color.decode takes.
     */
    public static ColorValue parse(String text) {
        if (text.startsWith("#")) {
            boolean alpha = text.length() > 7;
            return new ColorValue(new Color((int) Long.parseLong(text.substring(1), 16), alpha));
        }
        for (Iterator it = MainApp.getPreferenceStore().getColors().iterator(); it.hasNext();) {
            ColorValue swatch = (ColorValue) it.next();
            if (text.equals(swatch.getName())) {
                return swatch;
            }
        }
        return new ColorValue(Color.decode(text));
    }

    /**
     * Makes a colour from ink values 0..1. With the preference UseCmykProfile on, the RGB value
     * comes from the current CMYK profile, else from the plain formula.
     */
    public static ColorValue fromCmyk(String name, float c, float m, float y, float k) {
        float[] rgb;
        IccProfile profile = Preferences.getBoolean("UseCmykProfile", false) ? IccProfileManager.getCmykProfile() : null;
        if (profile != null) {
            rgb = new ICC_ColorSpace(profile.getProfile()).toRGB(new float[] { c, m, y, k });
        } else {
            rgb = new float[] { (1 - c) * (1 - k), (1 - m) * (1 - k), (1 - y) * (1 - k) };
        }
        ColorValue value = new ColorValue(new Color(rgb[0], rgb[1], rgb[2]), name);
        value.cmyk = new float[] { c, m, y, k };
        return value;
    }

    private float[] cmyk() {
        if (cmyk != null) {
            return cmyk;
        }
        float r = getRed() / 255f;
        float g = getGreen() / 255f;
        float b = getBlue() / 255f;
        float k = 1 - Math.max(r, Math.max(g, b));
        if (k >= 1) {
            return new float[] { 0, 0, 0, 1 };
        }
        return new float[] { (1 - r - k) / (1 - k), (1 - g - k) / (1 - k), (1 - b - k) / (1 - k), k };
    }

    public float getCyan() {
        return cmyk()[0];
    }

    public float getMagenta() {
        return cmyk()[1];
    }

    public float getYellow() {
        return cmyk()[2];
    }

    public float getBlack() {
        return cmyk()[3];
    }

    /**
     * The four ink values as "c,m,y,k".
     */
    public String getCmyk() {
        float[] v = cmyk();
        return v[0] + "," + v[1] + "," + v[2] + "," + v[3];
    }

    /**
     * The swatch name, or the hex text when the colour has none.
     */
    public String getName() {
        return name != null ? name : toHex();
    }

    public String toHex() {
        return getAlpha() == 255 ? String.format("#%06x", getRGB() & 0xffffff) : String.format("#%08x", getRGB());
    }
}
