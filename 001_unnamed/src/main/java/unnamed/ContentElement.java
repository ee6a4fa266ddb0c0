package unnamed;

/**
 * A child of a StyledContainer, which hands its style class and style id on to it.
 */
public interface ContentElement extends Element {

    boolean hasStyleClass();

    void setStyleClass(String styleClass);

    void setStyleId(String styleId);

    void applyStyle(String styleId);
}
