/*
 * A command that sets one property and records its own inverse. After setting, it reads the value
 * back and, if that differs from before, registers an edit restoring the old value with the key's
 * undo manager. Running that inverse during undo registers the forward edit again, which fills the
 * redo side.
 */
package unnamed;

public class PropertyUndoEdit implements Command {

    private PropertySetter target;
    private Object key;
    private Object value;

    public PropertyUndoEdit(PropertySetter target, Object key, Object value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public void execute() {
        Object oldValue = this.target.getValue(this.key);
        this.target.setValue(this.key, this.value);
        Object newValue = this.target.getValue(this.key);
        // The key must be an XmlElement, otherwise the cast throws.
        UndoManager um = ((XmlElement) this.key).getUndoManager();
        if (newValue == null) {
            if (oldValue != null) {
                um.addEdit(new PropertyUndoEdit(this.target, this.key, oldValue));
            }
        } else if (!newValue.equals(oldValue)) {
            um.addEdit(new PropertyUndoEdit(this.target, this.key, oldValue));
        }
    }
}
