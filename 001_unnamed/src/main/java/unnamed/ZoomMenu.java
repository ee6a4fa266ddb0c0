/*
 * Builds a "Zoom" menu titled from the "Zoom.text" preference, with one MenuFactory check item per
 * zoom option, each option string serving as both label and value.
 */
package unnamed;

import com.cytenia.edoc.Main;

/**
 * A menu of check items for the zoom levels.
 */
public class ZoomMenu extends ActionMenuBase {

  private static String[] zoomNames = ZoomComboBox.zoomOptions;

  //-------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------
  public ZoomMenu() {
	super(Preferences.getString("Zoom" + ".text", "Zoom"));
	MenuFactory controller = Main.getApp().getController();
	for (int i = 0; i < zoomNames.length; i++) {
	  this.add(controller.createCheckItem("Zoom", null, null, zoomNames[i], null, zoomNames[i]));
	}
  }
}
