/*
 * Scales an image to targetWidth × targetHeight when no destination is given, or otherwise to the
 * destination's own size. filter works in ColorSpaces.filterSpace and filterInts in
 * ColorSpaces.coreSpace. An image outside that space is converted before resizeInto, and results
 * are converted back to the space the caller supplied. resizeInto draws with the rendering hint
 * picked by interpolation, except that type 3 goes to resizeAdaptive.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

public class ResizeFilter
  extends ImageFilter
{
  private int interpolation;
  private int targetWidth;
  private int targetHeight;
  /**
   * Indexed by interpolation: 0 nearest neighbour, 1 bilinear, 2 bicubic. Entry 3 is read only by
   * resizeStepwise, because type 3 never reaches drawScaled.
   */
  private static final Object[] interpolationHints = { RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR, RenderingHints.VALUE_INTERPOLATION_BILINEAR, RenderingHints.VALUE_INTERPOLATION_BICUBIC, RenderingHints.VALUE_INTERPOLATION_BILINEAR };
  
  public ResizeFilter()
  {
    this(32, 32, 1);
  }
  
  public ResizeFilter(int width, int height, int type)
  {
    this.targetWidth = width;
    this.targetHeight = height;
    this.interpolation = type;
  }
  
  @Override
  public boolean isBatchable()
  {
    return true;
  }
  
  @Override
  public BufferedImage filter(BufferedImage src, BufferedImage dst)
  {
    if (ColorSpaces.isInFilterSpace(src))
    {
      // A missing or matching destination is used directly; otherwise dst is converted, resized
      // into and converted back to its own space.
      if ((dst == null) || (ColorSpaces.isInFilterSpace(dst))) {
        return resizeInto(src, dst);
      }
      ColorSpace dstSpace = dst.getColorModel().getColorSpace();
      
      BufferedImage tmp = ColorSpaces.convert(dst, ColorSpaces.filterSpace);
      tmp = resizeInto(src, tmp);
      
      return ColorSpaces.convert(tmp, dstSpace);
    }
    ColorSpace srcSpace = src.getColorModel().getColorSpace();
    
    // work on a copy of the source converted to the filter color space, then restore it
    BufferedImage src2 = ColorSpaces.convert(src, ColorSpaces.filterSpace);
    // With no destination the result is converted back to the source's space; with a destination
    // already in the filter space the result stays in that space.
    if (dst == null)
    {
      BufferedImage result = resizeInto(src2, dst);
      result = ColorSpaces.convert(result, srcSpace);
      ColorSpaces.convert(src2, srcSpace);
      return result;
    }
    if (ColorSpaces.isInFilterSpace(dst))
    {
      BufferedImage result = resizeInto(src2, dst);
      ColorSpaces.convert(src2, srcSpace);
      return result;
    }
    ColorSpace dstSpace = dst.getColorModel().getColorSpace();
    
    BufferedImage tmp = ColorSpaces.convert(dst, ColorSpaces.filterSpace);
    tmp = resizeInto(src2, tmp);
    tmp = ColorSpaces.convert(tmp, dstSpace);
    
    ColorSpaces.convert(src2, srcSpace);
    
    return tmp;
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    // Same branching as filter, using coreSpace and isInCoreSpace.
    if (ColorSpaces.isInCoreSpace(src))
    {
      if ((dst == null) || (ColorSpaces.isInCoreSpace(dst))) {
        return resizeInto(src, dst);
      }
      ColorSpace dstSpace = dst.getColorModel().getColorSpace();
      
      BufferedImage tmp = ColorSpaces.convert(dst, ColorSpaces.coreSpace);
      tmp = resizeInto(src, tmp);
      
      return ColorSpaces.convert(tmp, dstSpace);
    }
    ColorSpace srcSpace = src.getColorModel().getColorSpace();
    
    // work on a copy of the source converted to the core color space, then restore it
    BufferedImage src2 = ColorSpaces.convert(src, ColorSpaces.coreSpace);
    if (dst == null)
    {
      BufferedImage result = resizeInto(src2, dst);
      result = ColorSpaces.convert(result, srcSpace);
      ColorSpaces.convert(src2, srcSpace);
      return result;
    }
    if (ColorSpaces.isInCoreSpace(dst))
    {
      BufferedImage result = resizeInto(src2, dst);
      ColorSpaces.convert(src2, srcSpace);
      return result;
    }
    ColorSpace dstSpace = dst.getColorModel().getColorSpace();
    
    BufferedImage tmp = ColorSpaces.convert(dst, ColorSpaces.coreSpace);
    tmp = resizeInto(src2, tmp);
    tmp = ColorSpaces.convert(tmp, dstSpace);
    
    ColorSpaces.convert(src2, srcSpace);
    
    return tmp;
  }
  
  private BufferedImage resizeInto(BufferedImage src, BufferedImage dst)
  {
    // A null dst becomes a target-size image made by createDestImage; a given dst keeps its own
    // size and the target fields are ignored.
    if (dst == null) {
      dst = createDestImage(src, this.targetWidth, this.targetHeight);
    }
    return this.interpolation == 3 ? resizeAdaptive(src, dst) : drawScaled(src, dst);
  }
  
  private BufferedImage drawScaled(BufferedImage src, BufferedImage dst)
  {
    Graphics2D g = dst.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHints[this.interpolation]);
    // AlphaComposite.Src replaces destination pixels, alpha included, instead of blending over
    // what dst already holds.
    g.setComposite(AlphaComposite.Src);
    g.drawImage(src, 0, 0, dst.getWidth(), dst.getHeight(), null);
    g.dispose();
    
    return dst;
  }
  
  private BufferedImage resizeAdaptive(BufferedImage src, BufferedImage dst)
  {
    // Halving is used only when both sides shrink; enlarging or a mixed change uses
    // getScaledInstance.
    if ((dst.getWidth() < src.getWidth()) && (dst.getHeight() < src.getHeight())) {
      return resizeStepwise(src, dst);
    }
    return drawScaledInstance(src, dst);
  }
  
  private BufferedImage drawScaledInstance(BufferedImage src, BufferedImage dst)
  {
    Graphics2D g = dst.createGraphics();
    g.setComposite(AlphaComposite.Src);
    // Hint 16 is Image.SCALE_AREA_AVERAGING; the scaled copy is then drawn unscaled at the origin.
    Image img = src.getScaledInstance(dst.getWidth(), dst.getHeight(), 16);
    g.drawImage(img, 0, 0, null);
    g.dispose();
    
    return dst;
  }
  
  // halves the size step by step until the target size is reached
  private BufferedImage resizeStepwise(BufferedImage src, BufferedImage dst)
  {
    BufferedImage tmp = src;
    int lastWidth = tmp.getWidth();
    int lastHeight = tmp.getHeight();
    BufferedImage tmp2 = null;
    Graphics2D g = null;
    int width = src.getWidth();
    int height = src.getHeight();
    // Each pass halves a side still larger than the target, never going below it. For 1000×800
    // down to 100×300 the passes are 500×400, 250×300, 125×300 and 100×300.
    do
    {
      if (width > dst.getWidth())
      {
        width /= 2;
        if (width < dst.getWidth()) {
          width = dst.getWidth();
        }
      }
      if (height > dst.getHeight())
      {
        height /= 2;
        if (height < dst.getHeight()) {
          height = dst.getHeight();
        }
      }
      // One buffer is made at the first-pass size, and every later pass draws into its top-left
      // corner from the previous region, with bilinear from entry 3.
      if (tmp2 == null)
      {
        ColorModel cm = dst.getColorModel();
        tmp2 = new BufferedImage(cm, cm.createCompatibleWritableRaster(width, height), cm.isAlphaPremultiplied(), null);
        
        g = tmp2.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHints[3]);
        g.setComposite(AlphaComposite.Src);
      }
      g.drawImage(tmp, 0, 0, width, height, 0, 0, lastWidth, lastHeight, null);
      tmp = tmp2;
      lastWidth = width;
      lastHeight = height;
    } while ((width != dst.getWidth()) || (height != dst.getHeight()));
    if (g != null) {
      g.dispose();
    }
    // The buffer matches dst only after a single pass, and then the buffer itself is returned
    // instead of dst. Otherwise, drawing it unscaled onto dst copies just the top-left part that
    // holds the final pass.
    if ((dst.getWidth() == tmp.getWidth()) && (dst.getHeight() == tmp.getHeight()))
    {
      dst = tmp;
    }
    else
    {
      g = dst.createGraphics();
      g.setComposite(AlphaComposite.Src);
      g.drawImage(tmp, 0, 0, null);
      g.dispose();
    }
    return dst;
  }
  
  @Override
  public String toString()
  {
    return "Distort/Resize";
  }
}
