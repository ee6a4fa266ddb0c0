package unnamed;

/**
 * Each channel takes the largest value of its 3x3 neighbourhood.
 */
public class MaximumFilterOp
  extends NeighbourhoodFilter
{
  @Override
  protected int combine(int[] v)
  {
    int m = 0;
    for (int c : v) {
      m = Math.max(m, c);
    }
    return m;
  }
  
  @Override
  public String toString()
  {
    return "Blur/Maximum";
  }
}
