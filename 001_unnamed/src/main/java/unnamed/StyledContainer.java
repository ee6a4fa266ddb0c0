package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Intermediate class that adds support for style sheets. The style class is attached to the first child that has none;
 * the style id is attached to all children, without its leading '#' if it has one.
 */
public class StyledContainer extends Container2 {
    protected String styleClass = null;
    protected String styleId = null;

    public StyledContainer() {
        super(16.0f);
    }


    public StyledContainer(float width) {
        super(width);
    }


    public StyledContainer(ContentElement content) {
        super(content);
    }


    public StyledContainer(String content) {
        super(content);
    }


    public StyledContainer(float width, String content, FontDescriptor fontName) {
        super(width, content, fontName);
    }


    /**
     * Style class and id are copied only when the source is itself a StyledContainer.
     */
    public StyledContainer(Container2 element) {
        super(element);
        if (element instanceof StyledContainer) {
            StyledContainer container = (StyledContainer)element;
            setStyleClass(container.styleClass);
            setStyleId(container.styleId);
        }
    }


    /**
     * Visits the children in order and returns false as soon as a visit throws
     * ProcessingException; later children are then skipped. getChildren has already applied the
     * styles once before this loop applies them again.
     */
    public boolean accept(Visitor visitor) {
        try {
            // getChildren has already given the style class to the first child without one, so
            // firstChild starts false and the class is not assigned to a further child here.
            boolean firstChild = false;
            for (Iterator iter = getChildren().iterator(); iter.hasNext(); ) {
                ContentElement content_ = (ContentElement)iter.next();
                if (styleClass != null && firstChild) {
                    if (!content_.hasStyleClass()) {
                        content_.setStyleClass(styleClass);
                        firstChild = false;
                    }
                }
                if (styleId != null && styleId.startsWith("#")) {
                    content_.setStyleId(styleId.substring(1));
                }
                visitor.visit(content_);
            }
            return true;
        } catch (ProcessingException e) {
            return false;
        }
    }


    /**
     * Builds a new list on every call and changes the children's styles as a side effect.
     */
    public ArrayList getChildren() {
        ArrayList content = new ArrayList();
        boolean firstChild = true;
        for (Iterator iter = iterator(); iter.hasNext(); ) {
            ContentElement content_ = (ContentElement)iter.next();
            if (styleClass != null && firstChild) {
                if (!content_.hasStyleClass()) {
                    content_.setStyleClass(styleClass);
                    firstChild = false;
                }
            }

            // An id starting with '#' is set on each child without the '#'. Any other non-null id
            // is applied through applyStyle instead.
            if (styleId != null && styleId.startsWith("#")) {
                content_.setStyleId(styleId.substring(1));
            } else if (styleId != null) {
                content_.applyStyle(styleId);
            }

            content.add(content_);
        }

        return content;
    }


    public int getKind() {
        return 17;
    }


    /**
     * Set style class of object. It is attached to the first child without a style class.
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }


    /**
     * Set style id of object. It is attached to all children, without the leading '#' if it begins with one.
     */
    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }


    /**
     * Return style id of object.
     */
    public String getStyleId() {
        return styleId;
    }
}
