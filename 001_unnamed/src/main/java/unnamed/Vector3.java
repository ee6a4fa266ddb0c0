/*
 * A mutable three-component float vector. set, scale, add and subtract change this vector in place
 * and return nothing, so callers that still need the old value must copy it first with set.
 */
package unnamed;

public class Vector3 {
    public float x, y, z;


    public Vector3() {
        this(0, 0, 0);
    }


    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }


    public void set(Vector3 v) {
        x = v.x;
        y = v.y;
        z = v.z;
    }


    public void scale(float s) {
        x *= s;
        y *= s;
        z *= s;
    }


    public void add(Vector3 v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }


    public void subtract(Vector3 v) {
        x -= v.x;
        y -= v.y;
        z -= v.z;
    }


    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
