package unnamed;

public class RedEyeFilter
  extends PixelFilter
{
  private int threshold;
  
  public RedEyeFilter()
  {
    this(20);
  }
  
  public RedEyeFilter(int threshold)
  {
    this.colorOnly = true;
    this.threshold = threshold;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    int a = p & 0xFF000000;
    
    int r = p >> 16 & 0xFF;
    int g = p >> 8 & 0xFF;
    int b = p & 0xFF;
    // Red more than three times both green and blue is replaced by the mean of green and blue.
    if ((r > g * 3) && (r > b * 3))
    {
      r = (g + b) / 2;
    }
    else if ((r > g * 2) && (r > b * 2))
    {
      r = (g + b) / 2;
      g = g * 3 / 2;
      b = b * 3 / 2;
    }
    return a | r << 16 | g << 8 | b;
  }
  
  @Override
  public String toString()
  {
    return "Colors/RedEye";
  }
}
