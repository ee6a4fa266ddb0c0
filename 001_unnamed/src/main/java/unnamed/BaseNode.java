/*
 * Base for document tree nodes whose attributes are all handled by a per-type PropertyContainer
 * returned by getKind(). The child operations only set or clear the child's parent link, and the
 * undo manager is held by the root and found by walking up the parent chain. Each node built with
 * the one-argument constructor takes a sequential id string. Ids named in style specs are resolved
 * through a shared RefIdRegistry, which must be installed with setStyle before setText or newChild
 * is called.
 */
package unnamed;

import java.util.HashMap;

public abstract class BaseNode implements XmlElement {
    protected XmlElement parent;
    private UndoManager undoManager;
    private String uniqueId;
    /**
     * Counter shared by every BaseNode; the one-argument constructor takes its current value and
     * then increments it, so the first id is "0".
     */
    protected static long nextId = 0L;
    protected RefIdRegistry refIds;

    public BaseNode() {
        parent = null;
    }

    /**
     * Makes this node the parent of child.
     */
    @Override
    public void addChild(XmlElement child) {
        child.setParent(this);
    }

    @Override
    public void insertChild(int index, XmlElement e) {
        e.setParent(this);
    }

    @Override
    public void removeChild(XmlElement e) {
        e.setParent(null);
    }

    @Override
    public UndoManager getUndoManager() {
        // Only a node with no parent answers with its own manager. That manager is set only when
        // the node was built with a null parent, so a root made by the no-argument constructor
        // yields null.
        return parent != null ? parent.getUndoManager() : undoManager;
    }

    @Override
    public void addElement(Object elem) {
    }

    @Override
    public void removeElement(Object elem) {
    }

    @Override
    public void setParent(XmlElement parent) {
        this.parent = parent;
    }

    @Override
    public XmlElement getParent() {
        return parent;
    }

    @Override
    public String getTagName() {
        return getKind().getElementName();
    }

    @Override
    public String getText() {
        return uniqueId;
    }

    @Override
    public void appendText(char c) {
    }

    @Override
    public void setStyle(RefIdRegistry registry) {
        refIds = registry;
    }

    @Override
    public void setText(String idValue) {
        // Registers this node under the given id in the registry installed by setStyle; the value
        // is not stored on the node itself.
        refIds.register(idValue, this);
    }

    /**
     * A non-null parent adopts this node through addChild, which for a BaseNode parent only sets
     * the parent link; a null parent makes this node a root with its own UndoManager.
     */
    public BaseNode(XmlElement p) {
        if (p != null) {
            p.addChild(this);
        } else {
            undoManager = new UndoManager();
        }

        uniqueId = String.valueOf(nextId++);
    }

    @Override
    public XmlElement newChild(PropertySetter setter, String styleSpec) {
        // The referenced id lies between the '#' and the last ')'.
        int startIndex = styleSpec.indexOf(35) + 1;
        int endIndex = styleSpec.lastIndexOf(41);
        String targetId = styleSpec.substring(startIndex, endIndex);
        // Example: "url(#a12)" gives targetId "a12". If nothing is registered under that id yet,
        // the setter, this node and the full spec are recorded in the registry as missing, and
        // null is returned.
        XmlElement target = refIds.lookup(targetId);
        if (target == null) {
            refIds.addMissing(setter, this, styleSpec);
        }

        return target;
    }

    public abstract PropertyContainer getKind();

    @Override
    public void setAttribute(String name, Object value) {
        // The attribute accessors below all forward to the container from getKind(), passing this
        // node as the target.
        getKind().setProperty(this, name, value);
    }

    public void setAttributes(HashMap stylemap) {
        getKind().setProperties(this, stylemap);
    }

    @Override
    public Object getObjectAttribute(String propertyName) {
        return getKind().getPropertyValue(this, propertyName);
    }

    @Override
    public String getAttribute(String propertyName) {
        return getKind().getPropertyText(this, propertyName);
    }

    @Override
    public HashMap getAttributes() {
        return getKind().getProperties(this);
    }

    @Override
    public Object getChild(String styleSpec) {
        return getKind().getExtraValue(this, styleSpec);
    }

    @Override
    public HashMap getChildren() {
        return getKind().getExtraValues(this);
    }

    public XmlElement copy() {
        return null;
    }
}
