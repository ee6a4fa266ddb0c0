package unnamed;

import com.cytenia.edoc.Main;

import javax.swing.JMenuItem;

/**
 * Creates a menu containing a list of border actions.
 */
public class StyleActionMenu extends ActionMenuBase {

    /**
     * Shared by all instances and taken from the border combo box options, so the menu and the
     * combo box list the same entries.
     */
    private static ComboItem[] specs;

    static {
        specs = BorderComboBox.BORDER_OPTIONS;
    }

    /**
     * Creates a new instance.
     *
     * @param base the label and command key
     */
    public StyleActionMenu(String base) {

        // The label comes from the "<base>.text" preference and falls back to base itself.
        super(Preferences.getString(base.concat(".text"), base));

        MenuFactory mf = Main.getApp().getController();
        // Fill the menu
        JMenuItem item;
        for (int i = 0; i < specs.length; i++) {
            item = mf.createItem(base, null, null, specs[i].getLabel(), null, specs[i].getValue());
            // Items that the factory returns as null are left out of the menu.
            if (item != null) {
                add(item);
            }
        }
    }
}
