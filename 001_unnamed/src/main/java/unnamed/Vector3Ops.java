/*
 * Adds to Vector3 a dot product, a cross product that is written into this vector, and in-place
 * normalization.
 */
package unnamed;

public final class Vector3Ops extends Vector3 {

    public Vector3Ops() {
        this(0, 0, 0);
    }


    public Vector3Ops(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }


    public float dot(Vector3Ops v) {
        return v.x * x + v.y * y + v.z * z;
    }


    public void cross(Vector3Ops v1, Vector3Ops v2) {
        x = v1.y * v2.z - v1.z * v2.y;
        y = v1.z * v2.x - v1.x * v2.z;
        z = v1.x * v2.y - v1.y * v2.x;
    }


    public void normalize() {
        // A zero-length vector gives an infinite factor and makes every component NaN.
        float factor = 1 / (float)Math.sqrt(x * x + y * y + z * z);
        x *= factor;
        y *= factor;
        z *= factor;
    }
}
