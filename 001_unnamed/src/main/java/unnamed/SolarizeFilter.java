package unnamed;

/**
 * Folds the tone curve at mid-gray, as with a film exposed to light while developing.
 */
public class SolarizeFilter
  extends ChannelLookupFilter
{
  @Override
  protected float transform(float v)
  {
    return v > 0.5F ? 2.0F * (v - 0.5F) : 2.0F * (0.5F - v);
  }
  
  @Override
  public String toString()
  {
    return "Colors/Solarize";
  }
}
