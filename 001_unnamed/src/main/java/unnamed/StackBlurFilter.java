package unnamed;

import java.awt.image.BufferedImage;

public class StackBlurFilter extends BaseImageOp {
    private final int radius;

    /**
     * Construct a box blur filter with a default size of 3.
     */
    public StackBlurFilter() {
        this(3);
    }

    /**
     * Construct a box blur filter
     * @param radius blur radius in pixels
     */
    public StackBlurFilter(int radius) {
        // Radii below 1 are raised to 1.
        if (radius < 1) {
            radius = 1;
        }
        this.radius = radius;
    }


    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();

        if ( dst == null ) {
            dst = createCompatibleDestImage( src, null );
        }

        int[] inPixels = new int[width*height];
        int[] outPixels = new int[width*height];

        BufferedImagePixels.getPixels( src, 0, 0, width, height, inPixels );

        // The first pass blurs rows and writes them transposed. The second pass, with width and
        // height swapped, blurs the original columns and transposes back, so the result lands in
        // inPixels in normal order.
        stackBlur( inPixels, outPixels, width, height, radius );
        stackBlur( outPixels, inPixels, height, width, radius );

        BufferedImagePixels.setPixels( dst, 0, 0, width, height, inPixels );

        return dst;
    }


    /**
     * Box blur of each row over a window of 2*radius+1 using running channel sums. Row y is
     * written to column y of dst.
     */
    static void stackBlur(int[] src, int[] dst, int width, int height, int radius) {
        int windowSize = radius+radius+1;
        int r1 = radius+1;
        int yi = 0;

        // lookup table dividing a channel sum by the window size
        int dv[] = new int[256 * windowSize];
        for(int i=0; i < dv.length; i++)
            dv[i] = i / windowSize;

        // offsets of the right neighbours, clamped to the last column
        int[] r = new int[r1];
        // When radius >= width the window runs past the row, so offsets beyond the last column
        // repeat width-1.
        if (radius < width) {
            for(int i=0; i < r.length; i++)
                r[i] = i;
        } else {
            for(int i=0; i < width; i++)
                r[i] = i;
            for(int i=width; i < r.length; i++)
                r[i] = width-1;
        }

        for (int y=0; y < height; y++) {
            int index = y;

            // the first pixel also stands in for the clamped left side
            int argb = src[yi];
            // r1 = radius+1 covers the centre pixel plus radius copies of the clamped left
            // neighbour.
            int asum = r1 * ((argb>>24) & 0xff);
            int rsum = r1 * ((argb>>16) & 0xff);
            int gsum = r1 * ((argb>> 8) & 0xff);
            int bsum = r1 * ((argb)     & 0xff);

            for (int i=1; i<=radius; i++) {
                argb = src[yi+r[i]];
                asum += (argb>>24) & 0xff;
                rsum += (argb>>16) & 0xff;
                gsum += (argb>> 8) & 0xff;
                bsum += (argb)     & 0xff;
            }

            // output is written transposed so the second pass blurs the columns
            for (int x=0; x < width; x++) {
                // Transposed write: pixel (x, y) goes to index y + x*height.
                dst[index]=(dv[asum]<<24) | (dv[rsum]<<16) | (dv[gsum]<<8) | dv[bsum];
                index += height;

                // Slide the window: pixel x+radius+1 enters and x-radius leaves, both clamped to
                // the row edges.
                int next = x + r1;
                if (next >= width)
                    next = width-1;
                int prev = x - radius;
                if (prev < 0)
                    prev = 0;
                int nextArgb = src[yi+next];
                int prevArgb = src[yi+prev];

                asum += ((nextArgb>>24) & 0xff) - ((prevArgb>>24) & 0xff);
                rsum += ((nextArgb>>16) & 0xff) - ((prevArgb>>16) & 0xff);
                gsum += ((nextArgb>> 8) & 0xff) - ((prevArgb>> 8) & 0xff);
                bsum += ((nextArgb)     & 0xff) - ((prevArgb)     & 0xff);
            }
            yi+=width;
        }
    }
}
