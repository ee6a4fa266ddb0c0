package unnamed;

/**
 * Samples an ARGB pixel array as a texture, returning values from 0 to 1.
 */
public class ImageTexture implements TextureSource {
    protected int[] pixels; // in INT_ARGB format
    protected int width, height;

    // 0 returns zero outside the image, 2 wraps around, any other value clamps to the nearest edge
    protected int edgeMode = 0;

    protected boolean useAlpha = false;


    public ImageTexture(int[] pixels, int width, int height, int edgeMode, boolean useAlpha) {
        setData(pixels, width, height, edgeMode, useAlpha);
    }


    /**
     * The pixels array is kept as given, not copied. It must hold at least width*height entries in
     * row-major order.
     */
    public void setData(int[] pixels, int width, int height, int edgeMode, boolean useAlpha) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.edgeMode = edgeMode;
        this.useAlpha = useAlpha;
    }


    public float evaluate(float x, float y) {
        // Casting truncates toward zero, so coordinates between -1 and 0 read column or row 0
        // instead of counting as outside.
        int ix = (int)x;
        int iy = (int)y;
        if (edgeMode == 2) {
            ix = ImageMath.mod(ix, width);
            iy = ImageMath.mod(iy, height);
        } else {
            if ((ix < 0) || (iy < 0) || (ix >= width) || (iy >= height)) {
                if (edgeMode == 0) {
                    return 0;
                } else {
                    if (ix < 0) {
                        ix = 0;
                    } else if (ix >= width) {
                        ix = width - 1;
                    }
                    if (iy < 0) {
                        iy = 0;
                    } else if (iy >= height) {
                        iy = height - 1;
                    }
                }
            }
        }

        // Shifting by 24 and masking takes the top byte of the ARGB value, which is alpha.
        return useAlpha ? ((pixels[iy * width + ix] >> 24) & 0xff) / (float)255
                        : ColorMath.brightness(pixels[iy * width + ix]) / (float)255;
    }


    /**
     * @return The width of the image.
     */
    public int getWidth() {
        return width;
    }


    /**
     * @return The height of the image.
     */
    public int getHeight() {
        return height;
    }


    /**
     * Gets the pixels of the image.
     *
     * @return The pixels of the image.
     */
    public int[] getPixels() {
        // Returns the stored array itself, so writes to it change this texture.
        return pixels;
    }
}
