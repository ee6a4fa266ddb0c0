package unnamed;

import java.io.IOException;

/**
 * Reads an existing PDF file, whose pages can then be imported into a PdfWriter.
 */
public class PdfReader extends com.lowagie.text.pdf.PdfReader {

    public PdfReader(String path) throws IOException {
        super(path);
    }
}
