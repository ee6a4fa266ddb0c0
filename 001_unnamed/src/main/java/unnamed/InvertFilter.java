package unnamed;

/**
 * Inverts red, green and blue; alpha is kept.
 */
public class InvertFilter
  extends PixelFilter
{
  public InvertFilter()
  {
    this.colorOnly = true;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    return p ^ 0x00FFFFFF;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Invert";
  }
}
