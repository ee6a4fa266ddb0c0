package unnamed;

/**
 * Keeps only the bits of each pixel that are set in the ARGB mask.
 */
public class MaskFilterOp
  extends PixelFilter
{
  private int argb = 0xFFFFFFFF;
  
  public MaskFilterOp()
  {
    this.colorOnly = true;
  }
  
  public void setArgb(int argb)
  {
    this.argb = argb;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    return p & this.argb;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Mask";
  }
}
