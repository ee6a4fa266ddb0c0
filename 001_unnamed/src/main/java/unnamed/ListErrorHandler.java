/*
 * Fills a caller-supplied list in document order and also acts as the error handler, which only
 * logs. The list is shared with the ListParser that passes it in, so items appear there as soon as
 * they are parsed.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the colours of a colours file into the item list, one ColorValue per color element, and
 * logs parse problems with their location.
 */
public class ListErrorHandler extends DefaultHandler {

    private static final Logger logger = LoggerFactory.getLogger(ListErrorHandler.class);
    private ArrayList items;

    public ListErrorHandler(ArrayList items) {
        this.items = items;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Matching uses the exact, case-sensitive qualified name, and the cmyk attribute is
        // ignored.
        if ("color".equals(qName)) {
            // rgb is read as a signed decimal ARGB int with alpha kept, so "-16777216" gives
            // opaque black. A missing or non-numeric value throws NumberFormatException, which
            // aborts the whole parse.
            items.add(new ColorValue(new Color(Integer.parseInt(attributes.getValue("rgb")), true),
                    attributes.getValue("name")));
        }
    }

    @Override
    public void warning(SAXParseException ex) {
        logger.warn(formatLocation(ex), ex);
    }

    @Override
    public void error(SAXParseException ex) {
        logger.warn(formatLocation(ex), ex);
    }

    @Override
    public void fatalError(SAXParseException ex) {
        logger.warn(formatLocation(ex), ex);
    }

    private String formatLocation(SAXParseException ex) {
        StringBuilder builder = new StringBuilder();
        String systemId = ex.getSystemId();

        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            builder.append(systemId);
        }

        builder.append(':').append(ex.getLineNumber());
        builder.append(':').append(ex.getColumnNumber());
        return builder.toString();
    }
}
