package unnamed;

/**
 * Represents a generic label, value pair. Use this class when you need a
 * combo box not only to show a label for an item, but also to associate
 * some data with the item, which is invisible to the user.
 */
public class ComboItem {
    private Object value;
    private String label;

    /**
     * Creates a new combo item.
     */
    public ComboItem(Object value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * @return the label; to be used wherever the object must be
     *      converted to a String (like in combo boxes).
     */
    public String toString() {
        // The label is what a combo box displays for this item.
        return label;
    }

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Equality rests on the value alone. Labels are not compared, so items that differ only in
     * their label are equal.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (value == null) {
            return object instanceof ComboItem && ((ComboItem) object).getValue() == null;
        }
        if (object instanceof ComboItem) {
            ComboItem item = (ComboItem) object;
            return value.equals(item.getValue());
        }
        return false;
    }

    public int hashCode() {
        int hash = 5;
        hash = 79 * hash + (this.value != null ? this.value.hashCode() : 0);
        return hash;
    }
}
