/*
 * Makes a combo box whose popup lists its items in wrapped columns and is resized each time it is
 * about to show and whenever the UI is replaced. resizePopup sets the list's row count from
 * columnCount, caps the height at the first getMaximumRowCount rows, then rebuilds the popup with
 * the list's scroll pane in the center and the optional footer below. Values given to
 * setColumnCount and setFooter only take effect at the next resize.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboPopup;

public class AutoSizeComboBox extends JComboBox {
	private int columnCount = 1;

	private Component footer;

	public AutoSizeComboBox() {
		super();
		setLightWeightPopupEnabled(true);
	}

	public AutoSizeComboBox(Object[] items) {
		super(items);
		setLightWeightPopupEnabled(true);
	}

	public AutoSizeComboBox(Vector items) {
		super(items);
		setLightWeightPopupEnabled(true);
	}

	public AutoSizeComboBox(ComboBoxModel aModel) {
		super(aModel);
		setLightWeightPopupEnabled(true);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// Runs after super.updateUI so that it works on the popup of the newly installed UI.
		resizePopup();
	}

	@Override
	public void firePopupMenuWillBecomeVisible() {
		resizePopup();
		super.firePopupMenuWillBecomeVisible();
	}

	private void resizePopup() {
		// Accessible child 0 of the combo UI is taken as the popup; when there is none, nothing is
		// resized.
		BasicComboPopup popup = (BasicComboPopup) this.getUI().getAccessibleChild(this, 0);
		if (popup == null)
			return;

		JList list = popup.getList();
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		// Rows per column, rounded up: 10 items in 3 columns give 4 rows, so the horizontal wrap
		// spreads them over 3 columns.
		list.setVisibleRowCount((int) Math.ceil((double) getItemCount() / (double) columnCount));
		int width = list.getPreferredSize().width;
		int height = list.getPreferredSize().height;

		int computedHeight = computeListHeight(popup, getMaximumRowCount());
		// The capped height is used only when it is smaller than the list's full height; the width
		// then gains 18 pixels and is kept at least the popup's preferred width.
		if (computedHeight < list.getPreferredSize().height) {
			height = computedHeight;
			width = Math.max(popup.getPreferredSize().width, width + 18);
		}

		// The scroll pane is fetched before removeAll, and the popup is rebuilt with a
		// BorderLayout so the footer, when set, can sit beneath it.
		JComponent scroll = (JComponent) popup.getComponent(0);
		scroll.setPreferredSize(new Dimension(width, height));

		popup.removeAll();
		popup.setLayout(new BorderLayout());
		popup.add(scroll, BorderLayout.CENTER);

		if (footer != null) {
			popup.add(footer, BorderLayout.SOUTH);
		}
	}

	/**
	 * Measures at most maxRows cells through the list's renderer, drawn unselected and unfocused;
	 * an empty list sums to 0 and falls back to 100 pixels.
	 */
	private int computeListHeight(BasicComboPopup popup, int maxRows) {
		JList list = popup.getList();
		int rows = Math.min(maxRows, list.getModel().getSize());
		ListCellRenderer renderer = list.getCellRenderer();
		int height = 0;

		for (int i = 0; i < rows; i++) {
			Component c = renderer.getListCellRendererComponent(list, //
					list.getModel().getElementAt(i), i, false, false);
			height += c.getPreferredSize().height;
		}
		if (height == 0)
			height = 100;
		return height;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setFooter(Component footer) {
		this.footer = footer;
	}
}
