/*
 * A JDesktopPane with outline dragging and no border that arranges its internal frames.
 * cascadeFrames steps each frame 25 pixels down and right, and tileHorizontally and tileVertically
 * split the pane into equal strips. Under the GTK look and feel, updateUI installs a plain
 * BasicDesktopPaneUI.
 */
package unnamed;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicDesktopPaneUI;

public class DesktopPane extends JDesktopPane {
	/**
	 * Step in pixels between cascaded frames; each frame is also shrunk by this step per extra
	 * frame, so the deepest frame still ends at the pane edge.
	 */
	private static int CASCADE_OFFSET = 25;

	public DesktopPane() {
		setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);
		setOpaque(true);
		setBorder(null);


	}

	/**
	 * Under the GTK look and feel, turns off the internal frame task bar and
	 * uses a BasicDesktopPaneUI without a desktop manager.
	 */
	public void updateUI() {
		// JDesktopPane's constructor also calls this, before this class's constructor body runs,
		// so Preferences must be usable that early.
		String laf = Preferences.getString("LookAndFeel");
		if (laf != null && laf.endsWith("GTKLookAndFeel")) {
			UIManager.put("InternalFrame.useTaskBar", Boolean.FALSE);
			setDesktopManager(null);
			super.setUI(new BasicDesktopPaneUI());
		} else {
			super.updateUI();
		}
	}

	public void cascadeFrames() {
		int x = 0;
		int y = 0;
		JInternalFrame allFrames[] = getAllFrames();

		// Example: 3 frames in an 800x600 pane get 750x550 each at offsets 0, 25 and 50, so the
		// last frame ends exactly at 800x600.
		int height = getBounds().height - ((allFrames.length - 1) * CASCADE_OFFSET);
		int width = getBounds().width - ((allFrames.length - 1) * CASCADE_OFFSET);

		// set the sizes and locations in reversed order
		for (int i = allFrames.length - 1; i >= 0; i--) {
			allFrames[i].setSize(width, height);
			allFrames[i].setLocation(x, y);
			x += CASCADE_OFFSET;
			y += CASCADE_OFFSET;
		}

	}

	public void tileHorizontally() {
		int y = 0;
		JInternalFrame allFrames[] = getAllFrames();
		if (allFrames.length == 0) {
			return;
		}
		// Integer division leaves the remainder unused: 3 frames in a 100-pixel-high pane get 33
		// pixels each, leaving 1 pixel empty at the bottom.
		int height = getBounds().height / allFrames.length;
		for (int i = 0; i < allFrames.length; i++) {
			allFrames[i].setSize(getBounds().width, height);
			allFrames[i].setLocation(0, y);
			y = y + height;
		}
	}

	public void tileVertically() {
		int x = 0;
		JInternalFrame allFrames[] = getAllFrames();
		if (allFrames.length == 0) {
			return;
		}
		int width = getBounds().width / allFrames.length;
		for (int i = 0; i < allFrames.length; i++) {
			allFrames[i].setSize(width, getBounds().height);
			allFrames[i].setLocation(x, 0);
			x = x + width;
		}
	}
}
