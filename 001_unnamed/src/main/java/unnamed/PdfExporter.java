/*
 * Renders a document's pages into one PDF file, or one file per page, tracking progress in pages
 * and an integer status that another thread can poll and cancel. doExport reads the export
 * preferences, registers font directories and sets each mapped font's encoding, then may ask the
 * user to confirm synthetic font styles before any output is opened. It then sizes pages from the
 * page format and opens a writer on the first page of each output file. For every page it draws
 * through PrintablePages into a PDF content stream, adding a watermark when asked. Its finally
 * block closes the output and settles the final status.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.awt.geom.AffineTransform;
import java.awt.print.Printable;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JOptionPane;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.VersionInfo;

/**
 * getMinimum, getMaximum and getCurrentPage report progress in pages while doExport runs; cancel
 * only sets a flag that the page loop checks.
 */
public class PdfExporter implements Exporter, Measurable {

   private static final Logger LOG = LoggerFactory.getLogger(PdfExporter.class);

   /**
    * Owner of the font substitution dialog; it is cast to Window there, so it must be a Window
    * whenever that dialog is shown.
    */
   private Component parent;
   private Document2 document;
   /**
    * Does the drawing and the page counting; its current page feeds the progress getters and the
    * page label.
    */
   private PrintablePages printable;
   // 0 new, 1 running, 2 done, 3 failed, 4 cancelled
   private int status = 0;
   /**
    * Volatile because cancel is called from a thread other than the one running doExport; the loop
    * checks it only before each page, so a page already started still finishes.
    */
   private volatile boolean cancelled = false;

   public PdfExporter(Component parent, Document2 document) {
      this.parent = parent;
      this.document = document;
      printable = new PrintablePages(document);
   }

   @Override
   public String getLabel() {
      return "Export Document to PDF";
   }

   public String getPageLabel() {
      // The label is 1-based, e.g. current page 0 gives "Page 1".
      return "Page " + (printable.getCurrentPage()+1);
   }

   @Override
   public int getMinimum() {
      return 0;
   }

   /**
    * Progress is counted in pages, and the minimum is always 0.
    */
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

   public void cancel() {
      cancelled = true;
   }

   @Override
   public void exportToCollection(Collection collection) {
      // The output goes beside the document: its path with the extension stripped by UnitUtils and
      // ".pdf" appended.
      String path = UnitUtils.stripExtension(document.getPath()) + ".pdf";
      doExport(document, path);
   }

   @Override
   public void export(String fileName) {
      doExport(document, fileName);
   }

   /**
    * Any Throwable, checked or not, leaves through sneakyThrow unchanged, so callers see the
    * original exception.
    */
   private void doExport(Document2 document, String fileName) {
      try {
         // Status 1 marks running; if anything throws before the loop completes, the finally block
         // turns 1 into 3.
         status = 1;
         // read flags
         boolean split = Preferences.getBoolean("ExportPDF.Split", false);
         boolean addObjectbase = Preferences.getBoolean("ExportPDF.AddMetaData", true);
         boolean encrypted = Preferences.getBoolean("ExportPDF.Encrypt", false);
         boolean embedFonts = Preferences.getBoolean("ExportPDF.EmbedFonts", true);
         boolean rotate90 = Preferences.getBoolean("ExportPDF.Rotate90", false);
         boolean bleed = Preferences.getBoolean("ExportPDF.PrintBleed", false);
         boolean sym = Preferences.getBoolean("ExportPDF.SymBleed", false);
         boolean addWatermark = Preferences.getBoolean("ExportPDF.AddWatermark", false);
         boolean disablePrint = Preferences.getBoolean("ExportPDF.DisablePrint", false);
         boolean disableModify = Preferences.getBoolean("ExportPDF.DisableModify", false);
         boolean disableCopy = Preferences.getBoolean("ExportPDF.DisableCopy", false);
         boolean disableFill = Preferences.getBoolean("ExportPDF.DisableAssembly", false);

         // Demo mode forces the watermark and the print restriction whatever the preferences say,
         // and so it also forces encryption below.
         if (DemoMode.isDemo()) {
            addWatermark = true;
            disablePrint = true;
         }
         // The password is read only when Encrypt is set; with only restriction flags on,
         // encryption goes ahead with a null password.
         String password = encrypted ? Preferences.getString("ExportPDF.Password") : null;
         // Any restriction flag turns encryption on, because the permission value is written only
         // through setEncryption.
         boolean encrypt = encrypted || disablePrint || disableModify || disableCopy || disableFill;

         FontRegistry cache = new FontRegistry();

         // collect all font paths
         String[] dirs = Preferences.getString("ExportPDF.FontPath", "").split(";");
         for (int i = 0; i < dirs.length; i++) {
            File dir = new File(dirs[i]);
            if (dir.exists() && dir.isDirectory()) {
               cache.addDirectory(dirs[i]);
            }
         }

         // display all potential substitutions dialog, to check if we can map a font
         FontSubstitutionModel model = new FontSubstitutionModel();
         // For each document font the registry can map, the loop sets embedding and encoding on
         // the mapping and queues a dialog row if a synthetic style is needed; fonts without a
         // mapping are left alone.
         ArrayList fonts = document.getFonts();
         for (int i = 0; i < fonts.size(); i++) {
            Font font = (Font) fonts.get(i);
            FontMapping mapping = cache.findMapping(font.getFontName());
            if (mapping != null) {
               mapping.embed = embedFonts;
               BaseFont baseFont = cache.getBaseFont(font);
               // SystemUtils.JAVA_VERSION_INT is the running Java version as an int, e.g. 142 for
               // 1.4.2, so Symbol and ZapfDingbats families get their own encodings only on
               // runtimes older than 1.5.
               boolean java14 = SystemUtils.JAVA_VERSION_INT < 150;
               if (java14 && "SYMBOL".equalsIgnoreCase(font.getFamily())) {
                  mapping.encoding = "Symbol";
               } else
               if (java14 && "ZAPFDINGBATS".equalsIgnoreCase(font.getFamily())) {
                  mapping.encoding = "ZapfDingbats";
               } else {
                  String encoding = Preferences.getString("ExportPDF.Encoding", "Identity-H");
                  int type = baseFont.getFontType();
                  // TrueType fonts: use the requested encoding only if the font provides it
                  if ((type == 1) || (type == 3)) {
                     String[] avail = baseFont.getEncodings();
                     String demand = encoding;
                     // Preference names are turned into the prefix the font lists, e.g. "Cp1252"
                     // is looked up as "1252"; a name with no translation, such as Identity-H, is
                     // matched as written.
                     if ("Cp1252".equals(encoding)) {
                        demand = "1252";
                     } else if ("MacRoman".equals(encoding)) {
                        demand = "Macintosh Character Set";
                     } else if ("Cp1250".equals(encoding)) {
                        demand = "1250";
                     } else if ("Cp1257".equals(encoding)) {
                        demand = "1257";
                     }
                     mapping.encoding = null;
                     for (int j = 0; j < avail.length; j++) {
                        if (avail[j].startsWith(demand)) {
                           mapping.encoding = encoding;
                           break;
                        }
                     }
                     // With no match it falls back to Identity-H, e.g. Cp1252 preferred but the
                     // font listing only entries starting with "1250".
                     if (mapping.encoding == null) {
                        mapping.encoding = "Identity-H";
                     }
                  } else {
                     mapping.encoding = encoding;
                  }
               }
               // check to add fake style
               if (FontHelper.needsSyntheticStyle(font)) {
                  String family = font.getFamily();
                  String name;
                  // The style picks the suffix: PLAIN gives Regular, BOLD gives Bold, ITALIC gives
                  // Italic, and anything else, such as BOLD|ITALIC, gives Bold Italic; a bold
                  // Arial becomes "Arial Bold", paired with its PostScript name.
                  switch(font.getStyle()) {
                     case Font.PLAIN:   name = family + " Regular";
                                        break;
                     case Font.BOLD:    name = family + " Bold";
                                        break;
                     case Font.ITALIC:  name = family + " Italic";
                                        break;
                     default:           name = family + " Bold Italic";
                  };
                  String psName = baseFont.getPostScriptName();
                  model.addRow(name, psName);
               }
            }
         }
         // The dialog appears only when a mapped font needs a synthetic style, owned by the
         // parent window. Cancelling it leaves status 4 before any file is opened.
         if ((model.getRowCount() > 0) && (new FontSubstitutionDialog((Window) parent, model).showDialog() == JOptionPane.CANCEL_OPTION)) {
            status = 4;
            return;
         }

         // create a new document to write to
         PageSequence2 ps = document.getPageSequence();
         PageFormat2 format = ps.getFormat();
         double slack = 0;
         // Only with symmetric bleed, slack is how far the left margin exceeds the right, never
         // negative: left 20 and right 12 give 8, left 10 and right 12 give 0. Odd pages are
         // shifted by it later.
         if (sym && bleed) {
            slack = Math.max(0, format.getLeftMargin() - format.getRightMargin());
         }
         double pageHeight, pageWidth;
         double tablet;
         double toBind;

         // With rotate90 the page rectangle is the format on its side, since nowWide later takes
         // the format height and allTall its width, and the graphics are rotated back; otherwise
         // the rectangle keeps the format's width and height. Bleed adds the margins, with slack
         // going to the side that gets the left and right margins.
         if (rotate90) {
            pageWidth = format.getPageWidth();
            pageHeight = format.getPageHeight();
            toBind = ps.getSpan();
            if (bleed) {
               pageWidth += format.getRightMargin() + format.getLeftMargin() + slack;
               pageHeight += format.getTopMargin() + format.getBottomMargin();
               toBind = ps.getFullExtent();
            }
            // The tablet and toBind values are the first page's width and height when the format
            // is spaced: the span, or the full extent with bleed, replaces the height when rotated
            // and the width otherwise.
            tablet = pageHeight;
         } else {
            pageHeight = format.getPageWidth();
            pageWidth = format.getPageHeight();
            tablet = ps.getSpan();
            if (bleed) {
               pageHeight += format.getRightMargin() + format.getLeftMargin() + slack;
               pageWidth += format.getTopMargin() + format.getBottomMargin();
               tablet = ps.getFullExtent();
            }
            toBind = pageWidth;
         }

         LOG.info("Export PDF starting...");
         // This counts the digits in pageCount+1, e.g. 9 pages gives "10" and a width of 2, used
         // to zero-pad page numbers in split file names.
         int digits = String.valueOf(printable.getPageCount()+1).length();
         File def = new File(fileName);
         String dst = def.getParent();
         String base = UnitUtils.getBaseName(def);
         String ext = UnitUtils.extensionWithDot(def);
         // The genome stream is the current output; null means the next printed page must open a
         // new file and a new PdfDocument.
         BufferedOutputStream genome = null;
         PdfDocument pdf = null;
         PdfContext cb = null;

         try {
            // The loop stops early on cancel, or through the break when a page reports
            // NO_SUCH_PAGE.
            for (int i=0; i < printable.getPageCount() && !cancelled; i++) {
               // The second page (index 1) is skipped completely when the sequence does not allow
               // paging and PrintSecondPage is false.
               if ((i != 1) || ps.allowsPaging() ||
                    (Preferences.getBoolean("ExportPDF.PrintSecondPage", true))) {
                  double nowWide = pageHeight;
                  double allTall = pageWidth;
                  // In a spaced format only the first page gets the tablet by toBind size.
                  if ((i == 0) && format.isSpaced()) {
                     nowWide = tablet;
                     allTall = toBind;
                  }
                  if (genome == null) {
                     File file;
                     if (split) {
                        // Split files sit in the chosen file's folder, named from its base name,
                        // an underscore, the 1-based page number padded to digits, and its
                        // extension.
                        file = new File(dst, base + "_" + UnitUtils.padLeftZeros(i+1, digits) + ext);
                     } else {
                        file = def;
                     }
                     genome = new BufferedOutputStream(new FileOutputStream(file), 4096);
                     Rectangle2 page = new Rectangle2((float)nowWide, (float)allTall);
                     pdf = new PdfDocument(page, 0f, 0f, 0f, 0f);
                     // Version, boxes, encryption and document info are all set on the writer and
                     // pdf before beginDocument below.
                     PdfWriter writer = PdfWriter.getInstance(pdf, genome);
                     if (Preferences.getBoolean("ExportPDF.Version_1.5", true)) {
                        writer.setPdfVersion(PdfWriter.PDF_VERSION_15);
                     }
                     // The bleed box is always the whole page; with bleed, the trim box is inset
                     // by the margins, with the first and second margins chosen for the 1-based
                     // page number.
                     writer.setBox("bleed", page);
                     if (bleed) {
                        writer.setBox("trim", new Rectangle2((float)format.getSecondMargin(i+1),
                                                            (float)format.getTopMargin(   ),
                                                            (float)(nowWide - format.getFirstMargin(i+1)),
                                                            (float)(allTall - format.getBottomMargin())));
                     } else {
                        writer.setBox("trim", page);
                     }
                     if (encrypt) {
                        // permissions granted in any case
                        int stamp = 800;
                        if (!disablePrint)  stamp  |= 0x804 | 4;
                        if (!disableModify) stamp  |= 8;
                        if (!disableCopy)   stamp  |= 0x10;
                        if (!disableFill)   stamp  |= 0x400;

                        writer.setEncryption(true, password, password, stamp);
                     }
                     if (addObjectbase) {
                        // The metadata mixes document fields with user details from preferences;
                        // kiosk mode puts the document code in the subject.
                        pdf.setCreator(AppInfo.getName() + " v" + VersionInfo.getVersion() +
                                       " / " + SystemUtils.OS_NAME);
                        pdf.setTitle(document.getTitle());
                        pdf.setSubject(AppInfo.isKioskMode() ? document.getCode() : document.getSubject());
                        String author = document.getAuthor();
                        // A blank author falls back to the user's first and last names joined by a
                        // space.
                        if ((author == null) || (author.trim().length() == 0)) {
                           author = Preferences.getString("User.FirstName", "") + " " + Preferences.getString("User.LastName", "");
                        }
                        pdf.setAuthor(author);
                        if (document.getPath() != null) {
                           pdf.setInfo("eDoc.DocName", document.getPath());
                           pdf.setInfo("eDoc.BaseName", new File(document.getPath()).getName());
                        } else {
                           pdf.setInfo("eDoc.DocName", "NewDocument.edz");
                           pdf.setInfo("eDoc.BaseName", "NewDocument.edz");
                        }
                        pdf.setInfo("eDoc.FirstName", Preferences.getString("User.FirstName", ""));
                        pdf.setInfo("eDoc.LastName",  Preferences.getString("User.LastName",  ""));
                        pdf.setInfo("eDoc.Address",   Preferences.getString("User.Address",   ""));
                        pdf.setInfo("eDoc.ZipCode",   Preferences.getString("User.ZipCode",   ""));
                        pdf.setInfo("eDoc.City",      Preferences.getString("User.City",      ""));
                        pdf.setInfo("eDoc.State",     Preferences.getString("User.State",     ""));
                        pdf.setInfo("eDoc.Country",   Preferences.getString("User.Country",   ""));
                        pdf.setInfo("eDoc.Email",     Preferences.getString("User.Email",     ""));
                        pdf.setInfo("eDoc.Tel",       Preferences.getString("User.Tel",       ""));
                        // The Tel and Phone keys both carry the User.Tel preference.
                        pdf.setInfo("eDoc.Phone",     Preferences.getString("User.Tel",       ""));
                        pdf.setInfo("eDoc.Copies",    Preferences.getString("User.Copies",    "1"));
                        pdf.setInfo("eDoc.Source",    Preferences.getString("User.Source",    "Unknown"));
                        pdf.setInfo("eDoc.Cover",     String.valueOf(format.isSpaced()));
                        pdf.setInfo("eDoc.Code",      document.getCode());
                        // dev info
                        pdf.setInfo("eDoc.ProgName",     AppInfo.getName());
                        pdf.setInfo("eDoc.ProgVersion",  VersionInfo.getVersion());
                        pdf.setInfo("eDoc.ProgBuild",    VersionInfo.getBuildNumber());
                        pdf.setInfo("eDoc.OsName",       SystemUtils.OS_NAME);
                        pdf.setInfo("eDoc.OsVersion",    SystemUtils.OS_VERSION);
                        pdf.setInfo("eDoc.JavaVendor",   SystemUtils.JAVA_VENDOR);
                        pdf.setInfo("eDoc.JavaVersion",  SystemUtils.JAVA_VERSION);
                     }
                     pdf.beginDocument();
                     pdf.writeHeader();
                     pdf.writeCatalog();

                     // The cb context stays the drawing target for each page until a new file
                     // replaces it in split mode.
                     cb = writer.getContext();
                  }

                  // add default resources
                  PdfResources resources = new PdfResources();
                  resources.put(PdfNames.FONT, PdfNames.HELVETICA);
                  resources.put(PdfNames.PROC_SET, PdfNames.PDF_B);
                  resources.put(PdfNames.XOBJECT, PdfNames.X_OBJECT_NAME);
                  cb.getResources().addResources(resources);
                  cb.addResource(PdfNames.XOBJECT, PdfNames.X_OBJECT_NAME);

                  // here starts redirect of g2d stream
                  ContentStream contentStream = cb.newContentStream((float)nowWide, (float)allTall);

                  // Drawing through g2d goes into contentStream, which is added to the page only
                  // after printing returns a page.
                  PdfGraphics g2d = (PdfGraphics) contentStream.createGraphics((float)nowWide, (float)allTall, cache, false, 0.95f);

                  PdfGraphics2D no = new PdfGraphics2D(g2d);
                  // check for rotating printing
                  if (rotate90) {
                     // Translating by the width and then rotating 90 degrees maps a point (x, y)
                     // to (nowWide - y, x), so content laid out in the format's own orientation
                     // fills the sideways page.
                     no.translate(nowWide, 0);
                     no.rotate(Math.toRadians(90));
                  }

                  // check for bleed
                  if (bleed) {
                     // The origin moves past the bleed margins; odd 1-based pages, e.g. i = 2 for
                     // page 3, also move right by slack, except the first page of a spaced format.
                     no.translate(format.getSecondMargin(i+1), format.getTopMargin());
                     if (ValueConverter.isOdd(i+1)) {
                        if ((i != 0) || !format.isSpaced()) {
                           no.translate(slack, 0);
                        }
                     }
                  }

                  // Defaults to PAGE_EXISTS so that a second page not printed through printable is
                  // still added.
                  int pageStatus = Printable.PAGE_EXISTS;
                  if ((i != 1) || ps.allowsPaging()) {
                     pageStatus = printable.print(no, null, i);
                  } else {
                     // second page is filled gray unless it is set to stay white
                     if (!Preferences.getBoolean("ExportPDF.WhiteSecondPage", true)) {
                        no.setColor(Color.GRAY);
                        // The rectangle starts at minus the second and top margins, which cancels
                        // the origin shift made when bleed is on.
                        no.fillRect((int)-format.getSecondMargin(i+1),
                                    (int)-format.getTopMargin(),
                                    (int)nowWide,
                                    (int)allTall);
                     }
                  }
                  // The graphics are disposed, nothing is added for this page and the loop ends.
                  if (pageStatus == Printable.NO_SUCH_PAGE) {
                     no.dispose();
                     break;
                  }
                  // add content to resource
                  cb.addContent(contentStream, 0f, 0f);

                  no.dispose();

                  if (addWatermark) {
                     addWatermark(cb);
                  }
                  // Split mode closes this file after its page and clears genome so the next page
                  // opens its own; otherwise the next page is set back to the regular pageHeight
                  // by pageWidth size, undoing a spaced first page's size.
                  if (split) {
                     pdf.endPage();
                     genome.close();
                     genome = null;
                  } else {
                     pdf.setPageSize(new Rectangle2((float)pageHeight, (float)pageWidth));
                     pdf.newPage();
                  }

               }
            }
            // Here 4 only marks that the loop ended; the finally block turns it into 2 unless
            // cancel was called.
            status = 4;
            LOG.info("Export PDF done.");
         } finally {
            Document3.clearCache();
            // This runs on success, cancel and exception alike, ending an open page and closing
            // the stream before the status is settled.
            if ((pdf != null) && pdf.isOpen()) {
               pdf.endPage();
            }
            if (genome != null) {
               genome.close();
            }
            // A status still at 1 means an exception left the loop, so the export is marked
            // failed.
            if (status == 1) {
               status = 3;
            } else
            if (status == 4) {
               status = cancelled ? 4 : 2;
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Draws a framed three-line badge into its own 200 by 110 content stream, places it on the
    * current page rotated, and in kiosk mode adds one more text line.
    */
   private void addWatermark(PdfContext cb) {
      ContentStream content = cb.newContentStream(200f, 110f);

      content.setStrokeColor(1, 1, 1);
      content.setFillColor(1f, 1f, 1f);
      content.setFillColor(1, 1, 1);
      content.setStrokeColorF(1f, 1f, 1f);
      // If Helvetica cannot be created, the warning is logged and bf stays null.
      BaseFont bf = null;
      try {
         bf = BaseFont.create("Helvetica", "Cp1252", false);
      } catch (Exception e) {
         LOG.warn("", e);
      }

      // The loop variable k takes only 0 and 2, so frame and text are drawn twice: first in the
      // white set above, then, after a (1, 1) translation, in the black set at the end of the
      // first pass.
      for (int k = 0; k < 3; k += 2) {
         content.addRectangle(1f, 1f, 99f, 99f);
         content.addRectangle(15f, 15f, 85f, 85f);
         content.closePath();

         content.beginText();

         content.setFont(bf, 12f);
         // The lines come from the WaterMark preferences, defaulting to "Made", "with" and the
         // product name.
         content.showTextAligned(1, Preferences.getString("WaterMark.Line1", "Made"), 50f, 60f, 0f);
         content.showTextAligned(1, Preferences.getString("WaterMark.Line2", "with"), 50f, 47f, 0f);
         content.showTextAligned(1, Preferences.getString("WaterMark.Line3", AppInfo.getProductName()), 50f, 33f, 0f);

         if (DemoMode.isDemo()) {
            content.setFont(bf, 10f);
            content.showTextAligned(1, "Demo", 50f, 6f, 0f);
            content.showTextAligned(1, "Demo", 50f, 88f, 0f);
         }

         content.endText();

         content.transform(AffineTransform.getTranslateInstance(1, 1));

         content.setStrokeColor(0, 0, 0);
         content.setFillColor(0f, 0f, 0f);
         content.setFillColor(0, 0, 0);
         content.setStrokeColorF(0f, 0f, 0f);
      }
      // do some transformation to rotate it
      cb.addContent(content, 0.866f, 0.5f, -0.5f, 0.866f, 50f, 10f);
      if (AppInfo.isKioskMode()) {
         content = cb.newContentStream(400f, 100f);
         content.setFont(bf, 9f);
         content.beginText();
         // The same text is drawn white at (5, 5) and then black at (6, 6), one unit apart.
         content.setFillColor(Color.WHITE);
         content.showTextAligned(0, Messages2.get("ExportPDF.WatermarkText"), 5f, 5f, 0f);
         content.setFillColor(Color.BLACK);
         content.showTextAligned(0, Messages2.get("ExportPDF.WatermarkText"), 6f, 6f, 0f);
         content.endText();
         cb.addContent(content, 20f, 10f);
      }

   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
