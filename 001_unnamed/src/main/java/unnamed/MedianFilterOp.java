package unnamed;

import java.util.Arrays;

/**
 * Each channel takes the median of its 3x3 neighbourhood.
 */
public class MedianFilterOp
  extends NeighbourhoodFilter
{
  @Override
  protected int combine(int[] v)
  {
    int[] s = v.clone();
    Arrays.sort(s);
    return s[4];
  }
  
  @Override
  public String toString()
  {
    return "Blur/Median";
  }
}
