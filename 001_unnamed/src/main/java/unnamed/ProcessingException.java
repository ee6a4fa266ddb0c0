package unnamed;

/**
 * Thrown by a visitor to stop the walk over the document tree.
 */
public class ProcessingException extends Exception {

    public ProcessingException() {
        super();
    }

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(Exception cause) {
        super(cause);
    }
}
