/*
 * Forwards drawing calls (colors, rectangles, text, transforms and graphics state) to one iText
 * PdfContentByte. newContentStream creates a template of the given size as a ContentStream.
 * addContent places such a template into this content, and addTemplate does the same for an
 * imported page. Names recorded with addResource go into this context's own PdfResources.
 */
package unnamed;

import java.awt.Color;
import java.awt.geom.AffineTransform;

import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfName;

/**
 * Drawing operations on a page or a content stream of a PdfWriter.
 */
public class PdfContext {

    final PdfWriter writer;
    final PdfContentByte cb;
    /** Resources noted for this context; the ones a page really uses are written by the writer. */
    private final PdfResources resources = new PdfResources();

    PdfContext(PdfWriter writer, PdfContentByte cb) {
        this.writer = writer;
        this.cb = cb;
    }

    public ContentStream newContentStream(float width, float height) {
        // The template belongs to the same writer and shows nowhere until it is placed with
        // addContent.
        return new ContentStream(writer, cb.createTemplate(width, height), height);
    }

    public void addContent(ContentStream content, float x, float y) {
        // content.cb must be a PdfTemplate, as newContentStream makes; any other content throws
        // ClassCastException.
        cb.addTemplate((com.lowagie.text.pdf.PdfTemplate) content.cb, x, y);
    }

    public void addContent(ContentStream content, float a, float b, float c, float d, float e, float f) {
        // a to f form the PDF matrix [a b c d e f] applied to the template, as in the cm operator,
        // with e and f as the offset.
        cb.addTemplate((com.lowagie.text.pdf.PdfTemplate) content.cb, a, b, c, d, e, f);
    }

    public void addTemplate(PdfImportedPage page, float a, float b, float c, float d, float e, float f) {
        cb.addTemplate(page.page, a, b, c, d, e, f);
    }

    public PdfResources getResources() {
        return resources;
    }

    public void addResource(PdfName type, PdfName name) {
        resources.put(type, name);
    }

    public PdfWriter getPdfWriter() {
        return writer;
    }

    public void setGraphicsState(GraphicsState state) {
        cb.setGState(state);
    }

    public void setStrokeColor(int red, int green, int blue) {
        // Integer components run from 0 to 255; the F variant takes 0 to 1.
        cb.setRGBColorStroke(red, green, blue);
    }

    public void setStrokeColorF(float red, float green, float blue) {
        cb.setRGBColorStrokeF(red, green, blue);
    }

    public void setFillColor(int red, int green, int blue) {
        cb.setRGBColorFill(red, green, blue);
    }

    public void setFillColor(float red, float green, float blue) {
        cb.setRGBColorFillF(red, green, blue);
    }

    public void setFillColor(Color color) {
        cb.setColorFill(color);
    }

    public void addRectangle(float x, float y, float width, float height) {
        cb.rectangle(x, y, width, height);
    }

    public void closePath() {
        cb.closePath();
    }

    public void beginText() {
        // setFont and showTextAligned belong between beginText and endText.
        cb.beginText();
    }

    public void endText() {
        cb.endText();
    }

    public void setFont(BaseFont font, float size) {
        cb.setFontAndSize(font.font, size);
    }

    public void showTextAligned(int alignment, String text, float x, float y, float rotation) {
        cb.showTextAligned(alignment, text, x, y, rotation);
    }

    public void transform(AffineTransform transform) {
        cb.transform(transform);
    }
}
