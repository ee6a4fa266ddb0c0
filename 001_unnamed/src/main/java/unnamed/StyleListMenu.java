/*
 * Fills itself on each opening with one check item per style in the style registry, labelled by
 * the style's getText3 text, and empties itself on closing. Items come from the MenuFactory under
 * groupName.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * A menu that lists the registered text styles.
 */
public class StyleListMenu extends ActionMenuBase implements MenuListener {

  private String groupName;
  private Object selectedValue;

  public StyleListMenu(String groupName) {
	super(Preferences.getString(groupName.concat(".text"), groupName));
	this.groupName = groupName;
	this.addMenuListener(this);
  }

  @Override
  public void menuSelected(MenuEvent e) {
	addStyleItems();
  }

  @Override
  public void menuDeselected(MenuEvent e) {
	removeAll();
  }

  @Override
  public void menuCanceled(MenuEvent e) {
  }

  public void addStyleItems() {

	HashMap styles = MainApp.getStyleRegistry();

	MenuFactory controller = Main.getApp().getController();
	// Items appear in the HashMap's iteration order, not sorted.
	Iterator it = styles.values().iterator();
	while (it.hasNext()) {
	  TextStyle ss = (TextStyle) it.next();

	  JCheckBoxMenuItem item = controller.createCheckItem(groupName, null, null, ss.getText3(), null, ss);
	  if (item != null) {
		// With no selected value every item is checked; otherwise only the styles equal to it are
		// checked.
		item.setSelected(selectedValue == null ? true : selectedValue.equals(ss));
		this.add(item);
	  }
	}
  }
}
