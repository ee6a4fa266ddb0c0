/*
 * Thread that carries one band [start, end) and both images into an ImageFlipper byte-pixel
 * quarter turn. run reads the owner's mode at that moment: 4 calls transposeBand, 5
 * transposeBandReverse, and any other mode writes nothing.
 */
package unnamed;

import java.awt.image.BufferedImage;

class ByteBandWorker
  extends Thread
{
  private int start;
  private int end;
  private BufferedImage source;
  private BufferedImage target;
  final ImageFlipper owner;
  
  public ByteBandWorker(ImageFlipper owner, int start, int end, BufferedImage source, BufferedImage target)
  {
    this.owner = owner;
    this.start = start;
    this.end = end;
    this.source = source;
    this.target = target;
  }
  
  @Override
  public void run()
  {
    if (this.owner.mode == 4) {
      this.owner.transposeBand(this.start, this.end, this.source, this.target);
    } else if (this.owner.mode == 5) {
      this.owner.transposeBandReverse(this.start, this.end, this.source, this.target);
    }
  }
}
