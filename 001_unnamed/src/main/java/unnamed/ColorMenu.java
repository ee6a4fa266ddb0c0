/*
 * Builds a color submenu on demand. Each time the menu opens it fills itself with one check item
 * per color in the preference store, then adds a palette item; each time it closes it empties
 * itself. Items come from the shared MenuFactory under menuKey, and selectedColor decides which
 * item is checked. The palette item's listener reads menuKey and selectedColor from this menu to
 * create and click an item for a newly chosen color.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * ActionMenu for colors
 *
 */
public class ColorMenu extends ActionMenuBase implements MenuListener {

  private static final Icon paletteIcon = Preferences.getIcon("Palette.ico");

  String menuKey;
  /**
   * Read when items are built and by the palette listener; this class itself never assigns it.
   */
  Object selectedColor;

  public ColorMenu(String menuKey) {
	super(Preferences.getString(menuKey.concat(".text"), menuKey));
	this.menuKey = menuKey;
	this.addMenuListener(this);
  }

  @Override
  public void menuSelected(MenuEvent e) {
	// Rebuilding on every opening lets the menu pick up any change to the stored color list.
	addPaletteItems();
  }

  @Override
  public void menuDeselected(MenuEvent e) {
	// Emptying on close keeps the next opening from adding a second copy of every item.
	removeAll();
  }

  @Override
  public void menuCanceled(MenuEvent e) {
  }

  //------------------------------ private methods ---------------------------------
  private void addPaletteItems() {

	MenuFactory controller = Main.getApp().getController();

	Object[] colors = MainApp.getPreferenceStore().getColors().toArray();

	for (int i = 0; i < colors.length; i++) {
	  ColorValue c = (ColorValue) colors[i];

	  JCheckBoxMenuItem item = controller.createCheckItem(menuKey, null, null, c.getName(), null, c);
	  if (item != null) {
		item.setVerticalTextPosition(SwingConstants.CENTER);
		item.setHorizontalTextPosition(SwingConstants.RIGHT);

		// The swatch is drawn in two steps: a black 12x12 square, then the color over the 10x10
		// area starting at (1,1), which leaves a one-pixel black border.
		int swatchSize = 12;
		Image img = Main.getMainFrame().createImage(swatchSize, swatchSize);
		Graphics g = img.getGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, swatchSize, swatchSize);
		g.setColor(c);
		g.fillRect(1, 1, swatchSize - 2, swatchSize - 2);
		g.dispose();
		item.setToolTipText(c.toHex());
		item.setIcon(new ImageIcon(img));

		// A ColorValue is itself a Color, since it is passed to setColor, so any color selection
		// matches by RGB. A null selection reaches the else branch and checks nothing.
		if (selectedColor instanceof Color) {
		  item.setSelected(c.getRGB() == ((Color) selectedColor).getRGB());
		} else {
		  item.setSelected(c.equals((ColorValue) selectedColor));
		}
		add(item);
	  }
	}

	// add final palette item, which brings up the color editor dlg
	JMenuItem mi = new JMenuItem(Messages2.get("ColorCombo.Palette"), paletteIcon);
	mi.addMouseListener(new PaletteListener(this));
	add(mi);
  }
}
