/*
 * Mirrors an image, flips it or turns it a quarter turn, as chosen by the package-visible mode
 * field that the band worker threads also read. filterBytes moves one byte per pixel through
 * readBytes and writeBytes; filterInts moves int pixels through readPixels and writePixels with
 * each image's alpha mode. Modes 1 to 3 and 6 keep the size and read rows before writing them, so
 * the destination may be the source. Modes 4 and 5 need a destination with width and height
 * swapped. Mode 4, and mode 5 on the byte path, split the work across threads in transposeThreaded
 * or transposeThreadedArgb.
 */
package unnamed;

import java.awt.image.BufferedImage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageFlipper
  extends ImageFilter
{
    private static final Logger logger = LoggerFactory.getLogger(ImageFlipper.class);
    /**
     * Mode meanings: 1 mirrors each row left to right, and 2 swaps rows top to bottom. 3 and 6 do
     * both, a half turn. 4 turns a quarter clockwise, 5 a quarter counterclockwise, and the
     * no-argument constructor picks 3.
     */
    int mode;
    
    public ImageFlipper()
    {
        this(3);
    }

    public ImageFlipper(int mode)
    {
        this.mode = mode;
    }

    @Override
    public boolean isInPlace()
    {
        return true;
    }

    @Override
    public boolean isBatchable()
    {
        return true;
    }

    @Override
    public BufferedImage filterBytes(BufferedImage src, BufferedImage dst)
    {
        // Each case builds a destination only when none was passed; an unknown mode does no work
        // and returns dst as given, which may be null.
        switch (this.mode)
        {
            case 1:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return mirrorRows(src, dst);
            case 2:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return swapRows(src, dst);
            case 3:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return flipVertical(src, dst);
            case 4:
            case 5:
                if (dst == null)
                {
                    // Width and height are passed swapped because a quarter turn of a w×h image is
                    // h×w.
                    dst = createDestImage(src, src.getHeight(), src.getWidth());
                }
                return transposeThreaded(src, dst);
            case 6:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return flipVertical(src, dst);
        }
        return dst;
    }

    @Override
    public BufferedImage filterPixels(BufferedImage src, BufferedImage dst)
    {
        // filterPixels shares the int path with filterInts.
        return filterInts(src, dst);
    }

    /**
     * Int-pixel path through readPixels and writePixels. Here mode 5 runs on the calling thread,
     * transposing all columns through transposeBandArgbReverse.
     */
    @Override
    public BufferedImage filterInts(BufferedImage src, BufferedImage dst)
    {
        switch (this.mode)
        {
            case 1:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return mirrorRowsArgb(src, dst);
            case 2:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return swapRowsArgb(src, dst);
            case 3:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return flipVerticalArgb(src, dst);
            case 4:
                if (dst == null)
                {
                    dst = createDestImage(src, src.getHeight(), src.getWidth());
                }
                return transposeThreadedArgb(src, dst);
            case 5:
                if (dst == null)
                {
                    dst = createDestImage(src, src.getHeight(), src.getWidth());
                }
                return transposeBandArgbReverse(0, src.getWidth(), src, dst);
            case 6:
                if (dst == null)
                {
                    dst = createCompatibleDestImage(src);
                }
                return flipVerticalArgb(src, dst);
        }
        return dst;
    }

    public BufferedImage flipVertical(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();

        byte[] row = new byte[width];
        byte[] row2 = new byte[width];
        byte[] temp = new byte[width];
        byte[] temp2 = new byte[width];
        // Only the top half of the rows is walked, and row y and row height-y-1 are both read
        // before either is written, which keeps the result right when dst is src. For height 5, y
        // runs 0 to 2 and the middle row 2 is read twice and written back reversed.
        for (int y = 0; y < (height + 1) / 2; y++)
        {
            readBytes(src, 0, y, width, 1, row);
            readBytes(src, 0, height - y - 1, width, 1, row2);
            for (int x = 0; x < width; x++)
            {
                temp[(width - x - 1)] = row[x];
                temp2[(width - x - 1)] = row2[x];
            }
            writeBytes(dst, 0, y, width, 1, temp2);
            writeBytes(dst, 0, height - y - 1, width, 1, temp);
        }
        return dst;
    }

    public BufferedImage mirrorRows(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();

        byte[] row = new byte[width];
        byte[] temp = new byte[width];
        for (int y = 0; y < height; y++)
        {
            readBytes(src, 0, y, width, 1, row);
            // Each row is reversed into a separate buffer, so the whole row is read before it is
            // written back and dst may be src.
            for (int x = 0; x < width; x++) {
                temp[(width - x - 1)] = row[x];
            }
            writeBytes(dst, 0, y, width, 1, temp);
        }
        return dst;
    }

    public BufferedImage swapRows(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();

        byte[] row = new byte[width];
        byte[] row2 = new byte[width];
        // Same half-height walk as flipVertical without the reversal; for an odd height the middle
        // row is copied onto itself.
        for (int y = 0; y < (height + 1) / 2; y++)
        {
            readBytes(src, 0, y, width, 1, row);
            readBytes(src, 0, height - y - 1, width, 1, row2);
            writeBytes(dst, 0, y, width, 1, row2);
            writeBytes(dst, 0, height - y - 1, width, 1, row);
        }
        return dst;
    }

    public BufferedImage transposeBand(int start, int end, BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();

        byte[] row = new byte[width];
        // Row y of the source becomes column height-y-1 of the destination, written one pixel wide
        // and width pixels tall, so source pixel (x, y) lands at (height-y-1, x); for a 4×3
        // source, row 0 fills column 2 top to bottom. Bands with disjoint source rows write
        // disjoint destination columns.
        for (int y = start; y < end; y++)
        {
            readBytes(src, 0, y, width, 1, row);
            writeBytes(dst, height - y - 1, 0, 1, width, row);
        }
        return dst;
    }

    public BufferedImage transposeBandReverse(int start, int end, BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();

        byte[] column = new byte[height];
        // Column x of the source becomes row width-x-1 of the destination, so source pixel (x, y)
        // lands at (y, width-x-1) and the left column ends up as the bottom row.
        for (int x = 0; x < width; x++)
        {
            readBytes(src, x, 0, 1, height, column);
            writeBytes(dst, 0, width - x - 1, height, 1, column);
        }
        return dst;
    }

    private BufferedImage transposeThreaded(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();

        int threadCount = ThreadUtils.threadCount(width, height, 2000);
        // Mode 4 bands are source rows and mode 5 bands are source columns.
        int max = this.mode == 4 ? height : width;

        // split the lines into one band per thread
        int k = 0;
        Thread[] threads = new Thread[threadCount];
        for (int i = 0; i < threads.length; i++)
        {
            // Band i ends at max*(i+1)/n truncated plus one, capped at max, and the next band
            // starts there. For max 10 and 3 threads the bands are [0,4), [4,7) and [7,10). The
            // last fraction is exactly 1, so the final band always ends at max. When there are
            // more threads than lines, some bands come out empty.
            int l = (int)(max * ((float)(i + 1) / threads.length)) + 1;
            l = Math.min(max, l);
            threads[i] = new ByteBandWorker(this, k, l, src, dst);
            threads[i].start();
            k = l;
        }
        ThreadUtils.joinAll(threads);
        return dst;
    }

    public BufferedImage flipVerticalArgb(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int srcAlpha = getAlphaMode(src);
        int dstAlpha = getAlphaMode(dst);
        int[] row = new int[width];
        int[] row2 = new int[width];
        int[] temp = new int[width];
        int[] temp2 = new int[width];
        // Int counterpart of flipVertical with the same read-both-then-write order.
        for (int y = 0; y < (height + 1) / 2; y++)
        {
            readPixels(src, srcAlpha, 0, y, width, 1, row);
            readPixels(src, srcAlpha, 0, height - y - 1, width, 1, row2);
            for (int x = 0; x < width; x++)
            {
                temp[(width - x - 1)] = row[x];
                temp2[(width - x - 1)] = row2[x];
            }
            writePixels(dst, dstAlpha, 0, y, width, 1, temp2);
            writePixels(dst, dstAlpha, 0, height - y - 1, width, 1, temp);
        }
        return dst;
    }

    public BufferedImage swapRowsArgb(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int srcAlpha = getAlphaMode(src);
        int dstAlpha = getAlphaMode(src);
        int[] row = new int[width];
        int[] row2 = new int[width];
        for (int y = 0; y < (height + 1) / 2; y++)
        {
            readPixels(src, srcAlpha, 0, y, width, 1, row);
            readPixels(src, srcAlpha, 0, height - y - 1, width, 1, row2);
            writePixels(dst, dstAlpha, 0, y, width, 1, row2);
            writePixels(dst, dstAlpha, 0, height - y - 1, width, 1, row);
        }
        return dst;
    }

    public BufferedImage mirrorRowsArgb(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int srcAlpha = getAlphaMode(src);
        int dstAlpha = getAlphaMode(src);
        int[] row = new int[width];
        int[] temp = new int[width];
        for (int y = 0; y < height; y++)
        {
            readPixels(src, srcAlpha, 0, y, width, 1, row);
            for (int x = 0; x < width; x++) {
                temp[(width - x - 1)] = row[x];
            }
            writePixels(dst, dstAlpha, 0, y, width, 1, temp);
        }
        return dst;
    }

    public BufferedImage transposeBandArgb(int start, int end, BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int srcAlpha = getAlphaMode(src);
        int dstAlpha = getAlphaMode(src);
        int[] row = new int[width];
        // Same placement as transposeBand, one int pixel per position.
        for (int y = start; y < end; y++)
        {
            readPixels(src, srcAlpha, 0, y, width, 1, row);
            writePixels(dst, dstAlpha, height - y - 1, 0, 1, width, row);
        }
        return dst;
    }

    public BufferedImage transposeBandArgbReverse(int start, int end, BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int srcAlpha = getAlphaMode(src);
        int dstAlpha = getAlphaMode(src);
        int[] column = new int[height];
        // Same placement as transposeBandReverse, one int pixel per position.
        for (int x = 0; x < width; x++)
        {
            readPixels(src, srcAlpha, x, 0, 1, height, column);
            writePixels(dst, dstAlpha, 0, width - x - 1, height, 1, column);
        }
        return dst;
    }

    private BufferedImage transposeThreadedArgb(BufferedImage src, BufferedImage dst)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int threadCount = ThreadUtils.threadCount(width, height, 1000);
        int max = this.mode == 4 ? height : width;

        // split the lines into one band per thread
        int k = 0;
        Thread[] threads = new Thread[threadCount];
        for (int i = 0; i < threads.length; i++)
        {
            // Band bounds follow the same formula and worked example as in transposeThreaded.
            int l = (int)(max * ((float)(i + 1) / threads.length)) + 1;
            l = Math.min(max, l);
            threads[i] = new ArgbBandWorker(this, k, l, src, dst);
            threads[i].start();
            k = l;
        }
        ThreadUtils.joinAll(threads);
        return dst;
    }

    @Override
    public String toString()
    {
        return "Distort/FlipVerical";
    }
}
