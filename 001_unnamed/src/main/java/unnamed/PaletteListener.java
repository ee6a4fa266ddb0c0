/*
 * On mouse release, opens a color chooser seeded with the menu's current color; when a color is
 * returned, it creates and clicks a check item for it so the menu action fires.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * shows the color dlg.
 */
class PaletteListener extends MouseAdapter {

  final ColorMenu owner;

  PaletteListener(ColorMenu owner) {
	this.owner = owner;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
	ColorValue c = (new ColorChooserPanel((ColorValue) owner.selectedColor)).showDialog();
	if (c != null) {
	  MenuFactory controller = Main.getApp().getController();
	  controller.createCheckItem(owner.menuKey, null, null, c.getName(), null, c).doClick();
	}
  }
}
