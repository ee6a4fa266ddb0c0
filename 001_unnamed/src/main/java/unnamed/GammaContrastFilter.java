/*
 * Builds per-channel lookup tables that map each 8-bit value through a brightness multiply, a
 * contrast stretch around mid-gray and a power of 1/gamma. The setters only store values and clear
 * tablesValid; updateLookupTables makes the tables themselves. Setting one gamma applies the same
 * curve to all three channels.
 */
package unnamed;

public class GammaContrastFilter
  extends ChannelLookupFilter
{
  private float brightness = 1.0F;
  private float contrast = 1.0F;
  private float gammaRed;
  private float gammaGreen;
  private float gammaBlue;
  
  public GammaContrastFilter()
  {
    this(1.0F);
  }
  
  public GammaContrastFilter(float gamma)
  {
    this(gamma, gamma, gamma);
  }
  
  public GammaContrastFilter(float red, float green, float blue)
  {
    setGamma(red, green, blue);
  }
  
  public void setBrightness(float brightness)
  {
    this.brightness = brightness;
    this.tablesValid = false;
  }
  
  public void setContrast(float contrast)
  {
    this.contrast = contrast;
    this.tablesValid = false;
  }
  
  public void setGamma(float gammaRed, float gammaGreen, float gammaBlue)
  {
    this.gammaRed = gammaRed;
    this.gammaGreen = gammaGreen;
    this.gammaBlue = gammaBlue;
    this.tablesValid = false;
  }
  
  public void setUniformGamma(float gamma)
  {
    setGamma(gamma, gamma, gamma);
  }
  
  @Override
  protected void updateLookupTables()
  {
    this.redTable = buildLookupTable(this.gammaRed);
    // Green and blue reuse the red array whenever their gamma equals red's, so the three fields
    // can hold the same array and no table may be edited for one channel alone; with gamma 1, 1, 2
    // only blue gets its own table.
    this.greenTable = (this.gammaGreen == this.gammaRed ? this.redTable : buildLookupTable(this.gammaGreen));
    this.blueTable = (this.gammaBlue == this.gammaRed ? this.redTable : buildLookupTable(this.gammaBlue));
  }
  
  /**
   * With brightness 1, contrast 1 and gamma 2, input 64 gives 64/255 ≈ 0.251, square root ≈ 0.501,
   * output 128. Contrast scales the distance from mid-gray: with contrast 2, input 64 maps to
   * 0 before gamma.
   */
  private int[] buildLookupTable(float gamma)
  {
    int[] lut = new int[256];
    for (int i = 0; i < 256; i++)
    {
      int j = (int)(255.0D * Math.pow(ValueConverter.clamp(0, (int)(255.0F * ((i / 255.0F * this.brightness - 0.5F) * this.contrast + 0.5F)), 255) / 255.0F, 1.0F / gamma) + 0.5D);
      if (j > 255) {
        j = 255;
      }
      lut[i] = j;
    }
    return lut;
  }
  
  @Override
  public String toString()
  {
    return "Colors/GammaContrast...";
  }
}
