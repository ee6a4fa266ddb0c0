/*
 * Counts per-image histograms for red, green and blue. It turns each histogram into a 256-entry
 * table through its running sum, marks the tables valid, and leaves ChannelLookupFilter to apply
 * them. The tables are rebuilt on every call.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Spreads each channel's histogram over the full range; the tables are built from each image.
 */
public class EqualizeFilter
  extends ChannelLookupFilter
{
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, pixels);
    int[][] hist = new int[3][256];
    for (int p : pixels)
    {
      hist[0][(p >> 16 & 0xFF)] += 1;
      hist[1][(p >> 8 & 0xFF)] += 1;
      hist[2][(p & 0xFF)] += 1;
    }
    this.redTable = equalize(hist[0], pixels.length);
    this.greenTable = equalize(hist[1], pixels.length);
    this.blueTable = equalize(hist[2], pixels.length);
    this.tablesValid = true;
    return super.filterInts(src, dst);
  }
  
  private static int[] equalize(int[] hist, int total)
  {
    int[] t = new int[256];
    int min = 0;
    // The loop stops at the first nonzero bin, so min ends as the count of the lowest level
    // present.
    for (int i = 0; (i < 256) && (min == 0); i++) {
      min = hist[i];
    }
    int sum = 0;
    for (int i = 0; i < 256; i++)
    {
      sum += hist[i];
      // Example: four pixels at levels 10, 10, 200 and 250 give min 2. Level 10 maps to 0, 200 to
      // round(127.5) = 128, and 250 to 255. When one level fills the image, or the image is empty,
      // total equals min and the table is the identity.
      t[i] = total == min ? i : ValueConverter.clamp(0, Math.round(255.0F * (sum - min) / (total - min)), 255);
    }
    return t;
  }
  
  @Override
  public String toString()
  {
    return "Colors/Equalize";
  }
}
