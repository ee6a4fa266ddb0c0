package unnamed;

/**
 * Reduces each channel to the given number of evenly spaced levels.
 */
public class PosterizeFilter
  extends ChannelLookupFilter
{
  private int levels = 4;
  
  public void setLevels(int levels)
  {
    this.levels = levels;
    this.tablesValid = false;
  }
  
  @Override
  protected float transform(float v)
  {
    // With 4 levels the results are 0, 1/3, 2/3 and 1.
    return Math.min(this.levels - 1, (int)(v * this.levels)) / (float)(this.levels - 1);
  }
  
  @Override
  public String toString()
  {
    return "Effects/Posterize...";
  }
}
