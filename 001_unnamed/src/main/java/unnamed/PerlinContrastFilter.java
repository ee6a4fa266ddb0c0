/*
 * Changes contrast with an S-shaped curve through a table indexed by 8-bit channel value, shared
 * by red, green and blue, with alpha kept. setStrength rebuilds the table at once; strength 0.5
 * leaves values unchanged.
 */
package unnamed;

public class PerlinContrastFilter
  extends PixelFilter
{
  private double logHalf = -0.6931471805599453D;
  private float strength;
  private int[] lookup = new int['Ā'];
  
  public PerlinContrastFilter()
  {
    this(0.5F);
  }
  
  public PerlinContrastFilter(float strength)
  {
    setStrength(strength);
  }
  
  public void setStrength(float strength)
  {
    this.strength = strength;
    rebuildLookup();
  }
  
  private void rebuildLookup()
  {
    // exp is the power of one half that equals 1 - strength. Strength 0.75 gives exp 2, and input
    // 64 maps to round(255 * 0.502² / 2) = 32.
    double exp = Math.log(1.0F - this.strength) / this.logHalf;
    for (int i = 0; i < this.lookup.length; i++)
    {
      int v = Math.round(255.0F * curve(i / 255.0F, exp));
      if (v > 255) {
        v = 255;
      }
      this.lookup[i] = v;
    }
  }
  
  private float curve(float x, double exp)
  {
    return x < 0.5F ? (float)(Math.pow(2.0F * x, exp) / 2.0D) : (float)(1.0D - Math.pow(2.0D * (1.0D - x), exp) / 2.0D);
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    int a = p & 0xFF000000;
    
    int r = this.lookup[(p >> 16 & 0xFF)];
    int g = this.lookup[(p >> 8 & 0xFF)];
    int b = this.lookup[(p & 0xFF)];
    
    return a | r << 16 | g << 8 | b;
  }
  
  @Override
  public String toString()
  {
    return "Colors/PerlinContrast";
  }
}
