/*
 * Wraps a library PDF writer bound to one PdfDocument and output stream. getInstance is the only
 * way to create one, because the constructor is private. Version, boxes and encryption pass
 * straight through to the wrapped writer. getContext builds a single PdfContext on its first call
 * and returns that same object afterwards.
 */
package unnamed;

import java.io.OutputStream;

import com.lowagie.text.DocumentException;

/**
 * Writes a PdfDocument to a stream: version, page boxes, encryption, its drawing context and
 * pages imported from other files.
 */
public class PdfWriter {

    public static final char PDF_VERSION_15 = com.lowagie.text.pdf.PdfWriter.VERSION_1_5;

    final com.lowagie.text.pdf.PdfWriter writer;
    private PdfContext context;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    public static PdfWriter getInstance(PdfDocument document, OutputStream os) throws DocumentException {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os));
    }

    public void setPdfVersion(char version) {
        writer.setPdfVersion(version);
    }

    public void setBox(String name, Rectangle2 box) {
        writer.setBoxSize(name, box);
    }

    /**
     * Strong is 128-bit, otherwise 40-bit. A null password is allowed.
     */
    public void setEncryption(boolean strong, String userPassword, String ownerPassword, int permissions) throws DocumentException {
        // Passwords become bytes in the platform default charset, and a null password stays null.
        writer.setEncryption(userPassword == null ? null : userPassword.getBytes(),
                ownerPassword == null ? null : ownerPassword.getBytes(), permissions,
                strong ? com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128 : com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_40);
    }

    public PdfContext getContext() {
        // The context is created lazily, so getContext and getDirectContent hand out one shared
        // context over the same direct content.
        if (context == null) {
            context = new PdfContext(this, writer.getDirectContent());
        }
        return context;
    }

    public PdfContext getDirectContent() {
        return getContext();
    }

    public PdfImportedPage getImportedPage(PdfReader reader, int page) {
        // Each call puts a new wrapper around the page the library imports.
        return new PdfImportedPage(writer.getImportedPage(reader, page));
    }

    public void close() {
        writer.close();
    }
}
