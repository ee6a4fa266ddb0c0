/*
 * Routes named property reads and writes on model objects through a table of PropertySetter
 * objects and a table of computed PropertyGetter objects. The constructor puts the id setter; the
 * shown subclasses add their entries once, in a static factory, before callers look them up by
 * name. Writes made while the object's UndoManager is in a transaction are recorded together with
 * the previous value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PropertyContainer {

    private static final Logger LOG = LoggerFactory.getLogger(PropertyContainer.class);

    /**
     * Raw maps from property name to handler; a later put under the same name replaces the earlier
     * entry.
     */
    protected HashMap setters = new HashMap();
    protected HashMap getters = new HashMap();

    public PropertyContainer() {
        setters.put("id", new IdProperty(this));
    }

    public void setProperty(Object obj, String name, Object value) {
        PropertySetter setter = (PropertySetter) setters.get(name);
        if (setter == null) {
            LOG.info(obj.getClass().getName() + " : " + name + " not implemented");
            return;
        }

        UndoManager undo = ((XmlElement) obj).getUndoManager();
        // Outside a transaction the value is simply written, and nothing is recorded for undo.
        if (undo != null && undo.isInTransaction()) {
            Object oldValue = setter.getValue(obj);
            setter.setValue(obj, value);

            // Value can be modified by the setter
            Object newValue = setter.getValue(obj);
            // Example: old width 10.0 with input 10 converted to 10.0 gives equal values and no
            // edit; a null reading after a non-null one still records the old value.
            if (newValue == null) {
                if (oldValue != null) {
                    undo.addEdit(new PropertyUndoEdit(setter, obj, oldValue));
                }
            } else if (!newValue.equals(oldValue)) {
                undo.addEdit(new PropertyUndoEdit(setter, obj, oldValue));
            }
        } else {
            setter.setValue(obj, value);
        }
    }

    public void setProperties(Object obj, HashMap properties) {
        if (properties == null) {
            return;
        }
        // Entries are applied in HashMap iteration order, not insertion order, so setters that
        // depend on each other run in no fixed sequence.
        Iterator it = properties.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            setProperty(obj, (String) e.getKey(), e.getValue());
        }
    }

    public String getPropertyText(Object obj, String name) {
        // The name must be a registered setter, since get on the map returns null for an unknown
        // key.
        return ((PropertySetter) setters.get(name)).getText(obj);
    }

    public Object getPropertyValue(Object obj, String name) {
        return ((PropertySetter) setters.get(name)).getValue(obj);
    }

    @SuppressWarnings("unchecked")
    public HashMap getProperties(Object obj) {
        HashMap properties = new HashMap();
        Iterator it = setters.keySet().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // Every registered setter is read, so keys whose getValue returns null, such as id,
            // appear with null values.
            properties.put(name, getPropertyValue(obj, name));
        }
        return properties;
    }

    public Object getExtraValue(Object obj, String name) {
        PropertyGetter getter = (PropertyGetter) getters.get(name);
        if (getter == null) {
            LOG.info(obj.getClass().getName() + " : " + name + " not implemented");
            return null;
        } else {
            return getter.compute(obj);
        }
    }

    @SuppressWarnings("unchecked")
    public HashMap getExtraValues(Object obj) {
        HashMap values = new HashMap();
        Iterator it = getters.keySet().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            values.put(name, getExtraValue(obj, name));
        }
        return values;
    }

    // Must be implemented
    public abstract XmlElement wrapElement(XmlElement e);

    public abstract String getElementName();
}
