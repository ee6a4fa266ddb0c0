/*
 * Interface for tree nodes with a tag name, text, parent link, named children, and attributes read
 * as objects or as strings. XmlDocumentWriter walks nodes through the keys of getAttributes and
 * getChildren.
 */
package unnamed;

import java.util.HashMap;

public interface XmlElement
{
    String getTagName();

    String getText();

    void addChild(XmlElement child);

    void insertChild(int index, XmlElement child);

    void removeChild(XmlElement child);

    void setParent(XmlElement parent);

    XmlElement getParent();

    void setStyle(RefIdRegistry registry);

    void setText(String text);

    XmlElement newChild(final PropertySetter setter, final String tag);

    void setAttribute(String name, Object value);

    Object getObjectAttribute(String name);

    String getAttribute(String name);

    HashMap getAttributes();

    Object getChild(String name);

    HashMap getChildren();

    void appendText(char ch);

    UndoManager getUndoManager();

    /**
     * XmlDocumentWriter calls this with the output stream during its binaries pass.
     */
    void addElement(Object element);

    void removeElement(Object element);

}
