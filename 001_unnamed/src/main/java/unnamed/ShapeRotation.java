package unnamed;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class ShapeRotation {

    private ShapeRotation() {
    }

    /**
     * Maps into [0, 360): -90 becomes 270, 450 becomes 90 and 720 becomes 0.
     */
    public static double normalizeAngle(double angle) {
        angle = angle % 360;
        return angle < 0 ? 360 + angle : angle;
    }

    /**
     * Rotate a shape around a fixed point.
     *
     * @param s rotated shape
     * @param rotationAngle angle
     * @param aroundX x-coordinate of rotation point
     * @param aroundY y-coordinate of rotation point
     * @return rotated shape
     */
    public static Shape rotateShape(Shape s, double rotationAngle,
            double aroundX, double aroundY) {
        AffineTransform af;

        if (rotationAngle == 0) {
            return s;
        }

        // 360 minus the angle equals a rotation by minus the angle, so positive angles turn
        // opposite to AffineTransform's own direction.
        af = AffineTransform.getRotateInstance(Math.toRadians(360d -
                rotationAngle), aroundX, aroundY);

        return af.createTransformedShape(s);
    }
}
