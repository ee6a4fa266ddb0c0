package unnamed;

/**
 * Stretches the values between the black and the white point over the full range.
 */
public class LevelsFilter
  extends ChannelLookupFilter
{
  private float black = 0.0F;
  private float white = 1.0F;
  
  public void setLevels(int black, int white)
  {
    this.black = black / 255.0F;
    this.white = white / 255.0F;
    this.tablesValid = false;
  }
  
  @Override
  protected float transform(float v)
  {
    return this.white <= this.black ? (v < this.black ? 0.0F : 1.0F) : (v - this.black) / (this.white - this.black);
  }
  
  @Override
  public String toString()
  {
    return "Colors/Levels...";
  }
}
