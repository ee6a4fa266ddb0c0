/*
 * A mutable four-component float vector with copying, in-place scale and add, and clamping of each
 * component.
 */
package unnamed;

public class Vector4 {
    public float x, y, z, w;


    public Vector4() {
        this(0, 0, 0, 0);
    }


    public Vector4(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }


    /**
     * Each component is clamped on its own: with low 0 and high 1, (-0.5, 0.3, 2, 1) becomes (0,
     * 0.3, 1, 1). When low > high, a value below low becomes low, because that test comes first.
     */
    public void clamp(float low, float high) {
        if (x < low) {
            x = low;
        } else if (x > high) {
            x = high;
        }
        if (y < low) {
            y = low;
        } else if (y > high) {
            y = high;
        }
        if (z < low) {
            z = low;
        } else if (z > high) {
            z = high;
        }
        if (w < low) {
            w = low;
        } else if (w > high) {
            w = high;
        }
    }


    /**
     * The array must have at least three entries.
     */
    public void setFromArray(float[] v) {
        x = v[0];
        y = v[1];
        z = v[2];
        w = v[2];
    }


    public void set(Vector4 v) {
        x = v.x;
        y = v.y;
        z = v.z;
        w = v.w;
    }


    public void scale(float s) {
        x *= s;
        y *= s;
        z *= s;
        w *= s;
    }


    public void add(Vector4 v) {
        x += v.x;
        y += v.y;
        z += v.z;
        w += v.w;
    }


    public String toString() {
        return "[" + x + ", " + y + ", " + z + ", " + w + "]";
    }
}
