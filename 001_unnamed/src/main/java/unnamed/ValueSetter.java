package unnamed;

/**
 * A control whose shown value MainFrame sets through ComponentBinder, like the selection of a
 * toggle or combo box.
 */
public interface ValueSetter {

    void setValue(Object value);
}
