package unnamed;

/**
 * Receives the elements of a tree one by one; throwing ProcessingException stops the walk.
 */
public interface Visitor {

    boolean visit(Element element) throws ProcessingException;
}
