package unnamed;

import java.awt.image.BufferedImage;

/**
 * Maps each pixel on its own through adjustPixel. colorOnly marks filters whose result depends
 * on the color alone, not on the position.
 */
public abstract class PixelFilter
  extends ImageFilter
{
  protected boolean colorOnly;
  
  public abstract int adjustPixel(int x, int y, int argb);
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    int w = src.getWidth();
    int mode = getAlphaMode(src);
    int[] row = new int[w];
    for (int y = 0; y < src.getHeight(); y++)
    {
      readPixels(src, mode, 0, y, w, 1, row);
      for (int x = 0; x < w; x++) {
        row[x] = adjustPixel(x, y, row[x]);
      }
      writePixels(dst, getAlphaMode(dst), 0, y, w, 1, row);
    }
    return dst;
  }
}
