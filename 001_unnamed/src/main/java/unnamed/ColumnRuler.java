/*
 * Draws a horizontal ruler above the canvas, with ticks and numbers measured from each visible
 * page's left edge. paintComponent converts the viewport to page units, picks a detail level from
 * the zoom, and calls drawTick for page 1 and then for further pages according to the layout mode.
 * setUnitMode sets the page-unit size of one minor step. height is 22 while the ruler is visible
 * and 0 while it is hidden, and it feeds the preferred size.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class ColumnRuler extends JComponent {
	
	private DocumentFrame viewer;
	private Document2 document;
	private PageSequence2 pageLayout;
	private PageFormat2 pageSettings;
	
	int height;
	private double viewX;
	private double viewWidth;
	private double viewY;
	private double viewHeight;
	private double scale;
	private double baseline;
	private int tickStyle;
	
	/**
	 * Page units per minor step; one numbered major tick spans ten of these.
	 */
	private double unit;
	private int unitMode;

	public ColumnRuler(DocumentFrame v) {
		viewer = v;
		document = v.getDocument();
		pageLayout = document.getPageSequence();
		pageSettings = pageLayout.getFormat();
		setUnitMode(UnitUtils.getUserUnit());
		height = 22;
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(viewer.getCanvas().getWidth(), height);
	}

	public void setUnitMode(int m) {
		unitMode = m;
		
		switch (m) {
		case 2:
			unit = 1.0;
			break;

		case 3:
			unit = 7.2;
			break;

		default:
			unit = 2.8346457481384277;
			break;
		}
	}

	/**
	 * Chooses the detail level from the on-screen pixel width of one major tick; e.g. unit 1.0 at
	 * scale 2 gives 20, which is above 15 but not above 22, so level 2.
	 */
	public int getTickLevel(double scale) {
		double s = (10.0 * unit * scale);
		
		if (s > 22.0) {
			return 3;
		}
		
		if (s > 15.0) {
			return 2;
		}
		
		if (s > 9.0) {
			return 1;
		}
		
		return 0;
	}

	
	@Override
	public void setVisible(boolean vis) {
		super.setVisible(vis);
		
		if (vis) {
			height = 22;
		} else {
			height = 0;
		}
	}

			
	@Override
	public void paintComponent(Graphics g) {
		Rectangle clip = g.getClipBounds();
		g.setColor(getBackground());
		g.fillRect(clip.x, clip.y, clip.width, clip.height);
		g.setFont(DocumentFrame.labelFont);
		g.setColor(Color.black);

		scale = viewer.getScale();
		Rectangle c = viewer.getViewport().getViewRect();
		
		viewX = (c.x / scale);
		viewWidth = (c.width / scale);
		viewY = (c.y / scale);
		viewHeight = (c.height / scale);
		// Each page's ruler spans the page width plus half the left margin.
		baseline = (pageSettings.getPageWidth() + (pageSettings.getLeftMargin() / 2.0));
		tickStyle = getTickLevel(scale);
		
		
		drawTick(g, 1);
		// Layout mode 1 adds pages 2 through the page count, while a larger mode m adds pages m+1
		// through 2m.
		if (pageLayout.getLayoutMode() == 1) {
			
			int i;
			for (i = 2; i <= pageLayout.getPageCount(); ++i) {
				drawTick(g, i);
			}
		} else if (pageLayout.getLayoutMode() > 1) {
			
			int i;
			
			for (i = (pageLayout.getLayoutMode() + 1); i <= pageLayout.getLayoutMode() * 2; ++i) {
				drawTick(g, i);
			}
		}
	}
		

	/**
	 * Draws one page's ruler, clipped to the visible range. When the page starts left of the view,
	 * counting begins at the last major tick at or before the view's left edge; e.g. viewX 35,
	 * offs 0 and unit 1 give tick 3 at d = 30.
	 */
	protected final void drawTick(Graphics g, int page) {
		double offs = pageLayout.getPageLeft(page);
		if (offs >= viewX + viewWidth || (offs + baseline) <= viewX) {
			return;
		}
		int tick = 0;
		int inc = 1;
		double d = offs;
		double end = Math.min(offs + baseline, viewX + viewWidth);
		if (offs < viewX) {
			tick = (int)((viewX - offs) / (10.0 * unit));
			d = offs + (tick * 10 * unit);
		}
		// In unit mode 0 the labels advance by ten per major tick.
		if (unitMode == 0) {
			tick *= 10;
			inc = 10;
		}
		for (; d < end; d += 10.0 * unit) {
			// The cases fall through, so each level adds to the ones below it: level 3 draws eight
			// minor ticks, level 2 the half-way tick, level 1 the number, and every level draws
			// the major line.
			switch (tickStyle) {
			case 3:
				g.drawLine((int)((d + unit) * scale), 16, (int)
						((d + unit) * scale), height - 1);
				g.drawLine((int)((d + (2.0 * unit)) * scale), 16, (int)
						((d + (2.0 * unit)) * scale), height - 1);
				g.drawLine((int)((d + (3.0 * unit)) * scale), 16, (int)
						((d + (3.0 * unit)) * scale), height - 1);
				g.drawLine((int)((d + (4.0 * unit)) * scale), 16, (int)
						((d + (4.0 * unit)) * scale), height - 1);
				g.drawLine((int)((d + (6.0 * unit)) * scale), 16, (int)
						((d + (6.0 * unit)) * scale), height - 1);
				g.drawLine((int)((d + (7.0 * unit)) * scale), 16, (int)
						((d + (7.0 * unit)) * scale), height - 1);
				g.drawLine((int)((d + (8.0 * unit)) * scale), 16, (int)
						((d + (8.0 * unit)) * scale), height - 1);
				g.drawLine((int)((d + (9.0 * unit)) * scale), 16, (int)
						((d + (9.0 * unit)) * scale), height - 1);

			case 2:
				g.drawLine((int)((d + (5.0 * unit)) * scale), 12, (int)
						((d + (5.0 * unit)) * scale), height - 1);

			case 1:
				// Labels move left by 3, 6 or 9 pixels for one, two, or three or more digits.
				if (tick < 10) {
					g.drawString(String.valueOf(tick), ((int)(d * scale)) - 3, 8);
				} else if (tick < 100) {
					g.drawString(String.valueOf(tick), ((int)(d * scale)) - 6, 8);
				} else {
					g.drawString(String.valueOf(tick), ((int)(d * scale)) - 9, 8);
				}

			case 0:
				g.drawLine((int)(d * scale), 9, (int) (d * scale), height - 1);
				break;
			}
			tick += inc;
		}
	}

}
