/*
 * A ProcessingException built from a wrapped exception, from a message or from nothing; the
 * no-argument form is package-private.
 */
package unnamed;

public class ProcessingFailure extends ProcessingException {

    /**
     * Create new exception.
     */
    public ProcessingFailure(Exception sourceException) {
        super(sourceException);
    }


    ProcessingFailure() {
        super();
    }


    /**
     * Create new exception.
     */
    public ProcessingFailure(String message) {
        super(message);
    }
}
