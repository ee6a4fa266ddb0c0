/*
 * Keeps each pixel's alpha and sets red, green and blue to one weighted sum.
 */
package unnamed;

/**
 * Replaces each color by its luminance.
 */
public class GrayFilter
  extends PixelFilter
{
  public GrayFilter()
  {
    this.colorOnly = true;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    // The weights add to 256, so the shift by 8 keeps v within 0 to 255; white stays 255.
    int v = ((p >> 16 & 0xFF) * 77 + (p >> 8 & 0xFF) * 151 + (p & 0xFF) * 28) >> 8;
    return p & 0xFF000000 | v << 16 | v << 8 | v;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Gray";
  }
}
