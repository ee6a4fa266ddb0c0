/*
 * Non-editable picker over four vertical alignments with Integer values 0 to 3 and fixed English
 * labels. It starts on Top and is optionally bound to a named action.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Dimension;

public class VerticalAlignComboBox extends ValueComboBox {

    public static ComboItem[] verticalAlignOptions = new ComboItem[] { new ComboItem(new Integer(0), "Top"), new ComboItem(new Integer(1), "Justified"),
            new ComboItem(new Integer(2), "Center"), new ComboItem(new Integer(3), "Bottom") };

    public VerticalAlignComboBox() {
        this(null);
    }

    public VerticalAlignComboBox(String actionName) {
        super(verticalAlignOptions);
        getPreferredSize();
        setSelectedIndex(0);
        setEditable(false);

        if (actionName != null)
            setAction(Main.getApp().getActionManager().getAction(actionName));
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

}
