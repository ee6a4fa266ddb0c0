package unnamed;

/**
 * Maps 0..1 to an opaque gray from black to white; values outside are clamped.
 */
public class DefaultValueMapper implements ValueMapper {

    public int mapValue(float value) {
        int gray = ColorMath.clamp((int)(value * 255));
        return 0xff000000 | (gray << 16) | (gray << 8) | gray;
    }
}
