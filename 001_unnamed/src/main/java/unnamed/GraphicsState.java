package unnamed;

/**
 * An extended graphics state, e.g. a fill opacity.
 */
public class GraphicsState extends com.lowagie.text.pdf.PdfGState {
}
