/*
 * Reads a colours file into a list of ColorValue objects by SAX-parsing it with a ListErrorHandler
 * that appends to this parser's list. Failures are logged at info level and return null instead of
 * a list.
 */
package unnamed;

import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class ListParser {

    private static final Logger logger = LoggerFactory.getLogger(ListParser.class);
    /**
     * There is one list per instance, so a second parse call appends to the same list and returns
     * it again; use a new ListParser for each file.
     */
    private ArrayList items = new ArrayList();

    public ArrayList parse(String path) {
        XMLReader reader;
        ListErrorHandler handler;

        try {
            reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            handler = new ListErrorHandler(items);
            reader.setContentHandler(handler);
            reader.setErrorHandler(handler);
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            // no external entities
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.parse(path);
        } catch (SAXParseException ex) {
            logger.info("", ex);
            return null;
        } catch (SAXException ex) {
            logger.info("", ex);
            return null;
        } catch (Exception ex) {
            logger.info("", ex);
            return null;
        }

        return items;
    }
}
