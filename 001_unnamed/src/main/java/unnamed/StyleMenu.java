package unnamed;

import com.cytenia.edoc.Main;

import javax.swing.JCheckBoxMenuItem;

/**
 * A menu of check items, one per font size, for the given action key.
 */
public class StyleMenu extends ActionMenuBase {

  private static String[] fontSizes = FontSizeComboBox.fontSizes;

  //-------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------
  /**
   * Constructor for the StyleMenu object
   */
  public StyleMenu(String menuKey) {
	super(Preferences.getString(menuKey.concat(".text"), menuKey));
	MenuFactory controller = Main.getApp().getController();
	for (int i = 0; i < fontSizes.length; i++) {
	  // Each size string is both label and reference object. Items the factory declines are left
	  // out, so the menu can be shorter than the list.
	  JCheckBoxMenuItem item = controller.createCheckItem(menuKey, null, null, fontSizes[i], null, fontSizes[i]);
	  if (item != null) {
		this.add(item);
	  }
	}
  }
}
