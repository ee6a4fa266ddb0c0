package unnamed;

/**
 * Averages each channel with white, giving the washed-out look of a disabled image.
 */
public class GrayoutFilter
  extends PixelFilter
{
  public GrayoutFilter()
  {
    this.colorOnly = true;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    return p & 0xFF000000 | ((p >> 16 & 0xFF) + 255) / 2 << 16 | ((p >> 8 & 0xFF) + 255) / 2 << 8 | ((p & 0xFF) + 255) / 2;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Grayout";
  }
}
