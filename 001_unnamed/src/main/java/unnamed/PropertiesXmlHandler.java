/*
 * SAX callback that copies the key and value attributes of each element named property, in any
 * letter case, into the given Properties, and logs each reported parse problem with a
 * file:line:column prefix.
 */
package unnamed;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class PropertiesXmlHandler extends DefaultHandler {
    private static final Logger logger = LoggerFactory.getLogger(PropertiesXmlHandler.class);
    private Properties props;
    
    public PropertiesXmlHandler(Properties p) {
        props = p;
    }
    
    public void startElement(String uri, String localName, String rawName, Attributes attrs) {
        if ("property".equalsIgnoreCase(rawName)) {
            // Properties, being a Hashtable, throws NullPointerException when either attribute is
            // missing; a repeated key replaces the earlier value.
            props.put(attrs.getValue("key"), attrs.getValue("value"));
        }
    }
    
    public void warning(SAXParseException spe) {
        logger.warn(describeLocation(spe), spe);
    }
    
    public void error(SAXParseException spe) {
        logger.warn(describeLocation(spe), spe);
    }
    
    /**
     * DefaultHandler's version throws the exception; this one only logs it.
     */
    public void fatalError(SAXParseException spe) {
        logger.warn(describeLocation(spe), spe);
    }
    
    private String describeLocation(SAXParseException spe) {
        StringBuilder buff = new StringBuilder();
        String systemId = spe.getSystemId();
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            buff.append(systemId);
        }
        buff.append(':').append(spe.getLineNumber());
        buff.append(':').append(spe.getColumnNumber());
        return buff.toString();
    }
}
