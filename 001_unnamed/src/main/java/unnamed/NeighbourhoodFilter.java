package unnamed;

import java.awt.image.BufferedImage;

/**
 * Computes each color channel from the 3x3 neighbourhood of the pixel (edges repeat); alpha is
 * kept.
 */
public abstract class NeighbourhoodFilter
  extends ImageFilter
{
  /**
   * The nine channel values in row order; v[4] is the pixel itself.
   */
  protected abstract int combine(int[] v);
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] in = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, in);
    int[] out = new int[w * h];
    int[] v = new int[9];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++)
      {
        int q = in[(y * w + x)] & 0xFF000000;
        for (int s = 0; s < 24; s += 8)
        {
          int k = 0;
          for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
              v[(k++)] = in[(ValueConverter.clamp(0, y + dy, h - 1) * w + ValueConverter.clamp(0, x + dx, w - 1))] >> s & 0xFF;
            }
          }
          q |= ValueConverter.clamp(0, combine(v), 255) << s;
        }
        out[(y * w + x)] = q;
      }
    }
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    writePixels(dst, getAlphaMode(dst), 0, 0, w, h, out);
    return dst;
  }
}
