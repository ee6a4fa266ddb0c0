/*
 * Loads a key-bindings file by SAX-parsing it with a KeyBindingsHandler, which registers actions
 * as each element is read. It returns true only when the parse finishes without an exception. A
 * null URL returns false, and so does an unsupported parser feature or a parse failure, after it
 * is logged.
 */
package unnamed;

import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class KeyBindingsLoader {

    private static final Logger logger = LoggerFactory.getLogger(KeyBindingsLoader.class);

    public static boolean loadKeyBindings(URL url) {
        if (url == null) {
            return false;
        }
        // The URL's string form becomes the SAX system identifier that the parser resolves.
        return loadKeyBindings(url.toString());
    }

    public static boolean loadKeyBindings(String path) {

        XMLReader reader;
        KeyBindingsHandler handler;

        try {
            reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            handler = new KeyBindingsHandler();
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            // no external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Bindings read before a failure stay registered, because registration happens element
            // by element and not at the end.
            reader.parse(path);
        } catch (SAXParseException ex) {
            logger.warn("", ex);
            return false;
        } catch (SAXException ex) {
            logger.warn("", ex);
            return false;
        } catch (Exception ex) {
            logger.warn("", ex);
            return false;
        }

        return true;
    }
}
