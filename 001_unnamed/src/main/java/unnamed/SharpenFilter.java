/*
 * Sharpens by running the parent's neighbourhood pass iteration times, feeding each pass the
 * previous result, then copying the last image row by row into the destination.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Applies the 3x3 sharpen kernel (5 at the centre, -1 at the four sides) iteration times.
 */
public class SharpenFilter
  extends NeighbourhoodFilter
{
  private int iteration = 1;
  
  public void setIteration(int iteration)
  {
    this.iteration = iteration;
  }
  
  @Override
  protected int combine(int[] v)
  {
    // The weights sum to 1, so flat areas stay as they are: nine values of 100 give 500 - 400 =
    // 100.
    return 5 * v[4] - v[1] - v[3] - v[5] - v[7];
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    BufferedImage img = src;
    // With iteration 0 or less the loop never runs and src itself is copied.
    for (int i = 0; i < this.iteration; i++) {
      img = super.filterInts(img, null);
    }
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    int w = img.getWidth();
    int[] row = new int[w];
    for (int y = 0; y < img.getHeight(); y++)
    {
      readPixels(img, getAlphaMode(img), 0, y, w, 1, row);
      writePixels(dst, getAlphaMode(dst), 0, y, w, 1, row);
    }
    return dst;
  }
  
  @Override
  public String toString()
  {
    return "Blur/Sharpen";
  }
}
