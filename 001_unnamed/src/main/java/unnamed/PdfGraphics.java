package unnamed;

import java.lang.reflect.Field;

/**
 * Graphics2D that draws into a PDF content stream.
 */
public class PdfGraphics extends com.lowagie.text.pdf.PdfGraphics2D {

    private final PdfWriter writer;
    private final float height;

    PdfGraphics(ContentStream stream, float width, float height, FontRegistry fonts, boolean toJpeg, float quality) {
        super(stream.cb, width, height, fonts, false, toJpeg, quality);
        this.writer = stream.writer;
        this.height = height;
    }

    private PdfGraphics(PdfGraphics parent) {
        super(parent);
        this.writer = parent.writer;
        this.height = parent.height;
    }

    @Override
    protected com.lowagie.text.pdf.PdfGraphics2D createChild() {
        return new PdfGraphics(this);
    }

    /** The content this graphics writes to, as a stream of the page height. */
    public PdfContext getPdfContext() {
        return new ContentStream(writer, getContent(), height);
    }

    /** Images are JPEG encoded from now on when set. */
    public void setCompressed(boolean flag) {
        setField("convertImagesToJPEG", flag);
    }

    /** The JPEG quality for compressed images, 0 to 1. */
    public void setScaleFactor(float factor) {
        setField("jpegQuality", factor);
    }

    private void setField(String name, Object value) {
        try {
            Field field = com.lowagie.text.pdf.PdfGraphics2D.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
