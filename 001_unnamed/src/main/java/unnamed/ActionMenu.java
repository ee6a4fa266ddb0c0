package unnamed;

import com.cytenia.edoc.Main;

import javax.swing.JMenuItem;

/**
 * A menu of plain items built by the MenuFactory from a fixed list of names.
 *
 */
public class ActionMenu extends ActionMenuBase {

  private static String[] actionNames = WidthCombo.actionNames;

  public ActionMenu(String menuKey) {
	super(Preferences.getString(menuKey.concat(".text"), menuKey));

	MenuFactory factory = Main.getApp().getController();

	for (int i = 0; i < actionNames.length; i++) {
	  // These are plain items, not check items. Each name is both label and reference, and
	  // declined items are skipped.
	  JMenuItem item = factory.createItem(menuKey, null, null, actionNames[i], null, actionNames[i]);
	  if (item != null) {
		this.add(item);
	  }
	}
  }
}
