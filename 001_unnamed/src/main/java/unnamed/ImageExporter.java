/*
 * Renders each printable page of a document into a bitmap and saves it, either as separate files
 * or as entries of one zip archive. exportBitmap prints every page onto a reused, white-cleared
 * image at the requested resolution and hands it to the subclass's writeToFile or writeToStream,
 * which fix the image format. Progress comes from the shared PrintablePages, while status and a
 * cancel flag let another thread follow or stop the run between pages.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ImageExporter implements Exporter, Measurable {
	private static final Logger LOG = LoggerFactory.getLogger(ImageExporter.class);

	public final int PLAIN = 0;
	public final int BOLD = 1;
	public final int ITALIC = 2;
	public final int UNDERLINE = 3;
	public final int STRIKE = 4;
	public final int LEFT = 0;
	public final int CENTER = 1;
	public final int RIGHT = 2;

	private Document2 document;
	private PrintablePages pages;
	private boolean zipped;
	private boolean cropToContent;
	private int resolutionDpi;
	private int interpolation;
	/**
	 * Export status stays 0 until an export starts, then exportBitmap sets it as its own comment
	 * describes.
	 */
	private int status = 0;
	private volatile boolean cancelled = false;

	public ImageExporter(Document2 document,
			boolean zipped,
			boolean cropToContent,
			int resolutionDpi,
			int interpolation)
	{
		this.document = document;
		this.zipped = zipped;
		this.cropToContent = cropToContent;
		this.resolutionDpi = resolutionDpi;
		this.interpolation = interpolation;

		pages = new PrintablePages(document);
	}

	// Returns a label for the current page
	public String getPageLabel() {
		return "Page " + (pages.getCurrentPage() + 1);
	}

	@Override
	public int getMinimum() {
		return 0;
	}

	// Returns the total number of pages
	@Override
	public int getMaximum() {
		return pages.getPageCount();
	}

	public int getCurrentPage() {
		return pages.getCurrentPage();
	}

	/**
	 * Returns the current export status.
	 */
	public int getStatus()
	{
		return status;
	}

	/**
	 * Requests cancellation of the export.
	 */
	public void cancel()
	{
		cancelled = true;
	}

	@Override
	public void exportToCollection(Collection resultCollection) {
		// Output names are derived from the document's file name with its extension stripped.
		exportBitmap(UnitUtils.stripExtension(document.getFilename()));
	}

	@Override
	public void export(String exportFileName) {
		exportBitmap(exportFileName);
	}

	@SneakyThrows
	private void exportBitmap(String outputFileName) {
		// Status: 1 started, 2 finished, 3 aborted by an error, 4 cancelled.
		status = 1;
		PageSequence2 pageSequence = document.getPageSequence();
		PageFormat2 pageFormat = pageSequence.getFormat();
		double pageWidth = pageFormat.getPageWidth();
		double pageHeight = pageFormat.getPageHeight();
		double interactiveWidth = pageSequence.getSpan();

		if (cropToContent)
		{
			// Margins are added to all three extents so the image also covers the margin area,
			// matching the translation applied before printing.
			pageWidth += pageFormat.getRightMargin() + pageFormat.getLeftMargin();
			pageHeight += pageFormat.getTopMargin() + pageFormat.getBottomMargin();
			interactiveWidth += pageFormat.getRightMargin() + pageFormat.getLeftMargin();
		}
		LOG.info("Export Bitmap starting...");

		// Scale from points to the target resolution.
		double scale = this.resolutionDpi / 72.0;

		// Number of digits used to zero-pad the page numbers in the file names.
		int digits = String.valueOf(pages.getPageCount() + 1).length();

		FileOutputStream outputStream = null;
		ZipOutputStream zipOutputStream = null;
		File baseFile = new File(outputFileName);
		BufferedImage image = null;

		try
		{
			// Cancellation is checked only here, so a page already being rendered or written
			// completes before the loop stops.
			for (int pageIndex = 0; pageIndex < pages.getPageCount() && !cancelled; pageIndex++)
			{
				// The second page is only exported when the sequence allows it.
				if (pageIndex != 1 || pageSequence.allowsPaging()) {

					// Example: at 300 dpi the scale is 300/72 ≈ 4.167, so a 595-point wide page
					// becomes round(2479.2) = 2479 pixels.
					int width = (pageFormat.isSpaced() && pageIndex == 0)
							? (int) Math.round(interactiveWidth * scale)
							: (int) Math.round(pageWidth * scale);
					int height = (int) Math.round(pageHeight * scale);

					// The image is reused while page sizes stay equal; a different size, such as a
					// wider first spaced page, allocates a new RGB image.
					image = ensureImage(image, width, height);

					Graphics2D g = (Graphics2D) image.getGraphics();

					RenderingHints rh = new RenderingHints(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
					rh.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					rh.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

					switch (interpolation) {
						case 0:
							rh.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
							break;
						case 1:
							rh.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
							break;
						case 2:
							rh.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
							break;
					}
					g.setRenderingHints(rh);
					// The identity transform and white clear come before scaling, so the whole
					// reused image is wiped of the previous page in pixel units.
					g.setTransform(new AffineTransform());

					g.setBackground(Color.WHITE);
					g.clearRect(0, 0, width, height);
					g.scale(scale, scale);

					if (cropToContent) {
						g.translate(pageFormat.getSecondMargin(pageIndex + 1), pageFormat.getTopMargin());
					}

					// A page the printable reports as missing ends the loop; the status still
					// becomes finished afterwards.
					if (pages.print(g, null, pageIndex) == Printable.NO_SUCH_PAGE)
					{
						g.dispose();
						break;
					}
					g.dispose();

					String pageNumber;
					// Example: with 9 pages, digits is the length of "10", so 2 is passed as the
					// padding width for each page number.
					if (digits >= 1)
						pageNumber = "_" + UnitUtils.padLeftZeros(pageIndex + 1, digits);
					else
						pageNumber = "";

					// Produce final filename
					final String filename = UnitUtils.getBaseName(baseFile) + pageNumber + "." + this.getExtension();

					if (zipped)
					{
						// The archive is opened lazily on the first written page, adding a .zip
						// suffix unless the name already ends with it in any letter case.
						if (outputStream == null)
						{
							String targetFilename = outputFileName;
							if (!targetFilename.toLowerCase().endsWith(".zip"))
								targetFilename += ".zip";

							outputStream = new FileOutputStream(targetFilename);
							zipOutputStream = new ZipOutputStream(outputStream);
							zipOutputStream.setLevel(9); // maximum compression
						}

						// Each page becomes its own entry; writeToStream must leave the zip stream
						// open so the next entry can follow.
						zipOutputStream.putNextEntry(new ZipEntry(filename));
						writeToStream(image, zipOutputStream);
					}
					else
					{
						final File file = new File(baseFile.getParent(), filename);
						writeToFile(image, file);
					}
				}
			}

			// Closed here, not just in finally, so a failure while finishing the archive leaves
			// the status unfinished and turns it into an error.
			if (zipOutputStream != null)
				zipOutputStream.close();

			status = cancelled ? 4 : 2;
			LOG.info("Export Bitmap done.");
		}
		finally
		{
			IOUtils.closeQuietly(zipOutputStream);
			IOUtils.closeQuietly(outputStream);

			Document3.clearCache();

			// Status still at 1 means an exception escaped the loop, so it is recorded as aborted
			// by an error (3) before propagating.
			if (status == 1) {
				status = 3;
			}

		}

	}

	private BufferedImage ensureImage(BufferedImage image, int width, int height) {
		if (image == null || image.getWidth() != width || image.getHeight() != height) {
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		}
		return image;
	}

	public abstract String getExtension();

	/**
	 * Write image to file.
	 * @param image
	 * @param file
	 */
	protected abstract void writeToFile(BufferedImage image, File file);

	/**
	 * Write image to stream.
	 * @param image
	 * @param stream
	 */
	protected abstract void writeToStream(BufferedImage image, OutputStream stream) throws IOException;

}
