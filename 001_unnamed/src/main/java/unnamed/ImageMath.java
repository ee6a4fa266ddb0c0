package unnamed;

/**
 * Interpolation helpers for the texture filters.
 */
public class ImageMath {

    /**
     * The remainder of a / b, always 0..b-1 for a positive b.
     */
    public static int mod(int a, int b) {
        int r = a % b;
        return (r < 0) ? r + b : r;
    }

    /**
     * 0 below a, 1 from b on, and a smooth S-curve between.
     */
    public static float smoothStep(float a, float b, float x) {
        if (x < a) {
            return 0;
        }
        if (x >= b) {
            return 1;
        }
        x = (x - a) / (b - a);
        return x * x * (3 - 2 * x);
    }

    /**
     * Blends each channel of two ARGB colors: t = 0 gives rgb1, t = 1 gives rgb2.
     */
    public static int mixColors(float t, int rgb1, int rgb2) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int c1 = (rgb1 >> shift) & 0xff;
            int c2 = (rgb2 >> shift) & 0xff;
            result |= ((int)(c1 + t * (c2 - c1)) & 0xff) << shift;
        }
        return result;
    }
}
