/*
 * Holds a type code, a map of named properties and four bound coordinates, where NaN in a
 * coordinate means it was never set. The OrDefault getters substitute the caller's value for NaN,
 * and getTitle and getContent read string properties, giving "" when the key is absent. As an
 * Element it reports a fixed kind, has no children and lets a visitor visit it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Generic node with bounds and properties.
 */
public class Node implements Element {

    protected int type;

    protected HashMap properties = new HashMap();

    protected float left = Float.NaN;
    protected float top = Float.NaN;
    protected float right = Float.NaN;
    protected float bottom = Float.NaN;


    /**
     * Copy constructor
     */
    public Node(Node node) {
        type = node.type;
        // The copy shares the same properties map, so changes made through either node are seen by
        // both.
        properties = node.properties;
        left = node.left;
        top = node.top;
        right = node.right;
        bottom = node.bottom;
    }


    /**
     * Return kind of object.
     */
    public int getKind() {
        return 29;
    }


    /**
     * Visit specific object.
     */
    public boolean accept(Visitor visitor) {
        try {
            // A ProcessingException thrown by the visitor is turned into a false return.
            return visitor.visit(this);
        } catch (ProcessingException ex) {
            return false;
        }
    }


    /**
     * Return children of current object.
     */
    public ArrayList getChildren() {
        // Each call returns a new empty list, so a caller can change it without affecting the
        // node.
        return new ArrayList();
    }


    public void setBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    public float getLeft() {
        return left;
    }


    public float getTop() {
        return top;
    }


    public float getRight() {
        return right;
    }


    public float getBottom() {
        return bottom;
    }


    public float getLeftOrDefault(float defaultValue) {
        return Float.isNaN(left) ? defaultValue : left;
    }


    public float getTopOrDefault(float defaultValue) {
        return Float.isNaN(top) ? defaultValue : top;
    }


    public float getRightOrDefault(float defaultValue) {
        return Float.isNaN(right) ? defaultValue : right;
    }


    public float getBottomOrDefault(float defaultValue) {
        return Float.isNaN(bottom) ? defaultValue : bottom;
    }


    public int getType() {
        return type;
    }


    public String getTitle() {
        Object title = properties.get("title");
        // A stored value that is not a String makes this cast throw ClassCastException.
        return (title == null) ? "" : (String)title;
    }


    public String getContent() {
        Object content = properties.get("content");
        return (content == null) ? "" : (String)content;
    }


    public HashMap getProperties() {
        return properties;
    }
}
