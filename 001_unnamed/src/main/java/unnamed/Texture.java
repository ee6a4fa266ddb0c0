package unnamed;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Base of the filters that render a whole image at once: renderRegion receives all the source
 * pixels and returns the new ones.
 */
public abstract class Texture extends BaseImageOp implements Cloneable {

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();
        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }
        int[] pixels = src.getRGB(0, 0, width, height, null, 0, width);
        dst.setRGB(0, 0, width, height, renderRegion(width, height, pixels, new Rectangle(0, 0, width, height)), 0, width);
        return dst;
    }

    protected abstract int[] renderRegion(int dstWidth, int dstHeight, int[] dst, Rectangle rectangle);

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
