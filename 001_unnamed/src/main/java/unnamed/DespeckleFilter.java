/*
 * Copies the source into packed int pixels and passes them through Despeckler.apply once per
 * iteration, each pass reading the previous pass's output, then writes the final array into dst,
 * creating a compatible image when dst is null.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Runs the despeckler over the image the given number of times.
 */
public class DespeckleFilter
  extends ImageFilter
{
  private Despeckler despeckler;
  private int iterations;
  
  public DespeckleFilter(Despeckler despeckler, int iterations)
  {
    this.despeckler = despeckler;
    this.iterations = iterations;
  }
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    // Byte-backed images take the same packed-int path as filterInts.
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, pixels);
    // With iterations 0 or negative the loop is skipped and the pixels are written back unchanged.
    for (int i = 0; i < this.iterations; i++) {
      pixels = this.despeckler.apply(pixels, w, h);
    }
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    writePixels(dst, getAlphaMode(dst), 0, 0, w, h, pixels);
    return dst;
  }
  
  @Override
  public String toString()
  {
    return "Blur/Despeckle";
  }
}
