/*
 * Drives printing of a Document2. The constructor picks one of two paths by the "Print.Native"
 * preference, builds a Book of PrintablePages pages sized from the document's page format, and
 * asks the user through a print dialog. On acceptance it starts a print thread, a 150 ms Swing
 * Timer with a PrintProgressListener, and a modal progress dialog. Showing that modal dialog
 * blocks the constructor until close disposes it. The print threads and CancelListener9 work
 * through the package-visible printerJob and status fields.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.Dimension;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;

import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/////////////////////////////////////////////////////////////////////////////
public class PrintController {

    final static Logger LOG = LoggerFactory.getLogger(PrintController.class);
    /**
     * Static, so every controller shares one set. printDialog(attributes) updates it with the
     * user's choices, and the next attribute-path print starts from them.
     */
    static PrintRequestAttributeSet attributes;
    JDialog dialog;
    JProgressBar progressBar;
    private Timer timer;
    PrinterJob printerJob;
    PrintablePages printable;
    /**
     * 0 once startPrint begins, 2 (complete) or 3 (error) as set by the print threads, and 4 when
     * the user dismisses the print dialog.
     */
    int status;

    ///////////////////////////////////////////////////////////////////////////////
    public PrintController(Document2 source) {
        startPrint(source);
    }

    ///////////////////////////////////////////////////////////////////////////////
    final void close() {
        // This is the same cache that PrintablePages clears whenever the printed page index
        // changes.
        Document3.clearCache();
        // timer is only assigned after an accepted dialog, which is also the only case that builds
        // the Cancel button calling this.
        timer.stop();
        dialog.dispose();
    }

    ///////////////////////////////////////////////////////////////////////////////
    private void showProgress(String title) {

        // ProgressBar
        progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setMinimum(0);
        // The bar's range is the page count, e.g. 0 to 12 for a 12-page document.
        progressBar.setMaximum(printable.getPageCount());
        progressBar.setValue(0);
        Dimension dim = progressBar.getPreferredSize();
        dim.width = 200;
        progressBar.setPreferredSize(dim);

        // Label
        JLabel label = new JLabel(title, Dialogs.loadIcon("Printer.ico"), JLabel.LEFT);

        // Cancel button
        JButton cancelButton = new JButton(Messages2.get("Cancel"));
        cancelButton.addActionListener(new CancelListener9(this));

        // Content sits in column 2 and in rows 2, 4 and 6 (label, bar, button); the other entries
        // are gaps, and setColumnWeight(2, 1) gives column 2 the extra width.
        int[] cols = new int[]{10, 0, 10};
        int[] rows = new int[]{10, 0, 10, 0, 25, 0, 10};

        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints c = new HIGConstraints();
        layout.setColumnWeight(2, 1);
        JPanel panel = new JPanel(layout);

        panel.add(label, c.xy(2, 2, "lr"));
        panel.add(progressBar, c.xy(2, 4, ""));
        panel.add(cancelButton, c.xy(2, 6, ""));

        // Modal: setVisible below does not return until the dialog is disposed, so the print
        // thread and timer must already be running before this is called.
        dialog = new JDialog(Main.getMainFrame(), Messages2.get("PrintDocument.Printing"), true);
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(Main.getMainFrame());
        dialog.setVisible(true);
    }

    ///////////////////////////////////////////////////////////////////////////////
    private void startPrint(Document2 source) {

        status = 0;
        printable = new PrintablePages(source);

        PageFormat2 format = source.getPageSequence().getFormat();
        double width = format.getPageWidth();
        double height = format.getPageHeight();

        printerJob = PrinterJob.getPrinterJob();

        if (Preferences.getBoolean("Print.Native", true)) {

            PageFormat pf = new PageFormat();
            Paper paper = new Paper();
            paper.setSize(width, height);
            // The imageable area covers the whole page from 0,0, so PrintablePages' shift to the
            // imageable origin adds no offset on this path.
            paper.setImageableArea(0, 0, width, height);
            pf.setOrientation(PageFormat.PORTRAIT);
            pf.setPaper(paper);

            Book book = new Book();
            book.append(printable, pf, printable.getPageCount());
            printerJob.setPageable(book);

            // printDialog() without attributes shows the platform dialog; its result alone decides
            // whether printing starts.
            if (printerJob.printDialog()) {
                new NativePrintThread(this).start();
                timer = new Timer(150, new PrintProgressListener(this));
                timer.start();
                showProgress(source.getDocumentTitle());
            } else {
                status = 4;
            }

        }
        else {

            // Placed in the set before the dialog and read back after it when "Print.Margin" is
            // on.
            MediaPrintableArea mediaPrintableArea = new MediaPrintableArea(0, 0, 10000, 10000, MediaPrintableArea.MM);
            JobName jobName = new JobName(source.getDocumentTitle(), null);
            // Created once and then reused; add replaces an existing entry of the same category,
            // so each run overwrites the previous job name and area.
            if (attributes == null) {
                attributes = new HashPrintRequestAttributeSet();
            }
            attributes.add(jobName);
            attributes.add(mediaPrintableArea);

            if (printerJob.printDialog(attributes)) {

                PageFormat pf = new PageFormat();
                Paper paper = new Paper();
                // Any OrientationRequested value yields the category; the lookup returns the
                // orientation chosen in the dialog, or null.
                Class cat = OrientationRequested.PORTRAIT.getCategory();
                Attribute attribute = attributes.get(cat);

                // Both landscape values swap the sides: a 600 by 800 page gives an 800 by 600
                // paper with the orientation set. Anything else, including no entry, is portrait.
                if (attribute == OrientationRequested.REVERSE_LANDSCAPE) {
                    paper.setSize(height, width);
                    pf.setOrientation(PageFormat.REVERSE_LANDSCAPE);
                } else if (attribute == OrientationRequested.LANDSCAPE) {
                    paper.setSize(height, width);
                    pf.setOrientation(PageFormat.LANDSCAPE);
                } else {
                    paper.setSize(width, height);
                    pf.setOrientation(PageFormat.PORTRAIT);
                }

                if (Preferences.getBoolean("Print.Margin", false)) {
                    // The stored area is read in millimetres and scaled below, e.g. a 10 mm inset
                    // becomes about 28.35.
                    MediaPrintableArea mpa = (MediaPrintableArea) attributes.get(mediaPrintableArea.getCategory());
                    LOG.info("MediaPrintableArea : " + mpa);

                    // Millimetres to points
                    paper.setImageableArea(mpa.getX(MediaPrintableArea.MM) * 2.8346457481384277, mpa.getY(MediaPrintableArea.MM) * 2.8346457481384277,
                            mpa.getWidth(MediaPrintableArea.MM) * 2.8346457481384277, mpa.getHeight(MediaPrintableArea.MM) * 2.8346457481384277);
                } else {
                    // Without the margin preference, the imageable area covers the whole paper,
                    // whichever way its sides were set.
                    paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
                }

                pf.setPaper(paper);
                Book book = new Book();
                book.append(printable, pf, printable.getPageCount());
                printerJob.setPageable(book);

                // Same sequence as the native path, but using the thread that passes the shared
                // attribute set to print.
                new AttributePrintThread(this).start();
                timer = new Timer(150, new PrintProgressListener(this));
                timer.start();

                showProgress(source.getDocumentTitle());
            } else {
                // Cancelling the dialog sets 4 and returns without starting a thread, a timer or
                // the progress dialog.
                status = 4;
            }
        }
    }
}
