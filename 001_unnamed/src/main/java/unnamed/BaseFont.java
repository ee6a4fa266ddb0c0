package unnamed;

/**
 * A font as the PDF writer uses it.
 */
public class BaseFont {

    final com.lowagie.text.pdf.BaseFont font;

    BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    public static BaseFont create(String name, String encoding, boolean embedded) throws Exception {
        return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
    }

    /** 1 is TrueType, 3 is TrueType Unicode. */
    public int getFontType() {
        return font.getFontType();
    }

    /** The code pages the font supports, e.g. "1252 Latin 1". */
    public String[] getEncodings() {
        return font.getCodePagesSupported();
    }

    public String getPostScriptName() {
        return font.getPostscriptFontName();
    }
}
