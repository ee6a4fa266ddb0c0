package unnamed;

/**
 * A fixed span of a scanline, from start to end.
 */
public class Anchor {

    private final double start;
    private final double end;

    public Anchor(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
