package unnamed;

import com.cytenia.edoc.Main;

import java.util.Stack;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a menu bar, toolbar, status bar or popup menu from its XML description, with the actions
 * of the application's registry, and registers each control with the main window.
 * <p>
 * Roots: menubar, popup, toolbar, statusbar. Children: menu name="Key" (a menu titled by
 * Key.text), menu class="StyleMenu" action="Key" (a menu class of this package, built with the
 * action key when given), item action="Key" [check="true"], separator, recent (the recent files),
 * windows (the open documents), button action="Key" [toggle="true"], combo class="X"
 * [action="Key"], component class="X" name="Key", zoombar, filler, glue. An action key the
 * registry does not hold stops the parse.
 */
public class ComponentHandler extends DefaultHandler {

    private MainFrame frame;
    private ActionRegistry actions;
    private MenuFactory factory;
    private JComponent root;
    /**
     * The open elements; null for those that add nothing.
     */
    private Stack open = new Stack();

    public ComponentHandler(MainFrame frame) {
        this.frame = frame;
        actions = Main.getApp().getActionManager();
        factory = Main.getApp().getController();
    }

    public JComponent getComponent() {
        return root;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException {
        JComponent parent = open.isEmpty() ? null : (JComponent) open.peek();
        String key = attrs.getValue("action");
        String cls = attrs.getValue("class");
        if (key != null && actions.getAction(key) == null) {
            throw new SAXException("Unknown action: " + key);
        }
        JComponent c = null;
        if (name.equals("menubar")) {
            c = new JMenuBar();
        } else if (name.equals("popup")) {
            c = new JPopupMenu();
        } else if (name.equals("toolbar")) {
            c = new ToolBar(this);
        } else if (name.equals("statusbar")) {
            c = new PageInfoToolBar();
        } else if (name.equals("menu")) {
            c = cls != null ? (JComponent) create(cls, key) : createMenu(attrs.getValue("name"));
        } else if (name.equals("item")) {
            JMenuItem item;
            if ("true".equals(attrs.getValue("check"))) {
                item = factory.createCheckItem(key, null, null, null, null, null);
                frame.registerButton(item);
            } else {
                item = factory.createItem(key, null, null, null, null, null);
            }
            c = item;
        } else if (name.equals("separator")) {
            if (parent instanceof JMenu) {
                ((JMenu) parent).addSeparator();
            } else if (parent instanceof JPopupMenu) {
                ((JPopupMenu) parent).addSeparator();
            } else {
                ((JToolBar) parent).addSeparator();
            }
        } else if (name.equals("recent")) {
            new RecentFilesMenu((JMenu) parent);
        } else if (name.equals("windows")) {
            new WindowMenuManager((JMenu) parent);
        } else if (name.equals("button")) {
            Action action = actions.getAction(key);
            AbstractButton button = "true".equals(attrs.getValue("toggle")) ? (AbstractButton) new JToggleButton(action) : new JButton(action);
            // Without an icon the button shows the action's text; the mnemonics belong to the menus.
            button.setText(button.getIcon() == null ? (String) action.getValue("TEXT") : null);
            button.setMnemonic(0);
            button.setFocusable(false);
            frame.registerButton(button);
            c = button;
        } else if (name.equals("combo")) {
            JComboBox combo = (JComboBox) create(cls, key);
            frame.registerComboBox(combo);
            c = combo;
        } else if (name.equals("component")) {
            c = (JComponent) create(cls, null);
            frame.registerComponent(attrs.getValue("name"), c);
        } else if (name.equals("zoombar")) {
            c = new ZoomToolBar(actions.getAction("Zoom"), actions.getAction("ZoomIn"), actions.getAction("ZoomOut"));
            frame.registerComponent("Zoom", c);
        } else if (name.equals("filler")) {
            c = (JComponent) Box.createHorizontalStrut(5);
        } else if (name.equals("glue")) {
            c = (JComponent) Box.createHorizontalGlue();
        } else {
            throw new SAXException("Unknown element: " + name);
        }
        open.push(c);
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        JComponent c = (JComponent) open.pop();
        if (c == null) {
            return;
        }
        if (open.isEmpty()) {
            root = c;
        } else {
            ((JComponent) open.peek()).add(c);
        }
    }

    /**
     * A menu titled by the key's ".text" resource, where '$' marks the mnemonic.
     */
    private JMenu createMenu(String key) {
        String text = Preferences.getString(key + ".text", key);
        JMenu menu = new JMenu(text);
        int i = text.indexOf('$');
        if (i != -1 && text.length() - i > 1) {
            menu.setText(text.substring(0, i) + text.substring(i + 1));
            menu.setMnemonic(text.charAt(i + 1));
        }
        return menu;
    }

    /**
     * An instance of the named class of this package, built with the key when one is given.
     */
    private Object create(String cls, String key) throws SAXException {
        try {
            Class c = Class.forName("unnamed." + cls);
            return key == null ? c.newInstance() : c.getConstructor(new Class[] {String.class}).newInstance(new Object[] {key});
        } catch (Exception e) {
            throw new SAXException(cls, e);
        }
    }
}
