package unnamed;

import java.awt.image.BufferedImage;

/**
 * Gaussian blur through GaussianBlurFilter, with the radius rounded to whole pixels (at least 1).
 */
public class GaussianFilter
  extends ImageFilter
{
  private float radius;
  
  public GaussianFilter(float radius)
  {
    this.radius = radius;
  }
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    return new GaussianBlurFilter(Math.max(1, Math.round(this.radius))).filter(src, dst);
  }
  
  @Override
  public String toString()
  {
    return "Blur/Gaussian...";
  }
}
