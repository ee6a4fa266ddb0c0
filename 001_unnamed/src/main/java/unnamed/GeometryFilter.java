/*
 * Subclasses fill in adjustBounds and transformPoint. filterInts reads the whole source once into
 * an int array, maps each output pixel back with transformPoint, blends the four nearest source
 * pixels and writes the result one row at a time.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Moves pixels: adjustBounds gives the output rectangle, transformPoint maps each output point
 * back to the source, which is sampled bilinearly. Points outside the source are transparent.
 */
public abstract class GeometryFilter
  extends ImageFilter
{
  protected abstract void adjustBounds(Rectangle r);
  
  protected abstract void transformPoint(int x, int y, float[] out);
  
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
    Rectangle r = new Rectangle(0, 0, w, h);
    // Output pixel (x, y) stands for point (r.x + x, r.y + y), so adjustBounds may shift the
    // origin as well as resize.
    adjustBounds(r);
    if (dst == null) {
      dst = createDestImage(src, r.width, r.height);
    }
    int[] in = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, in);
    int[] row = new int[r.width];
    float[] p = new float[2];
    for (int y = 0; y < r.height; y++)
    {
      for (int x = 0; x < r.width; x++)
      {
        transformPoint(r.x + x, r.y + y, p);
        // Math.floor rather than a cast, so -0.5 gives -1. For p = (2.25, 3.5): sx = 2, sy = 3, fx
        // = 0.25, fy = 0.5.
        int sx = (int)Math.floor(p[0]);
        int sy = (int)Math.floor(p[1]);
        float fx = p[0] - sx;
        float fy = p[1] - sy;
        row[x] = mix(mix(sample(in, w, h, sx, sy), sample(in, w, h, sx + 1, sy), fx), mix(sample(in, w, h, sx, sy + 1), sample(in, w, h, sx + 1, sy + 1), fx), fy);
      }
      writePixels(dst, getAlphaMode(dst), 0, y, r.width, 1, row);
    }
    return dst;
  }
  
  private static int sample(int[] in, int w, int h, int x, int y)
  {
    // Outside the source reads as 0, transparent black, so edges blend toward transparency.
    return (x < 0) || (y < 0) || (x >= w) || (y >= h) ? 0 : in[(y * w + x)];
  }
  
  private static int mix(int a, int b, float f)
  {
    int r = 0;
    for (int s = 0; s < 32; s += 8) {
      // Each 8-bit channel, alpha included, is blended on its own. For 200 and 100 at f = 0.25,
      // round(150 + 25) gives 175.
      r |= Math.round((a >>> s & 0xFF) * (1.0F - f) + (b >>> s & 0xFF) * f) << s;
    }
    return r;
  }
}
