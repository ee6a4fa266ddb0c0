package unnamed;

import java.awt.image.BufferedImage;

/**
 * Reads the brightness of the image, through ImageTexture, as a relief and shades it with a light
 * from the upper left; the result is gray, alpha is kept.
 */
public class EmbossFilter
  extends ImageFilter
{
  private float bumpHeight = 3.0F;
  
  public void setBumpHeight(float bumpHeight)
  {
    this.bumpHeight = bumpHeight;
  }
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, pixels);
    ImageTexture relief = new ImageTexture(pixels, w, h, 1, false);
    // Light from azimuth 135 degrees and elevation 30 degrees; a flat area gets sin(30) = 0.5.
    float lx = -0.6124F;
    float ly = -0.6124F;
    float lz = 0.5F;
    int[] out = new int[w * h];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++)
      {
        float nx = (relief.evaluate(x - 1, y) - relief.evaluate(x + 1, y)) * this.bumpHeight;
        float ny = (relief.evaluate(x, y - 1) - relief.evaluate(x, y + 1)) * this.bumpHeight;
        float shade = (nx * lx + ny * ly + lz) / (float)Math.sqrt(nx * nx + ny * ny + 1.0F);
        int g = ValueConverter.clamp(0, Math.round(255.0F * shade), 255);
        out[(y * w + x)] = pixels[(y * w + x)] & 0xFF000000 | g << 16 | g << 8 | g;
      }
    }
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    writePixels(dst, getAlphaMode(dst), 0, 0, w, h, out);
    return dst;
  }
  
  @Override
  public String toString()
  {
    return "Effects/Emboss...";
  }
}
