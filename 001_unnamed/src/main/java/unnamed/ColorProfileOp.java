package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.image.ColorConvertOp;

/**
 * A colour conversion that keeps the rendering intent it was made with.
 */
public class ColorProfileOp extends ColorConvertOp {

    private int intent;

    public ColorProfileOp(int intent) {
        this(null, intent);
    }

    public ColorProfileOp(RenderingHints hints, int intent) {
        super(hints);
        this.intent = intent;
    }

    public ColorProfileOp(ColorSpace space, RenderingHints hints, int intent) {
        super(space, hints);
        this.intent = intent;
    }
}
