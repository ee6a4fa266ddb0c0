/*
 * Blurs a copy of the source, then compares each colour channel of each pixel with its blurred
 * value and pushes it further away by amount times the difference; alpha is copied unchanged.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Sharpens by adding amount times the difference between the image and its Gaussian blur, where
 * that difference is at least the threshold.
 */
public class UnsharpMaskFilter
  extends ImageFilter
{
  private float radius = 2.0F;
  private float amount = 0.5F;
  private int threshold = 2;
  
  public void setRadius(float radius)
  {
    this.radius = radius;
  }
  
  public void setAmount(float amount)
  {
    this.amount = amount;
  }
  
  public void setThreshold(int threshold)
  {
    this.threshold = threshold;
  }
  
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
    int[] blurred = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, in);
    // The blur radius is rounded and at least 1: 2.4 gives 2, 0.3 gives 1.
    BufferedImage blur = new GaussianBlurFilter(Math.max(1, Math.round(this.radius))).filter(src, null);
    readPixels(blur, getAlphaMode(blur), 0, 0, w, h, blurred);
    for (int i = 0; i < in.length; i++)
    {
      int p = in[i];
      int q = p & 0xFF000000;
      // s takes 0, 8 and 16, the blue, green and red bytes; the alpha byte was already put in q.
      for (int s = 0; s < 24; s += 8)
      {
        int c = p >> s & 0xFF;
        int d = c - (blurred[i] >> s & 0xFF);
        if (Math.abs(d) >= this.threshold) {
          // c 120 against blurred 100 with amount 0.5 gives 120 + 0.5 * 20 = 130, which then
          // passes through ValueConverter.clamp with bounds 0 and 255.
          c = ValueConverter.clamp(0, Math.round(c + this.amount * d), 255);
        }
        q |= c << s;
      }
      in[i] = q;
    }
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    writePixels(dst, getAlphaMode(dst), 0, 0, w, h, in);
    return dst;
  }
  
  @Override
  public String toString()
  {
    return "Blur/UnsharpMask...";
  }
}
