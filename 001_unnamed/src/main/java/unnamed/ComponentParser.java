/*
 * Builds a Swing component tree from an XML description and returns the component that the handler
 * assembled. It runs a SAX parse with a ComponentHandler bound to the main frame. A null URI gives
 * a null result, and so does any failure, including an unsupported parser feature, after it is
 * logged.
 */
package unnamed;

import java.net.URI;

import javax.swing.JComponent;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class ComponentParser {

    private static final Logger logger = LoggerFactory.getLogger(ComponentParser.class);
    private MainFrame context;

    public ComponentParser(MainFrame context) {
        this.context = context;
    }

    public JComponent parseUri(URI uri) {
        if (uri == null) {
            return null;
        }
        // The URI string is passed as a SAX system identifier, so it must be a URI the parser can
        // resolve.
        return parse(uri.toString());
    }

    public JComponent parse(String path) {
        XMLReader reader;
        ComponentHandler handler;

        try {
            reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            handler = new ComponentHandler(context);
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            // no external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.parse(path);
        } catch (SAXParseException ex) {
            logger.warn("", ex);
            return null;
        } catch (SAXException ex) {
            logger.warn("", ex);
            return null;
        } catch (Exception ex) {
            logger.warn("", ex);
            return null;
        }

        return handler.getComponent();
    }
}
