/*
 * Rotates by angle. adjustBounds turns a rectangle into the output rectangle and sets scale;
 * transformPoint then rotates each point by angle and multiplies by that scale. scale starts at 0,
 * so adjustBounds must run before transformPoint. With keepAspect the output keeps the rectangle's
 * size; without it the output shrinks by the computeScale factor.
 */
package unnamed;

import java.awt.Rectangle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StraightenFilter
  extends GeometryFilter
{
  private static final Logger logger = LoggerFactory.getLogger(StraightenFilter.class);
  private float angle;
  private float cosAngle;
  private float sinAngle;
  private float scale;
  private boolean keepAspect = true;
  
  public StraightenFilter()
  {
    this(3.1415927F);
  }
  
  public StraightenFilter(float angle)
  {
    this(angle, true);
  }
  
  public StraightenFilter(float angle, boolean keepAspect)
  {
    setAngle(angle);
    this.keepAspect = keepAspect;
  }
  
  public void setAngle(float angle)
  {
    this.angle = angle;
    this.cosAngle = ((float)Math.cos(this.angle));
    this.sinAngle = ((float)Math.sin(this.angle));
  }
  
  @Override
  protected void adjustBounds(Rectangle r)
  {
    float srcX;
    float srcY;
    float srcWidth;
    float srcHeight;
    // With keepAspect the rectangle is divided by s so that dstWidth and dstHeight come back to
    // the original size; without it scale is 1 and the output shrinks by s.
    float s = computeScale(r.width, r.height);
    if (this.keepAspect)
    {
      this.scale = s;
      srcX = r.x / s;
      srcY = r.y / s;
      srcWidth = r.width / s;
      srcHeight = r.height / s;
    }
    else
    {
      this.scale = 1.0F;
      srcX = r.x;
      srcY = r.y;
      srcWidth = r.width;
      srcHeight = r.height;
    }
    
    // bounding box of the rotated corners
    float[] p = new float[2];
    float x0 = Float.MAX_VALUE;float y0 = Float.MAX_VALUE;
    float x1 = -Float.MAX_VALUE;float y1 = -Float.MAX_VALUE;
    rotatePoint(srcX, srcY, p);
    x0 = Math.min(x0, p[0]);y0 = Math.min(y0, p[1]);
    x1 = Math.max(x1, p[0]);y1 = Math.max(y1, p[1]);
    rotatePoint(srcX + srcWidth, srcY, p);
    x0 = Math.min(x0, p[0]);y0 = Math.min(y0, p[1]);
    x1 = Math.max(x1, p[0]);y1 = Math.max(y1, p[1]);
    rotatePoint(srcX, srcY + srcHeight, p);
    x0 = Math.min(x0, p[0]);y0 = Math.min(y0, p[1]);
    x1 = Math.max(x1, p[0]);y1 = Math.max(y1, p[1]);
    rotatePoint(srcX + srcWidth, srcY + srcHeight, p);
    x0 = Math.min(x0, p[0]);y0 = Math.min(y0, p[1]);
    x1 = Math.max(x1, p[0]);y1 = Math.max(y1, p[1]);
    
    float dstWidth = srcWidth * s;
    float dstHeight = srcHeight * s;
    // The output rectangle is centred inside the bounding box of the four corners turned by
    // rotatePoint.
    r.x = Math.round(x0 + (x1 - x0 - dstWidth) / 2.0F);
    r.y = Math.round(y0 + (y1 - y0 - dstHeight) / 2.0F);
    r.width = Math.round(dstWidth);
    r.height = Math.round(dstHeight);
  }
  
  private float computeScale(int width, int height)
  {
    // Math.abs makes positive and negative angles give the same factor. The result is the smaller
    // of h/(w·sin + h·cos) and w/(w·cos + h·sin): 1 at angle 0, and for 100×100 at 45 degrees
    // 10000/141.4 = 70.7, divided by 100 gives about 0.707.
    double a = Math.abs(this.angle);
    float cosA = (float)Math.cos(a);
    float sinA = (float)Math.sin(a);
    float scale1 = height * height / (width * sinA + height * cosA);
    float scale2 = height * width / (width * cosA + height * sinA);
    float scale = Math.min(scale1, scale2);
    return scale / height;
  }
  
  private void rotatePoint(float x, float y, float[] out)
  {
    // Turns by minus angle, the opposite direction to transformPoint.
    out[0] = (x * this.cosAngle + y * this.sinAngle);
    out[1] = (y * this.cosAngle - x * this.sinAngle);
  }
  
  @Override
  protected void transformPoint(int x, int y, float[] out)
  {
    out[0] = ((x * this.cosAngle - y * this.sinAngle) * this.scale);
    out[1] = ((y * this.cosAngle + x * this.sinAngle) * this.scale);
  }
  
  @Override
  public String toString()
  {
    return "Straighten " + (int)(this.angle * 180.0F / 3.141592653589793D);
  }
}
