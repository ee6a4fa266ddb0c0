/*
 * Builds a fixed "Layout" menu titled from the "Layout.text" preference, with one MenuFactory
 * check item per layout name, each name serving as both label and value.
 */
package unnamed;

import com.cytenia.edoc.Main;

/**
 * A menu of check items for choosing the layout.
 */
public class LayoutMenu extends ActionMenuBase {

  private static String[] layoutNames = LayoutNameList.layoutNames;

  //-------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------
  public LayoutMenu() {
	super(Preferences.getString("Layout" + ".text", "Layout"));
	MenuFactory controller = Main.getApp().getController();
	for (int i = 0; i < layoutNames.length; i++) {
	  this.add(controller.createCheckItem("Layout", null, null, layoutNames[i], null, layoutNames[i]));
	}
  }
}
