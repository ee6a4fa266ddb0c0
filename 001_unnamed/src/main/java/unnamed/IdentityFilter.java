/*
 * Declares in-place and batchable support and a label, overriding no image processing method.
 */
package unnamed;

public class IdentityFilter
  extends ImageFilter
{
  @Override
  public boolean isInPlace()
  {
    return true;
  }
  
  @Override
  public boolean isBatchable()
  {
    return true;
  }
  
  @Override
  public String toString()
  {
    return "Distort/Idenity";
  }
}
