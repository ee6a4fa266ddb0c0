/*
 * Parses an update list with SAX into UpdatePackage objects through UpdateListHandler, returning
 * null instead of throwing on any failure.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class UpdateXmlReader {

    private static final Logger LOG = LoggerFactory.getLogger(UpdateXmlReader.class);

    public static ArrayList parseUrl(URL url) {
        // A null URL returns null without parsing; otherwise the URL string serves as the SAX
        // system id.
        return url == null ? null : parse(new InputSource(url.toString()));
    }

    public static ArrayList parse(InputSource inputSource) {

        try {

            SAXParserFactory SPF = SAXParserFactory.newInstance();
            SAXParser parser = SPF.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();

            UpdateListHandler handler = new UpdateListHandler();
            xmlReader.setContentHandler(handler);
            // The same handler receives content events and error reports, so recoverable errors
            // are only logged and parsing goes on.
            xmlReader.setErrorHandler(handler);

            // With validation and namespace processing off, package elements are matched by their
            // plain tag name.
            xmlReader.setFeature("http://xml.org/sax/features/validation", false);
            xmlReader.setFeature("http://xml.org/sax/features/namespaces", false);
            // don't resolve external entities
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            xmlReader.parse(inputSource);
            return handler.getPackages();

        } catch (SAXParseException spe) {
            // Every failure, including a feature the parser does not support, is logged and ends
            // in null, which UpdateChecker reports as an unreadable list.
            LOG.warn("", spe);
        } catch (SAXException sxe) {
            LOG.warn("", sxe);
        } catch (Exception e) {
            LOG.warn("", e);
        }

        return null;
    }
}
