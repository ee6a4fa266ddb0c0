/*
 * Subclasses reshape a channel by overriding transform on values from 0 to 1; the identity here
 * leaves colours unchanged.
 */
package unnamed;

/**
 * Maps red, green and blue through 256-entry tables, built on first use from transform.
 * Alpha passes through unchanged.
 */
public class ChannelLookupFilter
  extends PixelFilter
{
  protected int[] redTable;
  protected int[] greenTable;
  protected int[] blueTable;
  /**
   * False until the first adjustPixel builds the tables.
   */
  protected boolean tablesValid;
  
  public ChannelLookupFilter()
  {
    this.colorOnly = true;
  }
  
  protected void updateLookupTables()
  {
    int[] t = new int[256];
    for (int i = 0; i < 256; i++) {
      // Entry i is transform(i/255) scaled back and clamped to 0–255; with the identity, 128 gives
      // 0.502, then 128.
      t[i] = ValueConverter.clamp(0, Math.round(255.0F * transform(i / 255.0F)), 255);
    }
    // One array serves all three channels.
    this.redTable = (this.greenTable = (this.blueTable = t));
  }
  
  protected float transform(float v)
  {
    return v;
  }
  
  @Override
  public int adjustPixel(int x, int y, int p)
  {
    if (!this.tablesValid)
    {
      updateLookupTables();
      this.tablesValid = true;
    }
    return p & 0xFF000000 | this.redTable[(p >> 16 & 0xFF)] << 16 | this.greenTable[(p >> 8 & 0xFF)] << 8 | this.blueTable[(p & 0xFF)];
  }
}
