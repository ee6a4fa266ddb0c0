/*
 * Gives every action menu a JMenu base; the constructor hands the already resolved menu title
 * straight to JMenu.
 */
package unnamed;

import javax.swing.JMenu;

/**
 * Base class for action menus.
 *
 */
public abstract class ActionMenuBase extends JMenu {

  //-------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------
  public ActionMenuBase(String text) {
	super(text);
  }
}
