/*
 * Copies rectangular blocks of packed ARGB ints out of and into a BufferedImage. Both methods
 * first check that the array can hold width*height values. For the three int-packed image types
 * they then read or write the raster's data elements directly. Every other type falls back to
 * getRGB or setRGB with a scan stride of width.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class BufferedImagePixels {

    private BufferedImagePixels() {
    }

    public static int[] getPixels(BufferedImage image,
                                  int x,
                                  int y,
                                  int width,
                                  int height,
                                  int[] pixels) {
        // An empty region returns a new zero-length array even when the caller passed an array in,
        // so callers must use the return value.
        if (width == 0 || height == 0) {
            return new int[0];
        }
        if (pixels == null) {
            pixels = new int[width * height];
        } else if (pixels.length < width * height) {
            throw new IllegalArgumentException(
                    "pixels array must have a length" + " >= w*h");
        }

        switch (image.getType()) {
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_ARGB_PRE:
                Raster raster = image.getRaster();
                // Each data element of these types is already one pixel int, so no colour-model
                // conversion is done, and a premultiplied image yields its premultiplied values as
                // stored.
                return (int[]) raster.getDataElements(x, y, width, height,
                        pixels);
        }

        return image.getRGB(x, y, width, height, pixels, 0, width);
    }

    public static void setPixels(BufferedImage image,
                                 int x,
                                 int y,
                                 int width,
                                 int height,
                                 int[] pixels) {
        // A null array or an empty region writes nothing, and a short array throws before any
        // pixel is touched.
        if (pixels == null || width == 0 || height == 0) {
            return;
        } else if (pixels.length < width * height) {
            throw new IllegalArgumentException(
                    "pixels array must have a length" + " >= w*h");
        }

        switch (image.getType()) {
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_ARGB_PRE:
                WritableRaster raster = image.getRaster();
                raster.setDataElements(x, y, width, height, pixels);
                return;
        }

        // The stride equals width, so rows are packed back to back: with width 3, row 1 starts at
        // pixels[3].
        image.setRGB(x, y, width, height, pixels, 0, width);
    }

}
