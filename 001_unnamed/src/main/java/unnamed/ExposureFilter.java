package unnamed;

/**
 * Simulates a change of exposure: v becomes 1 - e^(-v * exposure).
 */
public class ExposureFilter
  extends ChannelLookupFilter
{
  private float exposure = 1.0F;
  
  public void setExposure(float exposure)
  {
    this.exposure = exposure;
    this.tablesValid = false;
  }
  
  @Override
  protected float transform(float v)
  {
    return 1.0F - (float)Math.exp(-v * this.exposure);
  }
  
  @Override
  public String toString()
  {
    return "Colors/Exposure...";
  }
}
