package unnamed;

import com.lowagie.text.Rectangle;

/**
 * The PDF document being written: page size, margins and document info, where a null value
 * writes no entry. The header is written when it is opened and the catalog when it is closed.
 */
public class PdfDocument extends com.lowagie.text.Document {

    public PdfDocument(Rectangle pageSize) {
        super(pageSize);
    }

    public PdfDocument(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        super(pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    public void setCreator(String creator) {
        if (creator != null) {
            addCreator(creator);
        }
    }

    public void setTitle(String title) {
        if (title != null) {
            addTitle(title);
        }
    }

    public void setSubject(String subject) {
        if (subject != null) {
            addSubject(subject);
        }
    }

    public void setAuthor(String author) {
        if (author != null) {
            addAuthor(author);
        }
    }

    /** A custom entry of the document info dictionary. */
    public void setInfo(String key, String value) {
        if (value != null) {
            addHeader(key, value);
        }
    }

    public void beginDocument() {
        open();
    }

    /** The header goes out with the first bytes written by open(). */
    public void writeHeader() {
    }

    /** The catalog goes out when the document is closed. */
    public void writeCatalog() {
    }

    public void endPage() {
        close();
    }
}
