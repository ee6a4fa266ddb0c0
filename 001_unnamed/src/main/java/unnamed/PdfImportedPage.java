package unnamed;

/**
 * A page of another PDF, imported to be drawn as a template.
 */
public class PdfImportedPage {

    final com.lowagie.text.pdf.PdfImportedPage page;

    PdfImportedPage(com.lowagie.text.pdf.PdfImportedPage page) {
        this.page = page;
    }

    public float getWidth() {
        return page.getWidth();
    }

    public float getHeight() {
        return page.getHeight();
    }
}
