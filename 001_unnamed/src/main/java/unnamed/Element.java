package unnamed;

/**
 * An element of a tree walked by a Visitor.
 */
public interface Element {
}
