package unnamed;

import org.xml.sax.SAXException;

/**
 * Thrown by a handler to end a parse once it has read what it needs.
 */
public class StopParsingException extends SAXException {

    public StopParsingException(String message) {
        super(message);
    }
}
