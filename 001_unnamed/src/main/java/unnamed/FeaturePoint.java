package unnamed;

/**
 * A feature point found by the cellular-texture algorithm, together with its distance to the current pixel.
 */
public class FeaturePoint {
    /**
     * The x and y coordinates of the feature point.
     */
    public float x, y;

    /**
     * The dx and dy distances from the current pixel to the feature point.
     */
    public float dx, dy;

    /**
     * The distance from the point to the current pixel being rendered. Points are sorted on this value.
     */
    public float distance;

    // The texture this point belongs to.
    final CellularTexture owner;


    /**
     * The owner is fixed at construction. CellularTexture passes itself for each of its three
     * nearest-point slots.
     */
    public FeaturePoint(CellularTexture texture) {
        owner = texture;
    }
}
