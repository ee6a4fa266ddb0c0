package unnamed;

/**
 * A value for every point of the plane, as sampled by the texture filters.
 */
public interface TextureSource {

    float evaluate(float x, float y);
}
