package unnamed;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box that manages it's values by separating the value object from it's
 * label.
 */
public class ValueComboBox extends JComboBox {
    /**
     * Creates a <code>JComboBox</code> with a default data model. The default
     * data model is an empty list of objects. Use <code>addItem</code> to add
     * items. By default the first item in the data model becomes selected.
     *
     * @see DefaultComboBoxModel
     */
    public ValueComboBox() {
        super();
    }

    /**
     * Creates a <code>JComboBox</code> that takes it's items from an existing
     * <code>ComboBoxModel</code>. Since the <code>ComboBoxModel</code> is
     * provided, a combo box created using this constructor does not create a
     * default combo box model and may impact how the insert, remove and add
     * methods behave.
     *
     * @param model the <code>ComboBoxModel</code> that provides the displayed
     *      list of items
     *
     * @see DefaultComboBoxModel
     */
    public ValueComboBox(ComboBoxModel model) {
        super(model);
    }

    /**
     * Creates a <code>JComboBox</code> that contains the elements in the
     * specified array. By default the first item in the array (and therefore
     * the data model) becomes selected.
     *
     * @param items an array of objects to insert into the combo box
     *
     * @see DefaultComboBoxModel
     */
    public ValueComboBox(Object[] items) {
        super(items);
    }

    /**
     * Creates a <code>JComboBox</code> that contains the elements in the
     * specified Vector. By default the first item in the vector and therefore
     * the data model) becomes selected.
     *
     * @param items an array of vector to insert into the combo box
     *
     * @see DefaultComboBoxModel
     */
    public ValueComboBox(Vector items) {
        super(items);
    }

    /**
     * Sets the value that determines the selected item. Note that this function
     * does <em>nothing</em> if the value is <code>null</code>.
     *
     * @param value The value of the item that should be selected.
     */
    public void setValue(Object value) {
        // A null value leaves the current selection untouched, even in an editable box.
        if (value == null) {
            return;
        }

        // Every item must be a ComboItem, because any other item type fails the cast here.
        // Matching uses the value's equals, and the first match wins when values repeat.
        for (int i = 0; i < getItemCount(); i++) {
            ComboItem item =  (ComboItem) getItemAt(i);
            if (value.equals(item.getValue())) {
                super.setSelectedItem(item);
                return;
            }
        }

        // With no match, an editable box selects a new ComboItem labelled by the value's toString.
        // A non-editable box keeps its current selection.
        if (isEditable) {
            super.setSelectedItem(new ComboItem(value, value.toString()));
        }
    }

    /**
     * Returns the value of the currently selected item. If no item is selected,
     * <code>null</code> is returned.
     *
     * @return the value of the currently selected item.
     */
    public Object getValue() {
        // Returns null when nothing is selected.
        ComboItem item = (ComboItem) super.getSelectedItem();
        return item == null ? null : item.getValue();
    }
}
