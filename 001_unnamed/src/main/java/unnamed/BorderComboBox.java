/*
 * A non-editable combo box offering three border placements, stored as the integers 0, 1 and 2
 * with localized labels. It can optionally be bound to a named application action.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Dimension;

public class BorderComboBox extends ValueComboBox {

    static public ComboItem[] BORDER_OPTIONS = {
        new ComboItem(new Integer(0), Messages2.get("Border.Middle")),
        new ComboItem(new Integer(1), Messages2.get("Border.Inside")),
        new ComboItem(new Integer(2), Messages2.get("Border.Outside")),};

    public BorderComboBox() {
        this(null);
    }

    public BorderComboBox(String action) {
        super(BORDER_OPTIONS);
        getPreferredSize();
        // Starts on the first option, whose value is 0.
        setSelectedIndex(0);
        setEditable(false);
        if (action != null) {
            setAction(Main.getApp().getActionManager().getAction(action));
        }
    }

    /**
     * Capping the maximum at the preferred size stops layouts that honor maximum size from
     * stretching the box.
     */
    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }
}
