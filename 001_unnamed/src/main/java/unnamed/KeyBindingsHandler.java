/*
 * Turns each property element of a key-bindings file into a KeyCommandAction and registers it with
 * the application's action manager, under the keystroke encoded in its key attribute. Parse
 * problems are only logged with a short file:line:column location, and the handlers never throw.
 */
package unnamed;

import com.cytenia.edoc.Main;

import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class KeyBindingsHandler extends DefaultHandler {

    private static final Logger logger = LoggerFactory.getLogger(KeyBindingsHandler.class);

    @Override
    public void startElement(String uri, String localName, String type, Attributes attrs) {
        String key;
        String title;
        String font;
        KeyStroke keyStroke;
        int index;

        if (type.equalsIgnoreCase("property")) {
            key = attrs.getValue("key");
            title = attrs.getValue("char");
            font = attrs.getValue("font");

            // The key attribute must contain an underscore, and it is split at the first one. For
            // "65_2" the keystroke is built from toInt("65") as the key code and toInt("2") as the
            // modifiers.
            index = key.indexOf('_');
            keyStroke = KeyStroke.getKeyStroke(ValueConverter.toInt(key.substring(0, index)), ValueConverter.toInt(key.substring(index + 1)));

            if (keyStroke != null) {
                // Only the first character of the char attribute is kept.
                Main.getApp().getActionManager().register(new KeyCommandAction(key, title.charAt(0), font), keyStroke);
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
        StringBuilder buffer = new StringBuilder();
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
