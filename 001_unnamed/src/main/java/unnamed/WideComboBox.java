/*
 * Non-editable value combo box whose maximum width is raised to 1000 pixels, keeping the current
 * maximum height. It starts on the first entry and is optionally bound to a named action.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Dimension;

public class WideComboBox extends ValueComboBox {

    public WideComboBox() {
        this(null);
    }

    public WideComboBox(String actionName) {
        setMaximumSize(new Dimension(1000, getMaximumSize().height));

        setSelectedIndex(0);
        setEditable(false);

        if (actionName != null) {
            setAction(Main.getApp().getActionManager().getAction(actionName));
        }
    }
}
