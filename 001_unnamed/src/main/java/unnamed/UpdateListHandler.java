/*
 * Collects one UpdatePackage per package element, in document order, while a SAX parser reads the
 * update list. Parse problems are logged with a short location instead of being thrown.
 */
package unnamed;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateListHandler extends DefaultHandler {

    private static final Logger LOG = LoggerFactory.getLogger(UpdateListHandler.class);
    private ArrayList<UpdatePackage> packages;
    private UpdatePackage currentPackage;

    public UpdateListHandler() {
        packages = new ArrayList<UpdatePackage>();
    }

    public ArrayList getPackages() {
        return packages;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

        // Matched on qName without regard to case; UpdateXmlReader turns namespaces off, so qName
        // is the plain tag.
        if ("package".equalsIgnoreCase(qName)) {
            // Missing attributes get defaults: 0.0 for the versions, -1 for size and 0 for
            // checksum. A package with neither version attribute has the range 0 to 0 and is never
            // selected.
            double minVer = ValueConverter.toDouble(atts.getValue("min-version"), 0.0);
            double maxVer = ValueConverter.toDouble(atts.getValue("max-version"), 0.0);
            String name = atts.getValue("name");
            String url = atts.getValue("url");
            long size = ValueConverter.toInt(atts.getValue("size"), -1);
            long cksum = ValueConverter.toLong(atts.getValue("checksum"), 0L);

            currentPackage = new UpdatePackage(minVer, maxVer, name, url, size, cksum);
            packages.add(currentPackage);
        }
    }

    @Override
    public void warning(SAXParseException exc) {
        // Only logging here and returning normally lets the parser continue past recoverable
        // problems.
        LOG.warn("[Warning] " + formatLocation(exc) + ": " + exc.getMessage());
    }

    @Override
    public void error(SAXParseException exc) {
        LOG.warn("[Error] " + formatLocation(exc) + ": " + exc.getMessage());
    }

    @Override
    public void fatalError(SAXParseException exc) {
        LOG.warn("[Fatal Error] " + formatLocation(exc) + ": " + exc.getMessage());
    }

    // Returns a string of the location.
    private String formatLocation(SAXParseException exc) {
        StringBuilder buf = new StringBuilder();

        String systemId = exc.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            buf.append(systemId);
        }

        buf.append(':').append(exc.getLineNumber());
        buf.append(':').append(exc.getColumnNumber());

        return buf.toString();
    }
}
