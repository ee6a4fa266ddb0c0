/*
 * Parses a document file, given by file name, into a Document2. It runs a non-validating,
 * namespace-unaware SAX reader with DocumentContentHandler as both content and error handler. Any
 * exception during setup or parsing is logged and gives a null result. Otherwise the handler's
 * document is returned, which can itself be null.
 */
package unnamed;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class DocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(DocumentParser.class);

    public static Document2 parseDocument(String inputFileName) {

        DocumentContentHandler documentHandler;
        try {
            documentHandler = new DocumentContentHandler();
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(documentHandler);
            reader.setErrorHandler(documentHandler);
            // External general and parameter entities are switched off, so entity references are
            // not resolved against outside resources.
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", false);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The file name is converted to a file URL so the reader gets a system id, which the
            // handler's log messages shorten to the file name.
            String sysId = UnitUtils.toFileUrl(inputFileName).toString();
            reader.parse(sysId);

        } catch (SAXParseException e) {
            LOG.warn("", e);
            return null;
        } catch (SAXException e) {
            LOG.warn("", e);
            return null;
        } catch (Exception e) {
            LOG.warn("", e);
            return null;
        }
        return documentHandler.getDocument();
    }
}
