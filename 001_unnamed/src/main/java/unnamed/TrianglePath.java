/*
 * A triangle outline built once from a base corner, a base length and a rotation, then cached; all
 * Shape queries go to that cached outline. The constructor used decides the kind of triangle: a
 * variant gives a right triangle, a finite height gives an isosceles one, and neither gives an
 * equilateral one. The base runs rightward from the origin and the apex sits at smaller y. The
 * rotation pivots on either the origin point or a computed inner centre, chosen by the centred
 * flag.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class TrianglePath implements OutlineShape, Shape, Cloneable {
   
    /**
     * Stored after ShapeRotation.normalizeAngle and passed to the rotation helper.
     */
    private double angle;

    /**
     * The value -1 means no right triangle. Variant 0 puts the right angle at the origin, and
     * variant 1 puts it at the far end of the base.
     */
    private int variant = -1;
    /**
     * The pivot computed by applyCentroidTransform; it is used for the rotation only when centered
     * is true.
     */
    private double centerX, centerY;

    /**
     * NaN marks that no height was given; each builder overwrites this with the height it actually
     * uses.
     */
    private double height = Double.NaN;
    private boolean centered;

    /**
     * The rotated outline, set by selectShape, which every constructor calls.
     */
    private Shape outline;

    // 0 = equilateral, 1 = isosceles, 2 = right triangle
    private int shapeMode = 0;
    private double base;
    private double originX;
    private double originY;

    /**
     * An equilateral triangle of side 10 with its base starting at (10, 10) and no rotation.
     */
    public TrianglePath() {
        this(10, 10, 10, 0, false);
    }

    public TrianglePath(double x, double y, double b, double angle, boolean cen) {
        originX = x;
        originY = y;
        base = b;
        this.angle = ShapeRotation.normalizeAngle(angle);
        centered = cen;
        selectShape();
    }

    public TrianglePath(double x, double y, double b, double angle, double h) {
        this(x, y, b, angle, h, false);
    }

    public TrianglePath(double x, double y, double b, double angle, double h, boolean cen) {
        originX = x;
        originY = y;
        base = b;
        this.angle = ShapeRotation.normalizeAngle(angle);
        height = h;
        centered = cen;
        selectShape();
    }

    public TrianglePath(double x, double y, double b, double angle, int variant, double h) {
        this(x, y, b, angle, variant, h, false);
    }

    public TrianglePath(double x, double y, double b, double angle, int variant, double h, boolean cen) {
        originX = x;
        originY = y;
        base = b;
        this.angle = ShapeRotation.normalizeAngle(angle);
        this.variant = variant;
        height = h;
        centered = cen;
        selectShape();
    }

    /**
     * Rebuilds from the stored parameters instead of copying the outline. In mode 0 the height is
     * left out, so the copy is recomputed as equilateral.
     */
    @Override
    public Object clone() {
        switch (shapeMode) {
            case 1:
                return new TrianglePath(originX, originY, base, angle, height, centered);
            case 2:
                return new TrianglePath(originX, originY, base, angle, variant, height, centered);
            default:
                return new TrianglePath(originX, originY, base, angle, centered);
        }
    }

    @Override
    public boolean contains(double x, double y) { return outline.contains(x, y); }
    @Override
    public boolean contains(double x, double y, double w, double h) { return outline.contains(x, y, w, h); }
    @Override
    public boolean contains(Point2D p) { return outline.contains(p); }
    @Override
    public boolean contains(Rectangle2D r) { return outline.contains(r); }
    @Override
    public Rectangle getBounds() { return outline.getBounds(); }
    @Override
    public Rectangle2D getBounds2D() { return outline.getBounds2D(); }
    @Override
    public PathIterator getPathIterator(AffineTransform at) { return outline.getPathIterator(at); }
    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness) { return outline.getPathIterator(at, flatness); }
    @Override
    public boolean intersects(double x, double y, double w, double h) { return outline.intersects(x, y, w, h); }
    @Override
    public boolean intersects(Rectangle2D r) { return outline.intersects(r); }

    /**
     * A variant takes priority over a height; with no variant, a NaN or infinite height falls back
     * to equilateral.
     */
    private void selectShape() {
        if (variant != -1) {
            shapeMode = 2;
            buildRightTriangle();
        } else if (Double.isNaN(height) || Double.isInfinite(height)) {
            shapeMode = 0;
            buildEquilateral();
        } else {
            shapeMode = 1;
            buildIsosceles();
        }
    }

    private void buildEquilateral() {
        // An equilateral triangle's height is sqrt(3)/2 times its side, so a base of 10 gives
        // about 8.66.
        height = Math.abs(Math.sqrt(3) / 2 * base);
        GeneralPath tri = new GeneralPath();
        tri.moveTo(originX, originY);
        tri.lineTo(originX + base, originY);
        tri.lineTo(originX + base / 2, originY - height);
        tri.closePath();
        outline = tri;
        applyCentroidTransform(
                new double[] { base, base, base },
                new double[][] {
                    { originX, originY }, { originX + base, originY }, { originX + (base / 2 ), originY - height }
                }
                );
    }

    private void buildIsosceles() {
        // A negative height is made positive, so the apex always lies at smaller y than the base.
        height = (Double.isNaN(height) || Double.isInfinite(height)) ? Math.abs(Math.sqrt(3) / 2 * base) : Math.abs(height);
        GeneralPath tri = new GeneralPath();
        tri.moveTo(originX, originY);
        tri.lineTo(originX + base, originY);
        tri.lineTo(originX + base / 2, originY - height);
        tri.closePath();
        outline = tri;
        // The two equal sides run from the base midpoint's ends to the apex: base 10 and height 12
        // give sqrt(25 + 144) = 13.
        double unknownSide = Math.sqrt(Math.pow(base / 2, 2) + Math.pow(height, 2));
        applyCentroidTransform(
                new double[] { base, unknownSide, unknownSide },
                new double[][] {
                    { originX, originY }, { originX + base, originY }, { originX + (base / 2 ), originY - height }
                }
                );
    }

    private void buildRightTriangle() {
        // Variants above 1 are treated as 0.
        variant = variant > 1 ? 0 : variant;
        // Without a finite height, the right triangle takes the equilateral height for its base.
        height = (Double.isNaN(height) || Double.isInfinite(height)) ? Math.abs(Math.sqrt(3) / 2 * base) : Math.abs(height);
        GeneralPath tri = new GeneralPath();
        tri.moveTo(originX, originY);
        if (variant == 0) {
            tri.lineTo(originX, originY - height);
            tri.lineTo(originX + base, originY);
        } else {
            tri.lineTo(originX + base, originY);
            tri.lineTo(originX + base, originY - height);
        }
        tri.closePath();
        outline = tri;
        // The hypotenuse: base 3 and height 4 give 5.
        double unknownSide = Math.sqrt(Math.pow(base, 2) + Math.pow(height, 2));
        // The vertices are listed so that each side length lines up with its opposite vertex in
        // the weighting below, which is why variant 0 starts at the far base corner.
        if (variant == 1) {
            applyCentroidTransform(
                new double[] { base, height, unknownSide },
                new double[][] {
                    { originX, originY }, { originX + base, originY }, { originX + base, originY - height }
                }
            );
        } else {
            applyCentroidTransform(
                new double[] { base, height, unknownSide },
                new double[][] {
                    { originX + base, originY }, { originX, originY }, { originX, originY - height }
                }
            );
        }
    }
    
    // Pivot is the vertices weighted by the side lengths; rotates around it or around the origin point.
    private void applyCentroidTransform(double[] sideA, double[][] sideB) {
        // The first length weights the third vertex, the second weights the first, and the third
        // weights the second, so each vertex is weighted by the side opposite it, giving the
        // incentre. Example: an equilateral triangle of side 10 at (0,0) has vertices (0,0),
        // (10,0) and (5,-8.66), so the pivot is (5, -2.89).
        double perimeter = sideA[0] + sideA[1] + sideA[2];
        centerX = (sideA[0] * sideB[2][0] + sideA[1] * sideB[0][0] + sideA[2] * sideB[1][0]) / perimeter;
        centerY = (sideA[0] * sideB[2][1] + sideA[1] * sideB[0][1] + sideA[2] * sideB[1][1]) / perimeter;

        // The outline is replaced by its rotated form, so every later query sees the rotated
        // triangle.
        if (centered)
            outline = ShapeRotation.rotateShape(outline, angle, centerX, centerY);
        else
            outline = ShapeRotation.rotateShape(outline, angle, originX, originY);
    }
}
