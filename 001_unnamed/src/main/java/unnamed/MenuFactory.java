package unnamed;

import java.awt.Component;

import javax.help.CSH;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Builds menu items bound to the actions of a registry, and the help buttons of the dialogs.
 */
public class MenuFactory {

    private ActionRegistry registry;

    public MenuFactory(ActionRegistry registry) {
        this.registry = registry;
    }

    /**
     * An item for the named action, or null when the registry has no such action. The label, when
     * given, replaces the action's text; ref is kept as the item's "REF_OBJECT".
     */
    public JMenuItem createItem(String name, Icon icon, KeyStroke key, String label, String tip, Object ref) {
        return configure(new JMenuItem(), name, icon, key, label, tip, ref);
    }

    public JCheckBoxMenuItem createCheckItem(String name, Icon icon, KeyStroke key, String label, String tip, Object ref) {
        return (JCheckBoxMenuItem) configure(new JCheckBoxMenuItem(), name, icon, key, label, tip, ref);
    }

    private JMenuItem configure(JMenuItem item, String name, Icon icon, KeyStroke key, String label, String tip, Object ref) {
        Action action = registry.getAction(name);
        if (action == null) {
            return null;
        }
        item.setAction(action);
        // The action's Name is its key; the shown text is its "TEXT" value.
        item.setText(label != null ? label : (String) action.getValue("TEXT"));
        if (icon != null) {
            item.setIcon(icon);
        }
        if (key != null) {
            item.setAccelerator(key);
        }
        if (tip != null) {
            item.setToolTipText(tip);
        }
        if (ref != null) {
            item.putClientProperty("REF_OBJECT", ref);
        }
        return item;
    }

    /**
     * A button that opens the help page of the given help id, through the "Help" action.
     */
    public Component createHelpButton(String helpId) {
        JButton button = new JButton("?");
        button.setToolTipText((String) registry.getAction("Help").getValue("TEXT"));
        CSH.setHelpIDString(button, helpId);
        button.addActionListener(registry.getAction("Help"));
        return button;
    }
}
