package unnamed;

import java.awt.Font;
import java.util.HashMap;

import com.lowagie.text.pdf.DefaultFontMapper.BaseFontParameters;

/**
 * Maps AWT fonts to the font files found in the registered directories. Fonts with no file fall
 * back to the standard PDF fonts.
 */
public class FontRegistry extends com.lowagie.text.pdf.DefaultFontMapper {

    private final HashMap<String, FontMapping> mappings = new HashMap<>();

    public void addDirectory(String dir) {
        insertDirectory(dir);
    }

    /** Null when no font file of that name is registered. */
    public FontMapping findMapping(String fontName) {
        FontMapping mapping = mappings.get(fontName);
        if (mapping == null) {
            BaseFontParameters p = getBaseFontParameters(fontName);
            if (p != null) {
                mapping = new FontMapping(p);
                mappings.put(fontName, mapping);
            }
        }
        return mapping;
    }

    public BaseFont getBaseFont(Font font) {
        return new BaseFont(awtToPdf(font));
    }

    @Override
    public com.lowagie.text.pdf.BaseFont awtToPdf(Font font) {
        FontMapping mapping = mappings.get(font.getFontName());
        if (mapping != null) {
            mapping.parameters.embedded = mapping.embed;
            mapping.parameters.encoding = mapping.encoding;
        }
        return super.awtToPdf(font);
    }
}
