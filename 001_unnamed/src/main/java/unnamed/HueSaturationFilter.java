/*
 * Converts each pixel to HSB, adds the hue, scales the saturation within 0 to 1 and converts back,
 * keeping the alpha byte.
 */
package unnamed;

import java.awt.Color;

/**
 * Turns the hue by a fraction of the color circle and multiplies the saturation.
 */
public class HueSaturationFilter
  extends PixelFilter
{
  private float hue;
  private float saturation = 1.0F;
  /**
   * One scratch array is reused for every pixel, so an instance serves one caller at a time.
   */
  private float[] hsb = new float[3];
  
  public HueSaturationFilter()
  {
    this.colorOnly = true;
  }
  
  public void setHue(float hue)
  {
    this.hue = hue;
  }
  
  public void setSaturation(float saturation)
  {
    this.saturation = saturation;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    Color.RGBtoHSB(p >> 16 & 0xFF, p >> 8 & 0xFF, p & 0xFF, this.hsb);
    // HSBtoRGB uses only the fractional part of the hue, so 0.9 plus 0.25 wraps to 0.15. The mask
    // drops the alpha that HSBtoRGB sets.
    return p & 0xFF000000 | Color.HSBtoRGB(this.hsb[0] + this.hue, ValueConverter.clamp(0.0F, this.hsb[1] * this.saturation, 1.0F), this.hsb[2]) & 0xFFFFFF;
  }
  
  @Override
  public String toString()
  {
    return "Colors/HueSaturation...";
  }
}
