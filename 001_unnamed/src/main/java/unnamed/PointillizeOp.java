package unnamed;

import java.awt.image.BufferedImage;

/**
 * Paints the image as cells of CellularTexture, each in the image color at its feature point.
 * Dot size and fuzziness set where and how softly the cell color turns into the edge color; with
 * faded edges the cells fade out to transparent instead.
 */
public class PointillizeOp
  extends ImageFilter
{
  private float size = 16.0F;
  private float angle;
  private float randomness;
  private float dotSize = 0.5F;
  private float fuzziness = 0.1F;
  private boolean fadeEdges;
  private int gridType;
  private int edgeColor = 0xFF000000;
  
  public void setSize(float size)
  {
    this.size = size;
  }
  
  public void setAngle(float angle)
  {
    this.angle = angle;
  }
  
  public void setRandomness(float randomness)
  {
    this.randomness = randomness;
  }
  
  public void setDotSize(float dotSize)
  {
    this.dotSize = dotSize;
  }
  
  public void setFuzziness(float fuzziness)
  {
    this.fuzziness = fuzziness;
  }
  
  public void setFadeEdges(boolean fadeEdges)
  {
    this.fadeEdges = fadeEdges;
  }
  
  /**
   * 0 random, 1 square, 2 hexagonal, 3 octagonal, 4 triangular.
   */
  public void setGridType(int gridType)
  {
    this.gridType = gridType;
  }
  
  public void setEdgeColor(int edgeColor)
  {
    this.edgeColor = edgeColor;
  }
  
  @Override
  public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
  {
    return filterInts(src, dst);
  }
  
  @Override
  public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
  {
    CellularTexture texture = new CellularTexture();
    texture.setScale(Math.max(1.0F, this.size));
    texture.setAngle(this.angle);
    texture.setJitter(this.randomness);
    texture.setDistribution(this.gridType);
    texture.useImageColors = true;
    if (this.fadeEdges)
    {
      texture.weights[1] = 0.0F;
      texture.weights[0] = 1.0F;
      texture.edgeColor = 0;
    }
    else
    {
      texture.weights[1] = 1.0F - this.dotSize;
      texture.weights[0] = 1.0F - this.dotSize + this.fuzziness;
      texture.edgeColor = this.edgeColor;
    }
    return texture.filter(src, dst);
  }
  
  @Override
  public String toString()
  {
    return "Effects/Pointillize...";
  }
}
