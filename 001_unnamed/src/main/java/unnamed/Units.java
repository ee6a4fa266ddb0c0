/*
 * Helpers that convert a String or Integer value to an int and convert degrees to radians by
 * multiplying by π/180.
 */
package unnamed;

public class Units {
    
    private static final String[] units = { "mm", "cm", "pt", "in" };

    
    public static int toInt( Object value) {
        return (value instanceof String) ? Integer.parseInt((String)value) : ((Integer)value).intValue();
    }
    
    
    public static float toRadians(float deg) {
        return (float) (0.017453292519943295 * deg);
    }
}
