/*
 * Reads only the attributes of the first "document" element into a PrintOptions, then throws
 * StopParsingException to end the SAX parse at once, so the rest of the file is never read.
 * Missing attributes come through as null, except the two visibility flags, which default to true.
 * Parser warnings and errors are logged with a file:line:column location.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class DocumentHeaderHandler extends DefaultHandler {

    private static final Logger LOG = LoggerFactory.getLogger(DocumentHeaderHandler.class);
    private PrintOptions document;

    public PrintOptions getDocument() {
        return document;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws StopParsingException {

        // Elements before the first "document" element are ignored. If no such element appears,
        // getDocument stays null.
        if ("document".equals(qName)) {

            document = new PrintOptions(
                    attributes.getValue("name"),
                    attributes.getValue("family"),
                    ValueConverter.toBoolean(attributes.getValue("family-visible"), true),
                    ValueConverter.toBoolean(attributes.getValue("compatible-visible"), true),
                    attributes.getValue("release"),
                    attributes.getValue("title"),
                    attributes.getValue("subject"),
                    attributes.getValue("code"),
                    attributes.getValue("model-type"),
                    attributes.getValue("author"),
                    attributes.getValue("date-creation"));

            // This exception signals success: callers catch it as the normal end of a header read,
            // and getDocument then holds the result.
            throw new StopParsingException("Stop Parsing");
        }
    }

    public void warning(SAXParseException e) {
        LOG.warn(describeLocation(e), e);
    }

    public void error(SAXParseException e) {
        LOG.warn(describeLocation(e), e);
    }

    public void fatalError(SAXParseException e) {
        LOG.warn(describeLocation(e), e);
    }

    /**
     * The system id is cut to its last path segment and followed by line and column, e.g.
     * "doc.xml:1:42", the same format DocumentContentHandler uses.
     */
    private String describeLocation(SAXParseException e) {

        StringBuilder buf = new StringBuilder();

        String systemId = e.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            buf.append(systemId);
        }
        buf.append(':').append(e.getLineNumber());
        buf.append(':').append(e.getColumnNumber());
        return buf.toString();

    }
}
