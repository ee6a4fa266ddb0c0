/*
 * Writes a document as PostScript by handing PrintablePages to a Java print job whose print
 * service is the first PostScript stream service found, aimed at a file. doExport builds the paper
 * from the page format, puts every page in a Book, settles the output name and prints. Cancel
 * works through the same job, and status uses the same numeric codes as the PDF exporter.
 */
package unnamed;

import java.awt.Component;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.util.Collection;

import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PsExporter implements Exporter, Measurable {

   private static final Logger logger = LoggerFactory.getLogger(PsExporter.class);

   /**
    * These are instance constants, not static; the values 0 to 4 match the status codes that
    * PdfExporter uses.
    */
   public final int STATE_NEW = 0;
   public final int STATE_RUNNING = 1;
   public final int STATE_DONE = 2;
   public final int STATE_FAILED = 3;
   public final int STATE_CANCELLED = 4;

   private Component parent;
   private Document2 document;
   private PrintablePages printable;
   private int status = STATE_NEW;
   /**
    * Set only inside doExport, so calling cancel before an export has started does nothing.
    */
   private PrinterJob job;

   public PsExporter(Component parent, Document2 document) {
      this.parent = parent;
      this.document = document;
      printable = new PrintablePages(document);
   }

   @Override
   public String getLabel() {
      return "Export Document to PS";
   }

   public String getPageLabel() {
      return "Page " + (printable.getCurrentPage()+1);
   }

   @Override
   public int getMinimum() {
      return 0;
   }

   @Override
   public int getMaximum() {
      return printable.getPageCount();
   }

   public int getCurrentPage() {
      return printable.getCurrentPage();
   }

   public int getStatus() {
      return status;
   }

   /**
    * A cancel sets the status at once, and the finally block in doExport keeps it cancelled if the
    * job reports so.
    */
   public void cancel() {
      if (job != null) {
         job.cancel();
         status = STATE_CANCELLED;
      }
   }

   @Override
   public void exportToCollection(Collection collection) {
      String path = UnitUtils.stripExtension(document.getPath()) + ".ps";
      doExport(document, path);
   }

   @Override
   public void export(String fileName) {
      doExport(document, fileName);
   }

   private void doExport(Document2 document, String fileName) {
      try {
         status = STATE_RUNNING;
         PageSequence2 ps = document.getPageSequence();
         PageFormat2 format = ps.getFormat();
         double width = format.getPageWidth();
         double height = format.getPageHeight();

         java.awt.print.PageFormat pageFormat = new java.awt.print.PageFormat();
         Paper paper = new Paper();
         // Rotate90 swaps the paper width and height and uses reverse landscape orientation.
         if (Preferences.getBoolean("ExportPS.Rotate90", false)) {
            paper.setSize(height, width);
            pageFormat.setOrientation(java.awt.print.PageFormat.REVERSE_LANDSCAPE);
         } else {
            paper.setSize(width, height);
            pageFormat.setOrientation(java.awt.print.PageFormat.PORTRAIT);
         }
         // The imageable area covers the whole paper, so no margin shrinks the drawing.
         paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
         pageFormat.setPaper(paper);

         Book book = new Book();
         // Every page shares the same pageFormat, and the page count comes from printable.
         book.append(printable, pageFormat, printable.getPageCount());
         job = PrinterJob.getPrinterJob();
         job.setPageable(book);
         // prepare file
         StreamPrintServiceFactory[] factories =
              PrinterJob.lookupStreamPrintServices(DocFlavor.BYTE_ARRAY.POSTSCRIPT.getMimeType());
         // Any extension other than ps or eps gets ".ps" appended, e.g. "out.txt" becomes
         // "out.txt.ps".
         if (!("ps".equalsIgnoreCase(UnitUtils.extensionOf(fileName)) ||
               "eps".equalsIgnoreCase(UnitUtils.extensionOf(fileName)))) {
            fileName = fileName + ".ps";
         }
         // Without a PostScript stream service no file is written and the status becomes failed.
         if (factories.length > 0) {
            logger.info("Export PS starting...");
            FileOutputStream fos = null;
            try {
               fos = new FileOutputStream(fileName);
               // The first factory's service writes the job's output into fos.
               job.setPrintService(factories[0].getPrintService(fos));
               job.print();
               status = STATE_DONE;
               logger.info("Export done...");
            } finally {
               // The order matters: a cancelled job overrides done, and a status still at running
               // means print threw, so it becomes failed.
               IOUtils.closeQuietly(fos);
               Document3.clearCache();
               if (job.isCancelled()) {
                  status = STATE_CANCELLED;
               }
               if (status == STATE_RUNNING) {
                  status = STATE_FAILED;
               }
            }
         } else {
            logger.error("Export PS failed: no PostScript stream print service found");
            status = STATE_FAILED;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
