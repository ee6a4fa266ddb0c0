/*
 * Lays out a scroll pane's viewport, row and column headers, scroll bars and corners, then fills
 * the bottom corner when only one scroll bar shows. Space is cut from the pane's inner bounds in
 * order: column header off the top, row header off the leading side, viewport border insets, then
 * the vertical and horizontal bars as their policies and the view's preferred size require.
 * Because one bar can shrink the viewport enough to need the other, each choice is checked again
 * after the other and once more after the viewport is placed for a Scrollable view.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.ScrollPaneLayout;
import javax.swing.Scrollable;
import javax.swing.border.Border;

class HeaderScrollPaneLayout extends ScrollPaneLayout {
	HeaderScrollPaneLayout() {
		super();
	}

	private void layoutScrollPane(Container container) {
		JScrollPane scrollPane;
		scrollPane = (JScrollPane) container;

		// Policies are read on every layout, so changes made on the pane apply at the next layout.
		vsbPolicy = scrollPane.getVerticalScrollBarPolicy();
		hsbPolicy = scrollPane.getHorizontalScrollBarPolicy();

		// Starts as the pane's size minus its insets, in the pane's own coordinates; each part
		// takes its share from it, and what is left becomes the viewport's rectangle.
		Rectangle bounds = scrollPane.getBounds();
		Insets insets = container.getInsets();
		bounds.x = insets.left;
		bounds.y = insets.top;
		bounds.width -= insets.left + insets.right;
		bounds.height -= insets.top + insets.bottom;

		boolean leftToRight = scrollPane.getComponentOrientation().isLeftToRight();
		// The column header's y is the top inset; its x and width are set only at the end, once
		// the bars have narrowed the bounds.
		Rectangle colHeadBounds = new Rectangle(0, bounds.y, 0, 0);
		Rectangle rowHeadBounds = new Rectangle(0, 0, 0, 0);
		Rectangle vsbBounds = null;
		boolean vsbNeeded = false;
		Rectangle hsbBounds = null;
		boolean hsbNeeded = false;

		if (colHead != null && colHead.isVisible()) {
			// The header height is capped at the space available, so a 30-pixel header in a
			// 20-pixel pane gets 20 and leaves 0 below it.
			int colHeadHeight = Math.min(bounds.height, colHead.getPreferredSize().height);
			colHeadBounds.height = colHeadHeight;
			bounds.y += colHeadHeight;
			bounds.height -= colHeadHeight;
		}

		if (rowHead != null && rowHead.isVisible()) {
			int rowHeadWidth = Math.min(bounds.width, rowHead.getPreferredSize().width);
			rowHeadBounds.width = rowHeadWidth;
			bounds.width -= rowHeadWidth;
			// The row header goes on the left for left-to-right; otherwise it goes at the right
			// end and bounds.x stays put.
			if (leftToRight) {
				rowHeadBounds.x = bounds.x;
				bounds.x += rowHeadWidth;
			} else {
				rowHeadBounds.x = bounds.x + bounds.width;
			}
		}

		Border vpBorder = scrollPane.getViewportBorder();
		// Zero insets without a border let the later inset arithmetic run the same either way.
		Insets vpInsets = vpBorder != null ? vpBorder.getBorderInsets(container) : new Insets(0, 0, 0, 0);

		if (vpBorder != null) {
			bounds.x += vpInsets.left;
			bounds.y += vpInsets.top;
			bounds.width -= vpInsets.left + vpInsets.right;
			bounds.height -= vpInsets.top + vpInsets.bottom;
		}

		Component view = viewport != null ? viewport.getView() : null;
		Dimension viewPreferredSize = view != null ? view.getPreferredSize() : new Dimension(0, 0);
		// Expressed in view coordinates so it compares directly with the view's preferred size.
		Dimension viewPortSize = viewport != null ? viewport.toViewCoordinates(bounds.getSize()) : new Dimension(0, 0);
		Scrollable sv;
		boolean vpTracksViewWidth = false;
		boolean vpTracksViewHeight = false;

		// A negative width or height means headers and insets took more than the pane has; then no
		// bar is shown and the view's Scrollable hints are not read.
		boolean hasEmptyDimension = bounds.width < 0 || bounds.height < 0;
		if (!hasEmptyDimension && view instanceof Scrollable) {
			sv = (Scrollable) view;
			vpTracksViewWidth = sv.getScrollableTracksViewportWidth();
			vpTracksViewHeight = sv.getScrollableTracksViewportHeight();
		} else {
			sv = null;
		}

		// The vertical bar's top lines up with the viewport's outer edge including its border; x
		// and width come from updateVerticalBar.
		vsbBounds = new Rectangle(0, bounds.y - vpInsets.top, 0, 0);

		if (hasEmptyDimension) {
			vsbNeeded = false;
		} else if (vsbPolicy == ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS) {
			vsbNeeded = true;
		} else if (vsbPolicy == ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER) {
			vsbNeeded = false;
		} else {
			// As needed, a bar appears only if the view does not track the viewport height and is
			// taller than it, for example a 500-pixel view in a 300-pixel viewport.
			vsbNeeded = !vpTracksViewHeight && (viewPreferredSize.height > viewPortSize.height);
		}

		if (vsb != null && vsbNeeded) {
			// Taking the bar's width narrows the bounds, so the viewport size is measured again
			// before the horizontal choice.
			updateVerticalBar(true, bounds, vsbBounds, vpInsets, leftToRight);
			viewPortSize = viewport.toViewCoordinates(bounds.getSize());
		}

		hsbBounds = new Rectangle(bounds.x - vpInsets.left, 0, 0, 0);

		if (hasEmptyDimension) {
			hsbNeeded = false;
		} else if (hsbPolicy == ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS) {
			hsbNeeded = true;
		} else if (hsbPolicy == ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER) {
			hsbNeeded = false;
		} else {
			hsbNeeded = !vpTracksViewWidth && (viewPreferredSize.width > viewPortSize.width);
		}

		if (hsb != null && hsbNeeded) {
			updateHorizontalBar(true, bounds, hsbBounds, vpInsets);
			// The horizontal bar has just taken height, so a vertical bar first judged unneeded
			// may now be needed: a 290-pixel view fits 300 pixels but not the 284 left after a
			// 16-pixel bar.
			if (vsb != null && !vsbNeeded && vsbPolicy != VERTICAL_SCROLLBAR_NEVER) {
				viewPortSize = viewport.toViewCoordinates(bounds.getSize());
				vsbNeeded = viewPreferredSize.height > viewPortSize.height;
				if (vsbNeeded) {
					updateVerticalBar(true, bounds, vsbBounds, vpInsets, leftToRight);
					if (!leftToRight) {
						// Right-to-left puts the vertical bar on the left, so the horizontal bar
						// starts after it.
						hsbBounds.x += vsbBounds.width;
					}
				}
			}
		}

		if (viewport != null) {
			// The viewport is placed before the hints are read again, so a Scrollable view answers
			// for its new size.
			viewport.setBounds(bounds);
			if (sv != null) {
				viewPortSize = viewport.toViewCoordinates(bounds.getSize());
				boolean oldHSBNeeded = hsbNeeded;
				boolean oldVSBNeeded = vsbNeeded;
				vpTracksViewWidth = sv.getScrollableTracksViewportWidth();
				vpTracksViewHeight = sv.getScrollableTracksViewportHeight();
				if (vsb != null && vsbPolicy == VERTICAL_SCROLLBAR_AS_NEEDED) {
					boolean newVSBNeeded = !vpTracksViewHeight && (viewPreferredSize.height > viewPortSize.height);
					// Changing the vertical bar alters the width, which can flip the horizontal
					// choice checked next.
					if (newVSBNeeded != vsbNeeded) {
						vsbNeeded = newVSBNeeded;
						updateVerticalBar(vsbNeeded, bounds, vsbBounds, vpInsets, leftToRight);
						viewPortSize = viewport.toViewCoordinates(bounds.getSize());
					}
				}
				if (hsb != null && hsbPolicy == HORIZONTAL_SCROLLBAR_AS_NEEDED) {
					boolean newHSBbNeeded = !vpTracksViewWidth && (viewPreferredSize.width > viewPortSize.width);
					if (newHSBbNeeded != hsbNeeded) {
						hsbNeeded = newHSBbNeeded;
						updateHorizontalBar(hsbNeeded, bounds, hsbBounds, vpInsets);
						if (vsb != null && !vsbNeeded && vsbPolicy != VERTICAL_SCROLLBAR_NEVER) {
							viewPortSize = viewport.toViewCoordinates(bounds.getSize());
							vsbNeeded = viewPreferredSize.height > viewPortSize.height;
							if (vsbNeeded) {
								updateVerticalBar(true, bounds, vsbBounds, vpInsets, leftToRight);
							}
						}
					}
				}
				// The viewport is moved again only when a bar changed after its first placement,
				// so it ends on the final bounds.
				if ((oldHSBNeeded != hsbNeeded) || (oldVSBNeeded != vsbNeeded)) {
					viewport.setBounds(bounds);
				}
			}
		}

		// Bars and headers span the viewport plus its border insets, lining up with the border's
		// outer edge.
		vsbBounds.height = bounds.height + vpInsets.top + vpInsets.bottom;
		hsbBounds.width = bounds.width + vpInsets.left + vpInsets.right;
		rowHeadBounds.height = bounds.height + vpInsets.top + vpInsets.bottom;
		rowHeadBounds.y = bounds.y - vpInsets.top;
		colHeadBounds.width = bounds.width + vpInsets.left + vpInsets.right;
		colHeadBounds.x = bounds.x - vpInsets.left;

		// Set the bounds of the remaining components ------------------------
		if (rowHead != null) {
			rowHead.setBounds(rowHeadBounds);
		}
		if (colHead != null) {
			colHead.setBounds(colHeadBounds);
		}
		if (vsb != null) {
			if (vsbNeeded) {
				vsb.setVisible(true);
				vsb.setBounds(vsbBounds);
			} else {
				vsb.setVisible(false);
			}
		}
		if (hsb != null) {
			if (hsbNeeded) {
				hsb.setVisible(true);
				hsb.setBounds(hsbBounds);
			} else {
				hsb.setVisible(false);
			}
		}
		// Each corner takes its width from the row header or vertical bar on its side and its
		// height from the horizontal bar or column header, so a bar never sized leaves its corners
		// zero-sized.
		if (lowerLeft != null) {
			lowerLeft.setBounds(leftToRight ? rowHeadBounds.x : vsbBounds.x, hsbBounds.y,
					leftToRight ? rowHeadBounds.width : vsbBounds.width, hsbBounds.height);
		}
		if (lowerRight != null) {
			lowerRight.setBounds(leftToRight ? vsbBounds.x : rowHeadBounds.x, hsbBounds.y,
					leftToRight ? vsbBounds.width : rowHeadBounds.width, hsbBounds.height);
		}
		if (upperLeft != null) {
			upperLeft.setBounds(leftToRight ? rowHeadBounds.x : vsbBounds.x, colHeadBounds.y,
					leftToRight ? rowHeadBounds.width : vsbBounds.width, colHeadBounds.height);
		}
		if (upperRight != null) {
			upperRight.setBounds(leftToRight ? vsbBounds.x : rowHeadBounds.x, colHeadBounds.y,
					leftToRight ? vsbBounds.width : rowHeadBounds.width, colHeadBounds.height);
		}
	}

	/**
	 * Takes the bar's width from the trailing side of bounds, capped at the width left, or gives
	 * back the width it last took when the bar is dropped; right-to-left also moves bounds.x past
	 * the bar.
	 */
	private void updateVerticalBar(boolean vsbNeeded, Rectangle bounds, Rectangle vsbBounds, Insets vpInsets,
			boolean leftToRight) {

		int oldWidth = vsbBounds.width;
		if (vsbNeeded) {
			int vsbWidth = Math.max(0, Math.min(vsb.getPreferredSize().width, bounds.width));
			bounds.width -= vsbWidth;
			vsbBounds.width = vsbWidth;
			if (leftToRight) {
				vsbBounds.x = bounds.x + bounds.width + vpInsets.right;
			} else {
				vsbBounds.x = bounds.x - vpInsets.left;
				bounds.x += vsbWidth;
			}
		} else {
			bounds.width += oldWidth;
		}
	}

	private void updateHorizontalBar(boolean hsbNeeded, Rectangle bounds, Rectangle hsbBounds, Insets vpInsets) {

		int oldHeight = hsbBounds.height;
		if (hsbNeeded) {
			// The height is capped at what is left, so a 16-pixel bar in 10 pixels gets 10 and the
			// viewport keeps 0.
			int hsbHeight = Math.max(0, Math.min(bounds.height, hsb.getPreferredSize().height));
			bounds.height -= hsbHeight;
			hsbBounds.y = bounds.y + bounds.height + vpInsets.bottom;
			hsbBounds.height = hsbHeight;
		} else {
			bounds.height += oldHeight;
		}
	}

	@Override
	public void layoutContainer(Container container) {
		// The full layout runs first; the rest only trims the bar it placed and sizes the trailing
		// bottom corner.
		layoutScrollPane(container);
		boolean leftToRight = container.getComponentOrientation().isLeftToRight();
		// If there isn't a corner to manage, return.
		if ((leftToRight && (lowerRight == null)) || (!leftToRight && lowerLeft == null)) {
			return;
		}
		// If only the vertical scrollbar is needed, bump out horizontal.
		if (vsb.isVisible() && !hsb.isVisible()) {
			// The vertical bar loses the horizontal bar's preferred height and the corner fills
			// the freed square below it, so a 300-pixel bar with a 16-pixel corner becomes 284.
			Rectangle vsbBounds = vsb.getBounds();
			int corner_width = hsb.getPreferredSize().height;
			vsbBounds.height -= corner_width;
			vsb.setBounds(vsbBounds);
			if (leftToRight) {
				lowerRight.setBounds(vsbBounds.x, vsbBounds.y + vsbBounds.height, vsbBounds.width, corner_width);
				lowerRight.setVisible(true);
			} else /* leftToRight == false */{
				lowerLeft.setBounds(vsbBounds.x, vsbBounds.y + vsbBounds.height, vsbBounds.width, corner_width);
				lowerLeft.setVisible(true);
			}
		}
		// If only the horizontal scrollbar is needed, bump out
		// vertical.
		if (hsb.isVisible() && !vsb.isVisible()) {
			// Mirrors the case above using the vertical bar's preferred width, with the corner at
			// the bar's trailing end.
			Rectangle hsbBounds = hsb.getBounds();
			int cornerWidth = vsb.getPreferredSize().width;
			// adjust the width in both cases
			hsbBounds.width -= cornerWidth;
			// for rtl, also adjust the x position
			if (!leftToRight) {
				hsbBounds.x += cornerWidth;
			}
			hsb.setBounds(hsbBounds);
			if (leftToRight) {
				lowerRight.setBounds(hsbBounds.x + hsbBounds.width, hsbBounds.y, cornerWidth, hsbBounds.height);
				lowerRight.setVisible(true);
			} else /* leftToRight == false */{
				lowerLeft.setBounds(hsbBounds.x - cornerWidth, hsbBounds.y, cornerWidth, hsbBounds.height);
				lowerLeft.setVisible(true);
			}
		}
	}
}
