package unnamed;

import java.awt.image.BufferedImage;

/** 
 * Crops an image using bytes or ints based manipulation
 */
public class TileCropFilter extends ImageFilter {
    
    private int originX;
    private int originY;
    private int tileWidth;
    private int tileHeight;

    
    public TileCropFilter() {
        this(0, 0, 32, 32);
    }
    
    
    /**
     * Creates a crop filter.
     * If width or height are 0, this uses the image that is passed to
     * the filter method to determine the width or height.
     * @param originX The left coordinate (upper left) of the source rectangle.
     * @param originY The top coordinate (upper left) of the source rectangle
     * @param tileWidth The width of the source/destination rectangle.
     * @param tileHeight The height of the source/destination rectangle.
     */
    public TileCropFilter(int originX, int originY, int tileWidth, int tileHeight) {
        
        this.originX    = originX;
        this.originY    = originY;
        this.tileWidth  = tileWidth;
        this.tileHeight = tileHeight;
    }


    /** 
     * Tells the caller that this operation is tileable.
     */
    @Override
    public boolean isTileable() {
        return true;
    }


    /** 
     * Tells the caller that this operation is repeatable.
     */
    @Override
    public boolean isRepeatable() {
        return true;
    }


    /** 
     * bytes based crop
     */
    @Override
    public BufferedImage filterBytes(BufferedImage src, BufferedImage dest) {
        
        // test for correctness of the x,y origin
        int originX = this.originX >= src.getWidth() ? 0 : this.originX;
        // The reset is kept local, so later images are cropped from the configured origin.
        int originY = this.originY >= src.getHeight() ? 0 : this.originY;
        
        // Clips the tile to the image: width 100, origin 90 and tile 32 give 10 columns.
        int newWidth = Math.min(tileWidth, src.getWidth()-originX);
        int newHeight = Math.min(tileHeight, src.getHeight()-originY);
        
        // A tile size of 0 takes the rest of the image, as the constructor promises: width 100
        // with origin 20 gives 80.
        if (newWidth <= 0)  newWidth  = src.getWidth()-originX;
        if (newHeight <= 0) newHeight = src.getHeight()-originY;
        
        // A supplied dest must be at least newWidth by newHeight; the crop is always written at
        // its top-left corner.
        if (dest == null) {
            dest = createDestImage(src, newWidth, newHeight);
        }

        // Copies one row per step, so the buffer never holds more than one row.
        byte[] rowBuf = new byte[newWidth];
        for (int row=0; row < newHeight; row++) {
            readBytes(src, originX, originY + row, newWidth, 1, rowBuf);
            writeBytes(dest, 0, row, newWidth, 1, rowBuf);
        }
        
        return dest;
    }


    /** 
     * routes the Pixels call to ints based manipulation
     */
    @Override
    public BufferedImage filterPixels(BufferedImage src, BufferedImage dest) {
        return filterInts(src, dest);
    }


    /** 
     * ints based crop
     */
    @Override
    public BufferedImage filterInts(BufferedImage src, BufferedImage dest) {

        // test for correctness of the x,y origin
        int originX = this.originX >= src.getWidth() ? 0 : this.originX;
        int originY = this.originY >= src.getHeight() ? 0 : this.originY;
        
        int newWidth = Math.min(tileWidth, src.getWidth()-originX);
        int newHeight = Math.min(tileHeight, src.getHeight()-originY);
        
        if (newWidth <= 0)  newWidth  = src.getWidth()-originX;
        if (newHeight <= 0) newHeight = src.getHeight()-originY;
        
        // get the pixel type for the source image
        int pixelType = getAlphaMode(src);
        
        if (dest == null) {
            dest = createDestImage(src, newWidth, newHeight);
        }

        // The pixel type read from src is used for writing too, so a supplied dest must share its
        // layout.
        int[] rowBuf = new int[newWidth];
        for (int row=0; row < newHeight; row++) {
            readPixels(src, pixelType, originX, originY + row, newWidth, 1, rowBuf);
            writePixels(dest, pixelType, 0, row, newWidth, 1, rowBuf);
        }
        
        return dest;
    }
    
    
    /**
     * @return the name of the filter
     */
    @Override
    public String toString() {
        return "Distort/Crop";
    }
}
