/*
 * SAX handler that loads key/value pairs from XML into the Properties passed to its constructor. A
 * property element supplies both the name and the value as attributes. An entry element supplies
 * its key as an attribute and its value as the element's text, and a comment element's text is
 * stored under the key "COMMENT". Parse problems at every level are logged with file name, line
 * and column, and are not rethrown.
 */
package unnamed;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class PropertiesXmlHandler2 extends DefaultHandler {
	private static final Logger LOG = LoggerFactory.getLogger(PropertiesXmlHandler2.class);
	private Properties properties;
	private StringBuffer textBuffer;
	private String currentKey;

	public PropertiesXmlHandler2(Properties properties) {
		this.properties = properties;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ("property".equalsIgnoreCase(qName)) {
			// Properties rejects null keys and values, so a property element missing either
			// attribute throws NullPointerException.
			properties.put(attributes.getValue("name"), attributes.getValue("value"));
		} else if ("entry".equalsIgnoreCase(qName)) {
			currentKey = attributes.getValue("key");
			// A fresh buffer for each entry or comment keeps text from earlier elements out of
			// this value.
			textBuffer = new StringBuffer();
		} else if ("comment".equalsIgnoreCase(qName)) {
			textBuffer = new StringBuffer();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("entry".equalsIgnoreCase(qName)) {
			properties.put(currentKey, textBuffer.toString());
		} else if ("comment".equalsIgnoreCase(qName)) {
			properties.put("COMMENT", textBuffer.toString());
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text before the first entry or comment is dropped, because no buffer exists yet.
		if (textBuffer != null) {
			textBuffer.append(ch, start, length);
		}
	}

	@Override
	public void ignorableWhitespace(char ch[], int start, int length) {
	}

	public void warning(SAXParseException e) {
		LOG.warn(formatLocation(e), e);
	}

	public void error(SAXParseException e) {
		LOG.warn(formatLocation(e), e);
	}

	public void fatalError(SAXParseException e) {
		LOG.warn(formatLocation(e), e);
	}

	private String formatLocation(SAXParseException e) {
		StringBuffer buf = new StringBuffer();
		String systemId = e.getSystemId();
		if (systemId != null) {
			int index = systemId.lastIndexOf('/');
			if (index != -1) {
				systemId = systemId.substring(index + 1);
			}
			buf.append(systemId);
		}
		buf.append(':');
		buf.append(e.getLineNumber());
		buf.append(':');
		buf.append(e.getColumnNumber());
		return buf.toString();
	}
}
