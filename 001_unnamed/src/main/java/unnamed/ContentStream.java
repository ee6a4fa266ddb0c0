package unnamed;

import java.awt.Graphics2D;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * A separate content stream (a template) of a given height, drawn onto a page with addContent.
 */
public class ContentStream extends PdfContext {

    private final float height;

    ContentStream(PdfWriter writer, PdfContentByte cb, float height) {
        super(writer, cb);
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Graphics drawing into this stream. Fonts are mapped through the registry; images are JPEG
     * encoded at the given quality when toJpeg is set.
     */
    public Graphics2D createGraphics(float width, float height, FontRegistry fonts, boolean toJpeg, float quality) {
        return new PdfGraphics(this, width, height, fonts, toJpeg, quality);
    }
}
