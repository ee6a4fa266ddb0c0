package unnamed;

/**
 * Has a single method, so lambdas and method references can implement it.
 */
public interface ValueMapper {

    /**
     * Maps a given floating-point value to an integer.
     */
    int mapValue(float value);
}
