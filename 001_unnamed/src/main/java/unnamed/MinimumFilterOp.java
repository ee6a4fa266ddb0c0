package unnamed;

/**
 * Each channel takes the smallest value of its 3x3 neighbourhood.
 */
public class MinimumFilterOp
  extends NeighbourhoodFilter
{
  @Override
  protected int combine(int[] v)
  {
    int m = 255;
    for (int c : v) {
      m = Math.min(m, c);
    }
    return m;
  }
  
  @Override
  public String toString()
  {
    return "Blur/Minimum";
  }
}
