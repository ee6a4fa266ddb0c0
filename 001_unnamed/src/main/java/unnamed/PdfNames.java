/*
 * PdfName constants for resource dictionaries. Five reuse iText's own names, and X_OBJECT_NAME
 * creates the name Xf.
 */
package unnamed;

import com.lowagie.text.pdf.PdfName;

/**
 * Names used in resource dictionaries.
 */
public class PdfNames {
    public static final PdfName FONT = PdfName.FONT;
    public static final PdfName HELVETICA = PdfName.HELVETICA;
    public static final PdfName PROC_SET = PdfName.PROCSET;
    public static final PdfName PDF_B = PdfName.IMAGEB;
    public static final PdfName XOBJECT = PdfName.XOBJECT;
    public static final PdfName X_OBJECT_NAME = new PdfName("Xf");
}
