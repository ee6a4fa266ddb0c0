/*
 * Non-editable picker over three box types with Integer values 0, 1 and 2 and localized labels. It
 * starts on the first entry and is optionally bound to a named action.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Dimension;

public class BoxTypeComboBox extends ValueComboBox {

    public static ComboItem[] boxTypes = new ComboItem[] { new ComboItem(new Integer(0), Messages2.get("BoxType.Undefined")),
            new ComboItem(new Integer(1), Messages2.get("BoxType.Text")), new ComboItem(new Integer(2), Messages2.get("BoxType.Image")) };

    public BoxTypeComboBox() {
        this(null);
    }

    public BoxTypeComboBox(String actionName) {
        super(boxTypes);
        getPreferredSize();
        setSelectedIndex(0);
        setEditable(false);

        if (actionName != null) {
            setAction(Main.getApp().getActionManager().getAction(actionName));
        }
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

}
