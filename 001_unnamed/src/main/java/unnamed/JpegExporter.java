/*
 * Writes page images as JPEG with an explicit compression quality, supplying the format-specific
 * half of the bitmap export. Files and zip entries both go through one routine that wraps the
 * target in an image output stream.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.jpeg.JPEGImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JpegExporter extends ImageExporter {
	private static final Logger LOG = LoggerFactory.getLogger(JpegExporter.class);

	/**
	 * Compression quality passed to the JPEG writer; ImageWriteParam accepts values from 0 to 1.
	 */
	float quality;

	public JpegExporter(Document2 document,
			boolean zipped,
			boolean cropToContent,
			int resolutionDpi, int interpolation,
			float quality)
	{
		super(document, zipped, cropToContent, resolutionDpi, interpolation);

		this.quality = quality;
	}

	@Override
	public String getLabel() {
		return "Export to JPEG";
	}

	@Override
	public String getExtension() {
		return "jpg";
	}

	@Override
	protected void writeToFile(BufferedImage image, File file) {
		writeImage(image, file);
	}

	@Override
	protected void writeToStream(BufferedImage image, OutputStream stream) {
		writeImage(image, stream);
	}

	private void writeImage(BufferedImage image, Object output) {

		ImageOutputStream ios = null;
		ImageWriter writer = null;

		try {
			// Create an ImageOutputStream for the file or stream

			ios = ImageIO.createImageOutputStream(output);
			// Uses the first JPEG writer ImageIO offers; if none exists, next() throws and the
			// catch below handles it.
			Iterator<ImageWriter> it = ImageIO.getImageWritersByFormatName("jpg");
			writer = it.next();
			writer.setOutput(ios);

			ImageWriteParam param = new JPEGImageWriteParam(Locale.getDefault());
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(this.quality);

			// After writing, closing the image stream flushes the data but leaves a wrapped
			// OutputStream, such as the zip stream, open for further entries.
			writer.write(null, new IIOImage(image, null, null), param);

			// Close the streams
			ios.close();

			// Dispose the writer to free resources
			writer.dispose();
		}
		catch (Exception e) {
			// Failures are logged and swallowed, so one bad page does not stop the remaining
			// export.
			LOG.warn("", e);

			try {
				if (ios != null) {
					ios.close();
				}
			}
			catch(IOException e2) {
			}
			if (writer != null) { writer.dispose(); }
		}

	}

}
