package unnamed;

/**
 * A resource dictionary. The entries written into the page itself are those the drawing uses.
 */
public class PdfResources extends com.lowagie.text.pdf.PdfDictionary {

    public void addResources(PdfResources resources) {
        merge(resources);
    }
}
