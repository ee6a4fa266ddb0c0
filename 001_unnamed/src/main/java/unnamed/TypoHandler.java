/*
 * Loads text styles from a typography file into the application-wide style registry held by
 * MainApp, one TextStyle per ctypo element, with the element name matched case-insensitively.
 * Every attribute of the element is copied onto the style by name, and the style is filed under
 * its getText3() value. Parse problems are only logged with a file:line:column location.
 */
package unnamed;

import com.cytenia.edoc.MainApp;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class TypoHandler extends DefaultHandler {

    private static final Logger logger = LoggerFactory.getLogger(TypoHandler.class);

    @Override
    public void startElement(String uri, String localName, String type, Attributes attrs) {
        TextStyle textStyle;
        HashMap styles;

        if (type.equalsIgnoreCase("ctypo")) {
            // The registry key is read only after every attribute has been applied to this new
            // style.
            textStyle = new TextStyle(null);
            for (int i = 0; i < attrs.getLength(); i++) {
                textStyle.setAttribute(attrs.getQName(i), attrs.getValue(i));
            }

            styles = MainApp.getStyleRegistry();
            // A ctypo element repeated within one file, or a file loaded twice, merges into the
            // style already stored under that key.
            TextStyle style = (TextStyle) styles.get(textStyle.getText3());

            // A new style is stored marked as registered. An existing one is merged into, so
            // the registered object stays the same instance.
            if (style == null) {
                textStyle.setRegistered(true);
                styles.put(textStyle.getText3(), textStyle);
            } else {
                style.copyFrom(textStyle);
            }
        }
    }

    @Override
    public void warning(SAXParseException ex) {
        logger.warn(formatLocation(ex), ex);
    }

    @Override
    public void error(SAXParseException ex) {
        logger.warn(formatLocation(ex), ex);
    }

    @Override
    public void fatalError(SAXParseException ex) {
        logger.warn(formatLocation(ex), ex);
    }

    private String formatLocation(SAXParseException ex) {
        StringBuffer buffer = new StringBuffer();
        String systemId = ex.getSystemId();

        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1) {
                systemId = systemId.substring(index + 1);
            }
            buffer.append(systemId);
        }

        buffer.append(':').append(ex.getLineNumber());
        buffer.append(':').append(ex.getColumnNumber());
        return buffer.toString();
    }
}
