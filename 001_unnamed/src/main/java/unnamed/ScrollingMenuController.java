/*
 * Turns a menu into a scrolling window. The first topFixedCount and last bottomFixedCount items
 * stay in place, scrollCount items starting at offset are shown between an up and a down
 * RepeatMenuItem, and separators set off the fixed blocks. updateComponents takes a snapshot of
 * the menu's items and lays them out only when there are more than fit; layoutComponents rebuilds
 * the menu from that snapshot, and restoreComponents puts the snapshot back as it was. The
 * snapshot must exist before either of those runs.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.MenuSelectionManager;

/**
 * Adds up and down scroller items to a JMenu or JPopupMenu to limit the number
 * of menu items shown at once. A given number of items can always be shown at
 * the top and bottom of the menu.
 */
public class ScrollingMenuController {
	private JMenu menu;
	private JPopupMenu popupMenu;
	/**
	 * Snapshot of the original items in menu order; offset is an index into it.
	 */
	private Component[] components;
	private RepeatMenuItem upScroller;
	private RepeatMenuItem downScroller;
	private final MenuActivityListener menuListener = new MenuActivityListener(ScrollingMenuController.this);
	private int scrollCount;
	int interval;
	private int topFixedCount;
	private int bottomFixedCount;
	/**
	 * Index in components of the first item in the scrolling window.
	 */
	int offset = 0;
	static ArrowIcon UP_ARROW = new ArrowIcon(ArrowIcon.upY);
	static ArrowIcon DOWN_ARROW = new ArrowIcon(ArrowIcon.downY);

	public static ScrollingMenuController create(JMenu menu, int scrollCount, int interval, int topFixedCount,
			int bottomFixedCount) {
		return new ScrollingMenuController(menu, scrollCount, interval, topFixedCount, bottomFixedCount);
	}

	public ScrollingMenuController(JMenu menu, int scrollCount, int interval, int topFixedCount, int bottomFixedCount) {
		// The arguments are validated before the menu is assigned, so setScrollCount skips its
		// click during construction.
		initialize(scrollCount, interval, topFixedCount, bottomFixedCount);
		this.menu = menu;
		menu.addMenuListener(menuListener);
	}

	private void initialize(int scrollCount, int interval, int topFixedCount, int bottomFixedCount) {
		if ((scrollCount <= 0) || (interval <= 0)) {
			throw new IllegalArgumentException("scrollCount and interval must be greater than 0");
		}
		if ((topFixedCount < 0) || (bottomFixedCount < 0)) {
			throw new IllegalArgumentException("topFixedCount and bottomFixedCount cannot be negative");
		}
		upScroller = new RepeatMenuItem(this, UP_ARROW, -1);
		downScroller = new RepeatMenuItem(this, DOWN_ARROW, 1);
		setScrollCount(scrollCount);
		setInterval(interval);
		setTopFixedCount(topFixedCount);
		setBottomFixedCount(bottomFixedCount);
	}

	public void setInterval(int interval) {
		if (interval <= 0) {
			throw new IllegalArgumentException("interval must be greater than 0");
		}
		upScroller.setRepeatDelay(interval);
		downScroller.setRepeatDelay(interval);
		this.interval = interval;
	}

	public void setScrollCount(int scrollCount) {
		if (scrollCount <= 0) {
			throw new IllegalArgumentException("scrollCount must be greater than 0");
		}
		this.scrollCount = scrollCount;
		// With a menu attached, the menu is clicked and the global menu selection is then cleared,
		// which closes any open menu path.
		if (menu != null) {
			menu.doClick();
		}
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	public void setTopFixedCount(int topFixedCount) {
		// Keeps the window from starting inside the fixed top block.
		offset = Math.max(offset, topFixedCount);
		this.topFixedCount = topFixedCount;
	}

	public void setBottomFixedCount(int bottomFixedCount) {
		this.bottomFixedCount = bottomFixedCount;
	}

	public void dispose() {
		if (menu != null) {
			menu.removeMenuListener(menuListener);
			menu = null;
		}
		if (popupMenu != null) {
			popupMenu.removePopupMenuListener(menuListener);
			popupMenu = null;
		}
	}

	@Override
	public void finalize() {
		dispose();
	}

	final void updateComponents() {
		if (menu != null) {
			components = menu.getMenuComponents();
		}
		// A popup menu, if one is set, takes precedence over the menu as the source.
		if (popupMenu != null) {
			components = popupMenu.getComponents();
		}
		// Example: with top 2, scroll 10 and bottom 1, the menu needs more than 13 items before
		// any scrollers appear; with fewer, it is left as is.
		if (components.length > (topFixedCount + scrollCount + bottomFixedCount)) {
			layoutComponents();
		}
	}

	final void restoreComponents() {
		JComponent component = (menu == null) ? popupMenu : menu;
		component.removeAll();
		for (int i = 0; i < components.length; i++) {
			component.add(components[i]);
		}
	}

	final void layoutComponents() {
		offset = Math.max(topFixedCount, offset);
		// Example with 20 items, top 2, bottom 1 and scroll 10: offset is clamped to 2..9, up is
		// enabled above 2 and down below 9, and offset 9 shows items 9 to 18 above item 19.
		offset = Math.min((components.length - bottomFixedCount) - scrollCount, offset);
		upScroller.setEnabled(offset > topFixedCount);
		downScroller.setEnabled((offset + scrollCount) < (components.length - bottomFixedCount));
		JComponent component = (menu == null) ? popupMenu : menu;
		component.removeAll();
		int i;
		for (i = 0; i < topFixedCount; i++) {
			component.add(components[i]);
		}
		if (topFixedCount > 0) {
			component.add(new JSeparator());
		}
		component.add(upScroller);
		for (i = offset; i < (scrollCount + offset); i++) {
			component.add(components[i]);
		}
		component.add(downScroller);
		if (bottomFixedCount > 0) {
			component.add(new JSeparator());
		}
		for (i = components.length - bottomFixedCount; i < components.length; i++) {
			component.add(components[i]);
		}
		// Validating the scroller's parent lays the rebuilt menu out again.
		upScroller.getParent().validate();
	}

}
