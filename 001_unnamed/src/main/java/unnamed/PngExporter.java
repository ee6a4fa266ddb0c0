/*
 * Supplies the PNG label, extension and writers for ImageExporter, which holds the document and
 * its trim, two-page, zoom and resolution settings; both writers pass the image to ImageLoader
 * with the format name "png".
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class PngExporter extends ImageExporter {

   public PngExporter(Document2 document, boolean trimAndZoom, boolean twoPages, int zoomAmount, int resolution) {
      super(document, trimAndZoom, twoPages, zoomAmount, resolution);
   }

   @Override
   public String getLabel() {
      return "Export to PNG";
   }

   @Override
   public String getExtension() {
      return "png";
   }

   @Override
   protected void writeToFile(BufferedImage image, File file) {
      ImageLoader.write(image, "png", file);
   }

   @Override
   protected void writeToStream(BufferedImage image, OutputStream stream) throws IOException {
      ImageLoader.write(image, "png", stream);
   }

}
