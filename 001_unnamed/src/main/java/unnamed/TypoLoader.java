/*
 * Loads a typography file into the shared style registry through a TypoHandler and reports whether
 * the SAX parse completed. A null URL returns false. Parser creation errors, unsupported features
 * and parse failures are logged and also return false.
 */
package unnamed;

import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class TypoLoader {

    private static final Logger logger = LoggerFactory.getLogger(TypoLoader.class);

    public static boolean loadTypos(URL url) {
        if (url == null) {
            return false;
        }
        // URL.toString supplies the system identifier that the parser resolves.
        return loadTypos(url.toString());
    }

    public static boolean loadTypos(String path) {

        XMLReader reader;
        TypoHandler handler;

        try {
            reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            handler = new TypoHandler();
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            // no external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Styles are stored as each element is read, so any parsed before a failure stay in
            // the registry even though false is returned.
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
