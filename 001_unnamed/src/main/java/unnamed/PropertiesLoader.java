/*
 * Fills a Properties object from an XML document in which each property element carries key and
 * value attributes. The three public overloads turn a file path, URI or Reader into a SAX
 * InputSource and share one private parse routine, which uses PropertiesXmlHandler for both
 * content and error callbacks. The result is true when parsing finishes and false after any
 * failure is logged; entries added before the failure stay in props.
 */
package unnamed;

import java.io.Reader;
import java.net.URI;
import java.util.Properties;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class PropertiesLoader {
    private static final Logger logger = LoggerFactory.getLogger(PropertiesLoader.class);
    
    public static boolean load(Properties props, String path) {
        return load(props, new java.io.File(path).toURI());
    }
    
    public static boolean load(Properties props, URI uri) {
        // The URI string becomes the system id, so the parser opens the resource itself and error
        // locations can name it.
        return load(props, new InputSource(uri.toString()));
    }
    
    /**
     * Reads the same form from a reader, e.g. a server reply.
     */
    public static boolean load(Properties props, Reader in) {
        return load(props, new InputSource(in));
    }
    
    private static boolean load(Properties props, InputSource source) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            PropertiesXmlHandler handler = new PropertiesXmlHandler(props);
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            reader.setFeature("http://xml.org/sax/features/validation", false);
            // With namespaces off, the handler receives each tag name exactly as written in
            // rawName, which is the name it matches on.
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            // do not resolve external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.parse(source);
            return true;
        } catch (SAXParseException e) {
            logger.warn("", e);
        } catch (SAXException e) {
            logger.warn("", e);
        } catch (Exception e) {
            logger.warn("", e);
        }
        return false;
    }
    
    
}
