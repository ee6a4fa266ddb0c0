/*
 * For each pixel f = 1 - amount + amount * g / 255, where g is the low byte of the CellularTexture
 * colour at that point, and the three colour channels are multiplied by f.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Darkens the image by the gray values of a CellularTexture; amount 0 leaves it unchanged, 1
 * applies the full texture.
 */
public class TextureFilter
  extends ImageFilter
{
  private float scale = 32.0F;
  private float amount = 0.5F;
  
  public void setScale(float scale)
  {
    this.scale = scale;
  }
  
  public void setAmount(float amount)
  {
    this.amount = amount;
  }
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    // Byte images take the same int path.
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = new int[w * h];
    readPixels(src, getAlphaMode(src), 0, 0, w, h, pixels);
    CellularTexture texture = new CellularTexture();
    // Scales below 1 are raised to 1.
    texture.setScale(Math.max(1.0F, this.scale));
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++)
      {
        int i = y * w + x;
        // With amount 0.5, g 0 gives f 0.5 and g 255 gives f 1.0; amount 0 gives f 1 everywhere.
        float f = 1.0F - this.amount + this.amount * (texture.getPixelColor(x, y, pixels, w, h) & 0xFF) / 255.0F;
        int p = pixels[i];
        // Alpha is kept; red 200 with f 0.75 becomes 150.
        pixels[i] = (p & 0xFF000000 | Math.round((p >> 16 & 0xFF) * f) << 16 | Math.round((p >> 8 & 0xFF) * f) << 8 | Math.round((p & 0xFF) * f));
      }
    }
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    writePixels(dst, getAlphaMode(dst), 0, 0, w, h, pixels);
    return dst;
  }
  
  @Override
  public String toString()
  {
    return "Texture/Cellular...";
  }
}
