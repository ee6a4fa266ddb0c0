/*
 * Static helpers that coerce loosely typed values: a String is parsed, and anything else is cast
 * to the matching boxed type. The defaulting and canParse variants catch RuntimeException, so a
 * bad string, a wrong type or null all give the default or false. The class also has parity,
 * clamping and file-size formatting helpers.
 */
package unnamed;

public class ValueConverter {

    private static final String[] UNITS = {"mm", "cm", "pt", "in"};

    public static boolean toBoolean(Object o) {
        // Boolean.valueOf never throws, so any String other than a case-insensitive "true" gives
        // false. The defaulting overload therefore returns defVal only for null or for input that
        // is neither a String nor a Boolean.
        return o instanceof String ? Boolean.valueOf((String) o) : (Boolean) o;
    }

    public static int toInt(Object o) {
        // No numeric widening happens here, so a Long or Double fails the cast with
        // ClassCastException.
        return o instanceof String ? Integer.parseInt((String) o) : (Integer) o;
    }

    public static long toLong(Object o) {
        return o instanceof String ? Long.parseLong((String) o) : (Long) o;
    }

    public static float toFloat(Object o) {
        return o instanceof String ? Float.parseFloat((String) o) : (Float) o;
    }

    public static double toDouble(Object o) {
        return o instanceof String ? Double.parseDouble((String) o) : (Double) o;
    }

    public static boolean toBoolean(Object o, boolean defVal) {
        try {
            return toBoolean(o);
        } catch (RuntimeException ex) {
            return defVal;
        }
    }

    public static int toInt(Object o, int defVal) {
        try {
            return toInt(o);
        } catch (RuntimeException ex) {
            return defVal;
        }
    }

    public static long toLong(Object o, long defVal) {
        try {
            return toLong(o);
        } catch (RuntimeException ex) {
            return defVal;
        }
    }

    public static float toFloat(Object o, float defVal) {
        try {
            return toFloat(o);
        } catch (RuntimeException ex) {
            return defVal;
        }
    }

    public static double toDouble(Object o, double defVal) {
        try {
            return toDouble(o);
        } catch (RuntimeException ex) {
            return defVal;
        }
    }

    public static boolean canParseInt(Object o) {
        try {
            toInt(o);
            return true;
        } catch (RuntimeException ex) {
            return false;
        }
    }

    public static boolean canParseDouble(Object o) {
        try {
            toDouble(o);
            return true;
        } catch (RuntimeException ex) {
            return false;
        }
    }

    public static boolean isEven(int v) {
        // The bit test also holds for negatives: -3 & 1 is 1, so -3 counts as odd.
        return (v & 1) == 0;
    }

    public static boolean isOdd(int v) {
        return (v & 1) != 0;
    }

    public static int clamp(int a, int v, int b) {
        // Expects a <= b, and the lower bound is checked first. For example, clamp(0, -5, 10)
        // gives 0 and clamp(0, 15, 10) gives 10.
        return v < a ? a : (v > b ? b : v);
    }

    public static float clamp(float a, float v, float b) {
        // A NaN v fails both comparisons and is returned unchanged.
        return v < a ? a : (v > b ? b : v);
    }

    public static double clamp(double a, double v, double b) {
        return v < a ? a : (v > b ? b : v);
    }

    public static String formatSize(long size) {

        // Negative sizes are below 1024 and so come back as, for example, "-5 Bytes".
        if (size < 1024) {
            return size + " Bytes";
        } else if (size < 1024 * 1024) {
            // Integer division happens before the rounding, so the result is truncated, not
            // rounded. For example, 1536 becomes 1536/1024 = 1, giving "1 Kb".
            return Math.round(size / 1024) + " Kb";
        } else if (size < 1024 * 1024 * 1024) {
            return Math.round(size / (1024 * 1024)) + " Mb";
        } else {
            return Math.round(size / (1024 * 1024 * 1024)) + " Gb";
        }

    }
}
