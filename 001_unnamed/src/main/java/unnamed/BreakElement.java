/*
 * Abstract base node whose subclasses report one break character.
 */
package unnamed;

public abstract class BreakElement extends BaseNode {

    public BreakElement(final XmlElement parent) {
        super(parent);
    }


    public abstract char getBreakChar();
}
