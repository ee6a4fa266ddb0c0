package unnamed;

/**
 * Multiplies every channel by the scale, clamped to 255.
 */
public class RescaleOp
  extends ChannelLookupFilter
{
  private float scale = 1.0F;
  
  public void setScale(float scale)
  {
    this.scale = scale;
    this.tablesValid = false;
  }
  
  @Override
  protected float transform(float v)
  {
    return v * this.scale;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Rescale...";
  }
}
