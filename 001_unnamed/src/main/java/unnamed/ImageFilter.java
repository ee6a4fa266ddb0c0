/*
 * filter picks the byte or the int route from the source raster. The int route works on rows of
 * packed ARGB through readPixels and writePixels, which turn gray byte images into colors and back
 * and give opaque pixels alpha 255. Subclasses may override filterBytes or filterInts with their
 * own pixel work, and createDestImage supplies the output when dst is null.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;

/**
 * Base of the image editor's filters. Single-band byte images go through filterBytes, all others
 * through filterInts; both copy the source unchanged unless a subclass overrides them.
 */
public class ImageFilter
{
  /**
   * Each of the four capability queries answers false in this base class.
   */
  public boolean isTileable()
  {
    return false;
  }
  
  public boolean isRepeatable()
  {
    return false;
  }
  
  public boolean isInPlace()
  {
    return false;
  }
  
  public boolean isBatchable()
  {
    return false;
  }
  
  public BufferedImage filter(BufferedImage src, BufferedImage dst)
  {
    Raster r = src.getRaster();
    // One byte band covers both gray and palette images; filterBytes moves raw data elements, so
    // palette indices pass through unchanged.
    if ((r.getNumBands() == 1) && (r.getTransferType() == DataBuffer.TYPE_BYTE)) {
      return filterBytes(src, dst);
    }
    return filterInts(src, dst);
  }
  
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    if (dst == null) {
      // The copy loops run over the source size, so a given dst must be at least that large.
      dst = createCompatibleDestImage(src);
    }
    int w = src.getWidth();
    byte[] row = new byte[w];
    for (int y = 0; y < src.getHeight(); y++)
    {
      readBytes(src, 0, y, w, 1, row);
      writeBytes(dst, 0, y, w, 1, row);
    }
    return dst;
  }
  
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    if (dst == null) {
      dst = createCompatibleDestImage(src);
    }
    int w = src.getWidth();
    // The alpha mode of src is used for both the reads and the writes.
    int mode = getAlphaMode(src);
    int[] row = new int[w];
    for (int y = 0; y < src.getHeight(); y++)
    {
      readPixels(src, mode, 0, y, w, 1, row);
      writePixels(dst, mode, 0, y, w, 1, row);
    }
    return dst;
  }
  
  public BufferedImage filterPixels(BufferedImage src, BufferedImage dst)
  {
    return filterInts(src, dst);
  }
  
  /**
   * A w by h image with the color model of src.
   */
  protected BufferedImage createDestImage(BufferedImage src, int w, int h)
  {
    ColorModel cm = src.getColorModel();
    // The copy keeps the color model and its premultiplied flag; no image properties are set.
    return new BufferedImage(cm, cm.createCompatibleWritableRaster(w, h), cm.isAlphaPremultiplied(), null);
  }
  
  public BufferedImage createCompatibleDestImage(BufferedImage src)
  {
    return createDestImage(src, src.getWidth(), src.getHeight());
  }
  
  /**
   * 0 = opaque, 1 = alpha, 2 = premultiplied alpha.
   */
  protected int getAlphaMode(BufferedImage img)
  {
    ColorModel cm = img.getColorModel();
    // For example, an opaque RGB image gives 0, an ARGB image 1 and a premultiplied ARGB image 2.
    return !cm.hasAlpha() ? 0 : cm.isAlphaPremultiplied() ? 2 : 1;
  }
  
  protected void readBytes(BufferedImage img, int x, int y, int w, int h, byte[] buf)
  {
    img.getRaster().getDataElements(x, y, w, h, buf);
  }
  
  protected void writeBytes(BufferedImage img, int x, int y, int w, int h, byte[] buf)
  {
    img.getRaster().setDataElements(x, y, w, h, buf);
  }
  
  /**
   * Packed ARGB pixels; opaque images read with alpha 255. A gray byte value v reads as the color
   * (v, v, v) and is written back as the luminance.
   */
  protected void readPixels(BufferedImage img, int mode, int x, int y, int w, int h, int[] buf)
  {
    if (isGrayBytes(img))
    {
      // Samples of band 0 arrive as 0 to 255; multiplying by 0x10101 copies v into all three color
      // bytes, so 0x80 becomes 0x808080 before alpha 0xFF is added.
      img.getRaster().getSamples(x, y, w, h, 0, buf);
      for (int i = w * h - 1; i >= 0; i--) {
        buf[i] = 0xFF000000 | buf[i] * 0x10101;
      }
      return;
    }
    BufferedImagePixels.getPixels(img, x, y, w, h, buf);
    if (mode == 0) {
      for (int i = w * h - 1; i >= 0; i--) {
        buf[i] |= 0xFF000000;
      }
    }
  }
  
  protected void writePixels(BufferedImage img, int mode, int x, int y, int w, int h, int[] buf)
  {
    if (isGrayBytes(img))
    {
      int[] gray = new int[w * h];
      for (int i = 0; i < gray.length; i++) {
        // These are the same weights as GrayFilter's, which add to 256. A pixel read as (v, v, v)
        // writes back as v, so reading and writing unchanged keeps the gray levels.
        gray[i] = ((buf[i] >> 16 & 0xFF) * 77 + (buf[i] >> 8 & 0xFF) * 151 + (buf[i] & 0xFF) * 28) >> 8;
      }
      img.getRaster().setSamples(x, y, w, h, 0, gray);
      return;
    }
    BufferedImagePixels.setPixels(img, x, y, w, h, buf);
  }
  
  private static boolean isGrayBytes(BufferedImage img)
  {
    Raster r = img.getRaster();
    // Palette images are left out because their bytes are indices, not gray levels.
    return (r.getNumBands() == 1) && (r.getTransferType() == DataBuffer.TYPE_BYTE) && !(img.getColorModel() instanceof IndexColorModel);
  }
}
