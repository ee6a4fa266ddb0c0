package unnamed;

/**
 * A page rectangle in points: a size from the origin, or explicit corners.
 */
public class Rectangle2 extends com.lowagie.text.Rectangle {

    public Rectangle2(float urx, float ury) {
        super(urx, ury);
    }

    public Rectangle2(float llx, float lly, float urx, float ury) {
        super(llx, lly, urx, ury);
    }
}
