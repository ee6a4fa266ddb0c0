package unnamed;

import com.cytenia.edoc.Main;

import org.apache.commons.lang.SystemUtils;

/**
 * Menu listing the font families, each item showing a sample in its font.
 *
 */
public class FontFamilyMenu extends ActionMenuBase {

  /**
   * Shares the combo box's array rather than a copy.
   */
  static String[] fontNames = FontFamilyComboBox.fontFamilies;

  //-------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------
  /**
   * Constructor for the FontFamilyMenu object
   */
  public FontFamilyMenu(String actionId) {
	super(Preferences.getString(actionId.concat(".text"), actionId));

	KeyBindings ac = Main.getApp().getActionManager();
	ResourceAction fontAction = (ResourceAction) ac.getAction(actionId);
	// Without a registered action the menu stays empty.
	if (fontAction != null) {

	  for (int i = 0; i < fontNames.length; i++) {
		this.add(new FontSampleMenuItem(fontAction, fontNames[i]));
	  }

	  // Long lists go to ScrollingMenuController, except on macOS, which keeps the plain menu.
	  if (!SystemUtils.IS_OS_MAC_OSX && fontNames.length > 24) {
		ScrollingMenuController.create(this, 30, 50, 0, 0);
	  }
	}
  }
}
