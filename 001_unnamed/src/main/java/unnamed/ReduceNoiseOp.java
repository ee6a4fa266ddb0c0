package unnamed;

/**
 * Clamps each channel to the range of its eight neighbours, which removes single-pixel noise.
 */
public class ReduceNoiseOp
  extends NeighbourhoodFilter
{
  @Override
  protected int combine(int[] v)
  {
    int min = 255;
    int max = 0;
    for (int i = 0; i < 9; i++) {
      if (i != 4)
      {
        min = Math.min(min, v[i]);
        max = Math.max(max, v[i]);
      }
    }
    return ValueConverter.clamp(min, v[4], max);
  }
  
  @Override
  public String toString()
  {
    return "Blur/ReduceNoise";
  }
}
