package unnamed;

/**
 * One despeckle pass: along each of the four directions through a pixel (horizontal, vertical
 * and the two diagonals), a channel value above both neighbours is lowered to the higher of them,
 * and one below both is raised to the lower.
 */
public class Despeckler
{
  private static final int[][] DIRECTIONS = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };
  
  public int[] apply(int[] in, int w, int h)
  {
    int[] out = new int[in.length];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++)
      {
        int p = in[(y * w + x)];
        int q = p & 0xFF000000;
        for (int s = 0; s < 24; s += 8)
        {
          int c = p >> s & 0xFF;
          for (int[] d : DIRECTIONS)
          {
            int a = in[(ValueConverter.clamp(0, y - d[1], h - 1) * w + ValueConverter.clamp(0, x - d[0], w - 1))] >> s & 0xFF;
            int b = in[(ValueConverter.clamp(0, y + d[1], h - 1) * w + ValueConverter.clamp(0, x + d[0], w - 1))] >> s & 0xFF;
            if ((c > a) && (c > b)) {
              c = Math.max(a, b);
            } else if ((c < a) && (c < b)) {
              c = Math.min(a, b);
            }
          }
          q |= c << s;
        }
        out[(y * w + x)] = q;
      }
    }
    return out;
  }
}
