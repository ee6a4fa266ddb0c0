package unnamed;

/**
 * Integer colour channel helpers.
 */
public class ColorMath {

    /**
     * Limits a channel value to 0..255.
     */
    public static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }

    /**
     * Mean of the red, green and blue channels of a packed RGB value, 0..255.
     */
    public static int brightness(int rgb) {
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        return (r + g + b) / 3;
    }
}
