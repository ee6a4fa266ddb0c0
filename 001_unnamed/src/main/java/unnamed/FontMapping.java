package unnamed;

import com.lowagie.text.pdf.DefaultFontMapper.BaseFontParameters;

/**
 * How a registered font file is written to PDF: embedded or not, and with which encoding.
 */
public class FontMapping {
    public boolean embed;
    public String encoding;
    final BaseFontParameters parameters;

    FontMapping(BaseFontParameters parameters) {
        this.parameters = parameters;
        this.embed = parameters.embedded;
        this.encoding = parameters.encoding;
    }
}
