package unnamed;

import javax.swing.JComboBox;

/**
 * Editable list of line widths in points.
 */
public class WidthCombo extends JComboBox {

    public static final String[] actionNames = BoxPropertiesDialog.widthValues;

    public WidthCombo() {
        super(actionNames);
        setEditable(true);
    }
}
