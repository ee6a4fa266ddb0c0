/*
 * Builds a menu with one plain item per vertical-align option from the MenuFactory. Each item
 * shows the option's label and carries its value, and items the factory returns as null are left
 * out.
 */
package unnamed;

import com.cytenia.edoc.Main;

import javax.swing.JMenuItem;

/**
 * A menu of plain items, one per ComboItem option.
 */
public class ToolMenu extends ActionMenuBase {

  private static ComboItem[] toolEntries = VerticalAlignComboBox.verticalAlignOptions;

  //-------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------
  public ToolMenu(String toolMenuKey) {
	super(Preferences.getString(toolMenuKey.concat(".text"), toolMenuKey));
	MenuFactory controller = Main.getApp().getController();
	for (int i = 0; i < toolEntries.length; i++) {

	  JMenuItem item = controller.createItem(toolMenuKey, null, null, toolEntries[i].getLabel(), null, toolEntries[i].getValue());

	  if (item != null) {
		this.add(item);
	  }
	}
  }
}
