/*
 * Keeps a separate 256-entry lookup table for each channel. Each setter marks the tables stale, so
 * ChannelLookupFilter rebuilds them through updateLookupTables.
 */
package unnamed;

/**
 * Scales each channel by 1 + its factor (-1..1): -1 removes the channel, 1 doubles it.
 */
public class RGBAdjustOp
  extends ChannelLookupFilter
{
  private float red;
  private float green;
  private float blue;
  
  public void setRed(float red)
  {
    this.red = red;
    this.tablesValid = false;
  }
  
  public void setGreen(float green)
  {
    this.green = green;
    this.tablesValid = false;
  }
  
  public void setBlue(float blue)
  {
    this.blue = blue;
    this.tablesValid = false;
  }
  
  @Override
  protected void updateLookupTables()
  {
    this.redTable = scaleTable(1.0F + this.red);
    this.greenTable = scaleTable(1.0F + this.green);
    this.blueTable = scaleTable(1.0F + this.blue);
  }
  
  private static int[] scaleTable(float f)
  {
    int[] t = new int[256];
    for (int i = 0; i < 256; i++) {
      // For example, a red factor of 0.5 gives f = 1.5, so 200 maps to 300, which is clamped to
      // 255. A factor of -1 gives f = 0, so every entry becomes 0.
      t[i] = ValueConverter.clamp(0, Math.round(i * f), 255);
    }
    return t;
  }
  
  @Override
  public String toString()
  {
    return "Colors/RGBAdjust";
  }
}
