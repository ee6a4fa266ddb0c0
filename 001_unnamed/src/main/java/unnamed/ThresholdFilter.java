package unnamed;

/**
 * Black below the lower threshold, white above the upper one, a smooth gray ramp between; the
 * test value is the luminance.
 */
public class ThresholdFilter
  extends PixelFilter
{
  private int lowerThreshold = 127;
  private int upperThreshold = 127;
  
  public ThresholdFilter()
  {
    this.colorOnly = true;
  }
  
  public void setLowerThreshold(int lowerThreshold)
  {
    this.lowerThreshold = lowerThreshold;
  }
  
  public void setUpperThreshold(int upperThreshold)
  {
    this.upperThreshold = upperThreshold;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    int v = ((p >> 16 & 0xFF) * 77 + (p >> 8 & 0xFF) * 151 + (p & 0xFF) * 28) >> 8;
    int g = v < this.lowerThreshold ? 0 : v >= this.upperThreshold ? 255 : Math.round(255.0F * ImageMath.smoothStep(this.lowerThreshold, this.upperThreshold, v));
    return p & 0xFF000000 | g << 16 | g << 8 | g;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Threshold";
  }
}
