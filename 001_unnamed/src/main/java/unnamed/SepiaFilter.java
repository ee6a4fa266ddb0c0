/*
 * Makes a tinted gray: the channel mean becomes green, with red raised and blue lowered by amount,
 * each kept in 0 to 255.
 */
package unnamed;

public class SepiaFilter
  extends PixelFilter
{
  private int amount;
  
  public SepiaFilter()
  {
    this(30);
  }
  
  public SepiaFilter(int amount)
  {
    this.colorOnly = true;
    setAmount(amount);
  }
  
  public void setAmount(int amount)
  {
    this.amount = amount;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    int a = p & 0xFF000000;
    
    // A mean of 240 with amount 30 gives red 255, green 240 and blue 210.
    int v = ((p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF)) / 3;
    int r = v + this.amount;
    int g = v;
    int b = v - this.amount;
    if (r > 255) {
      r = 255;
    }
    if (b < 0) {
      b = 0;
    }
    return a | r << 16 | g << 8 | b;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Sepia";
  }
}
