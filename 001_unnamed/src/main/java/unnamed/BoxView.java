/*
 * Draws a document's pages and elements inside a scrolling DocumentFrame viewport and keeps track
 * of the current selection. The constructor wires drop, mouse, key and transfer handlers, and the
 * getters here report what those handlers saw. paintComponent reads rendering hints from
 * Preferences and marks the selected elements with a highlight level. It then draws the column-0
 * elements and walks the pages, singly or in facing pairs depending on the PageSequence2 mode and
 * the border setting. Last, it draws the outline and clears the marks. Drawing works in page units
 * multiplied by the frame's scale, and the viewport is converted to page units to skip pages that
 * are off screen.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.dnd.DropTarget;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class BoxView extends JPanel {

	public boolean viewer = true;
	private Document2 doc;
	private DocumentFrame view;

	public GeneralPath outline = new GeneralPath();
	
	private BoxMouseListener mouse;
	private PageDropTarget drop;
	
	public boolean ready = true;
	/**
	 * Null when nothing is selected; clearSelectedItems resets it to null rather than emptying it,
	 * so every reader must null-check.
	 */
	private ArrayList selectedItems;
	private BoxElement selectedItem;
	private Object userData;

	public BoxView(DocumentFrame v) {
		view = v;
		doc = v.getDocument();
		
		setOpaque(true);
		setBackground(Color.white);
		setBorder(BorderFactory.createEmptyBorder());
		setTransferHandler(new EditorTransferHandler());
		
		drop = new PageDropTarget(this);
		setDropTarget(new DropTarget(this, drop));
		
		mouse = new BoxMouseListener(this);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addKeyListener(new EditorKeyListener(this));
		requestFocus();
	}

	@Override
	public boolean isOpaque() {
		return true;
	}


	@Override
	public boolean isFocusTraversable() {
		return true;
	}


	@Override
	public boolean isOptimizedDrawingEnabled() {
		return true;
	}


	@Override
	public boolean isManagingFocus() {
		return true;
	}


	public DocumentFrame getView() {
		return view;
	}


	public Document2 getDocument() {
		return doc;
	}
	
		
	public BoxElement getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(BoxElement item) {
		selectedItem = item;
	}

	public ArrayList getSelectedItems() {
		return selectedItems;
	}

	public void clearSelectedItems() {
		selectedItems = null;
	}

	public void setSelectedItems(ArrayList items) {
		selectedItems = items;
	}

	/**
	 * Makes item the primary selection and appends it to the list unless that same instance is
	 * already there, so duplicates are skipped by identity. Passing null clears only the primary
	 * selection and leaves the list untouched.
	 */
	public void selectItem(BoxElement item) {
		
		selectedItem = item;
		if (item == null) return;

		if (selectedItems == null) {
			selectedItems = new ArrayList();
		} else {
			for (int i = 0; i < selectedItems.size(); ++i) {
				if (item == selectedItems.get(i)) {
					return;
				}
			}
		}
		selectedItems.add(item);
	}
	

	/**
	 * Returns null when there is no primary selection.
	 */
	public Article getSelectedItemData() {
		return (selectedItem == null) ? null : selectedItem.getItemList();
	}
		
	public void setUserData(Object o) {
		userData = o;
	}

	public Object getUserData() {
		return userData;
	}
	

	/**
	 * Position of the last mouse release, as recorded by the mouse listener.
	 */
	public float getMouseX() {
		return mouse.getReleaseX();
	}


	public float getMouseY() {
		return mouse.getReleaseY();
	}


	public float getDropX() {
		return drop.getDropX();
	}


	public float getDropY() {
		return drop.getDropY();
	}


	public Point getMousePoint() {
		return mouse.getScaledViewPosition();
	}


	/**
	 * Finds the page under the centre of the visible viewport by dividing the centre pixel by the
	 * scale; e.g. a view x of 200 with width 800 at scale 2 gives (200+400)/2 = 300.
	 */
	public int getCenterPageIndex() {
		PageSequence2 layout = doc.getPageSequence();
		layout.getFormat();
		Rectangle c = view.getViewport().getViewRect();
		return layout.findPageIndex(((c.x + (c.width / 2)) / view.getScale()),
				((c.y + (c.height / 2)) / view.getScale()));
	}


	@Override
	protected void paintComponent(Graphics g) {

		Graphics2D g2d = (Graphics2D) g;

		g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

		// Preferences are read on every paint, so a changed setting takes effect on the next
		// repaint.
		if (Preferences.getBoolean("Rendering.TextAntiAlias", true)) {
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		} else {
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}
		if (Preferences.getBoolean("Rendering.Quality", false)) {
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		} else {
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
		}
		if (Preferences.getBoolean("Rendering.AntiAlias", true)) {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		} else {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}

		super.paintComponent(g);
		
		Rectangle c = view.getViewport().getViewRect();
		// Each translation below is undone by restoring this transform, so every page and element
		// offset starts from the component origin.
		AffineTransform old = g2d.getTransform();
		
		double scale = view.getScale();
		int hl = view.getPageIndex();

		// Visible area in page units; e.g. a view x of 300 at scale 1.5 gives px = 200.
		double px = (c.x / scale);
		double py = (c.y / scale);
		double pw = (c.width / scale);
		double ph = (c.height / scale);
		
		double x;
		double y;
		
		// Highlight level written into the selected elements for this paint only: 2 by default, 1
		// in mode 0.
		int highlight = 2; 
		
		BoxElement item;
		TextSelection.setActiveLayout(null);
		
		// Mode 0 sets the highlight to 1 and falls through, so modes 0, 1 and 120 all make the
		// primary selection's Article the active text layout; any other mode leaves it null.
		switch (Main.getMainFrame().getMode()) {
		case 0:
			highlight = 1;
		case 1:
		case 120:
			TextSelection.setActiveLayout(getSelectedItemData());
			break;
		default:
			break;
		}
		
		if (selectedItems != null) {
			for (int i = 0; i < selectedItems.size(); ++i) {
				item = (BoxElement) selectedItems.get(i);
				item.highlighted = highlight;
			}
		}
		
		PageSequence2 layout = doc.getPageSequence();
		PageFormat2 format = layout.getFormat();
		x = layout.getPageLeft(0);
		y = layout.getPageTop(0);
		
		// Column-0 elements are drawn relative to page 0's origin before any page. Y_ORDER sorting
		// decides which element paints over which.
		ArrayList items = doc.getElementsInArea(0, (px - x), (py - y), pw, ph);
		Collections.sort(items, BoxElement.Y_ORDER);
		
		g2d.translate(x * scale, y * scale);
		for (int i = 0; i < items.size(); ++i) {
			item = (BoxElement) items.get(i);
			item.drawScaled(g2d, scale, hl);
		}
		g2d.setTransform(old);
		
		double wid = layout.getFormat().getContentWidth();
		double hig = layout.getFormat().getContentHeight();
		
		// Standard fill forces a single column. Then each page is drawn alone, or, with borders
		// shown outside single mode, page 1 is drawn alone followed by facing pairs 2-3, 4-5 and
		// so on.
		if (layout.isStandardFill()) {
			layout.setColumns(1);
			
			if (layout.isSingleMode() || !format.isShowBorder()) {
				for (int i = 1; i <= doc.getPageCount(); ++i) {
					drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
				}
				
			} else {
				int i = 1;
				drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
				for (i = 2; i < doc.getPageCount(); i += 2) {
					drawPagePair(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
				}
				// After the pair loop, i is the first page not yet drawn; e.g. with 4 pages the
				// loop draws pair 2-3 and stops at 4, which is then drawn alone, while with 5
				// pages it stops at 6 and draws nothing more.
				if (i == doc.getPageCount()) {
					drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
				}
			}
		} else {
			if (layout.isSingleMode()) {
				// Single mode draws only the page numbered by getMinColumns.
				drawPage(layout.getMinColumns(), px, py, pw, ph, wid, hig, scale, hl, g2d, old);
								
			} else if (layout.isDoubleMode()) {
				if (!format.isShowBorder()) {
					for (int i = 1; i <= doc.getPageCount(); ++i) {
						drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					}
				} else {
					int i = 1;
					drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					for (i = 2; i < doc.getPageCount(); i += 2) {
						drawPagePair(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					}
					if (i == doc.getPageCount()) {
						drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					}
				}
			} else {
				// Only pages min to max are drawn. With borders, an odd min is drawn alone first
				// so that pairs start on an even page; e.g. min 3 and max 7 give page 3, then
				// pairs 4-5 and 6-7.
				int min = layout.getMinColumns();
				int max = layout.getMaxColumns();
				
				if (!format.isShowBorder()) {					
					for (int i = min; i <= max; ++i) {
						drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					}
				} else {
					int i = min;
					if (ValueConverter.isOdd(i) && (i < max)) {
						drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
						i++;
					}
					for (; i < max; i += 2) {
						drawPagePair(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					}
					if (i == max) {
						drawPage(i, px, py, pw, ph, wid, hig, scale, hl, g2d, old);
					}
				}
			}
		}
		// The outline is held in page units and scaled here, so it follows the zoom.
		if (outline != null) {
			g2d.setPaint(Color.GRAY);
			g2d.draw(AffineTransform.getScaleInstance(scale, scale).createTransformedShape(outline));
		}
		
		// Resets the marks so that no highlight persists into the next paint.
		if (selectedItems != null) {
			for (int i = 0; i < selectedItems.size(); ++i) {
				item = (BoxElement) selectedItems.get(i);
				item.highlighted = 0;
			}
		}
	}
		

	/**
	 * Draws one page and its elements, returning early when the page box lies entirely outside the
	 * visible area. When the format is spaced, page 1 uses the full extent as its width.
	 */
	private void drawPage(int page, double px, double py, double pw, double ph, double wid, double hig, double scale, 
							int hl, Graphics2D g2d, AffineTransform old) {
		
		PageSequence2 layout = doc.getPageSequence();
		double ptx;
		double pty;
		
		if ((page == 1) && layout.getFormat().isSpaced()) {
			wid = layout.getFullExtent();
		}
		ptx = layout.getPageLeft(page);
		if ((ptx > px + pw) || ((ptx + wid) < px)) {
			return;
		}
		pty = layout.getPageTop(page);
		
		if ((pty > py + ph) || ((pty + hig) < py)) {
			return;
		}
		// The element query area is expressed relative to this page's own origin.
		ArrayList items = doc.getElementsInArea(page, (px - ptx), (py - pty), pw, ph);
		Collections.sort(items, BoxElement.Y_ORDER);
		
		g2d.translate(ptx * scale, pty * scale);
		
		// Page 2's background is painted only when the layout allows paging; its elements are
		// drawn either way.
		if ((page != 2) || layout.allowsPaging()) {
			layout.paintPage(g2d, page, scale, hl);
		}
		for (int i = 0; i < items.size(); ++i) {
			((BoxElement) items.get(i)).drawScaled(g2d, scale, hl);
		}
		g2d.setTransform(old);
	}
	
	
	/**
	 * Draws two facing pages as a unit, skipping them only when both are out of view horizontally
	 * or both are out of view vertically.
	 */
	private void drawPagePair(int page, double px, double py, double pw, double ph, double wid, double hig, double scale,
			int hl, Graphics2D g2d, AffineTransform old) {

		PageSequence2 layout = doc.getPageSequence();
		double ptx;
		double pty;
		double ptx2;
		double pty2;
		ptx = layout.getPageLeft(page);
		ptx2 = layout.getPageLeft(page + 1);
		if (((ptx > px + pw) || ((ptx + wid) < px)) && ((ptx2 > px + pw) || ((ptx2 + wid) < px))) {
			return;
		}
		pty = layout.getPageTop(page);
		pty2 = layout.getPageTop(page + 1);

		if (((pty > py + ph) || ((pty + hig) < py)) && ((pty2 > py + ph) || ((pty2 + hig) < py))) {
			return;
		}
		// One query returns the elements of both pages, each with its own offset. Each element is
		// then translated to the origin of page or page+1 according to the column it reports.
		ArrayList items = doc.getElementsInAreaTwoPages(page, (px - ptx), (py - pty), (px - ptx2), (py - pty2), pw, ph);
		Collections.sort(items, BoxElement.Y_ORDER);
		
		// Page 2 follows the same rule as in drawPage, and the right-hand page is always painted.
		if ((page != 2) || layout.allowsPaging()) {
			g2d.translate(ptx * scale, pty * scale);
			layout.paintPage(g2d, page, scale, hl);
			g2d.setTransform(old);
		}
		g2d.translate(ptx2 * scale, pty2 * scale);
		layout.paintPage(g2d, page + 1, scale, hl);
		g2d.setTransform(old);
		
		for (int i = 0; i < items.size(); ++i) {
			BoxElement item = (BoxElement) items.get(i);
			
			if (item.getColumn() == page) {
				g2d.translate(ptx * scale, pty * scale);
			} else {
				g2d.translate(ptx2 * scale, pty2 * scale);
			}
			item.drawScaled(g2d, scale, hl);
			g2d.setTransform(old);
		}
	}

}
