/*
 * Reads the parent's children on every call, so addLayoutComponent and removeLayoutComponent keep
 * nothing. layoutSize serves both size queries, summing preferred or minimum heights, while
 * layoutContainer always places children at their preferred heights; both hold the AWT tree lock
 * so the child list cannot change mid-pass.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.SwingConstants;

/**
 * Stacks the visible children in one column, each at its preferred height, with vgap pixels
 * between rows and hgap pixels left and right. CENTER centres each child at its preferred width,
 * LEADING/LEFT puts it on the left; any other alignment stretches it to the column width.
 */
public class ThumbLayout implements LayoutManager
{
    private int alignment;
    private int hgap;
    private int vgap;

    public ThumbLayout()
    {
        // -1 matches none of CENTER, LEFT or LEADING, so these constructors stretch every child.
        this(-1, 0, 0);
    }

    public ThumbLayout(int vgap)
    {
        this(-1, 0, vgap);
    }

    public ThumbLayout(int hgap, int vgap)
    {
        this(-1, hgap, vgap);
    }

    public ThumbLayout(int alignment, int hgap, int vgap)
    {
        this.alignment = alignment;
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    /**
     * Width is the widest visible child plus hgap on both sides and the insets; height is the sum
     * of visible heights plus one vgap between each pair. Three children 20, 30 and 10 high with
     * vgap 5 give 60 + 10 = 70 before insets.
     */
    private Dimension layoutSize(Container parent, boolean preferred)
    {
        synchronized (parent.getTreeLock()) {
            int width = 0;
            int height = 0;
            int count = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (c.isVisible()) {
                    Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                    width = Math.max(width, d.width);
                    height += d.height;
                    count++;
                }
            }
            // With one or no visible child no gap is added.
            if (count > 1) {
                height += (count - 1) * vgap;
            }
            Insets insets = parent.getInsets();
            return new Dimension(width + 2 * hgap + insets.left + insets.right,
                    height + insets.top + insets.bottom);
        }
    }

    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int x = insets.left + hgap;
            int y = insets.top;
            int width = parent.getWidth() - insets.left - insets.right - 2 * hgap;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (c.isVisible()) {
                    Dimension d = c.getPreferredSize();
                    // CENTER and LEFT children are cut to the column width; a child 80 wide in a
                    // 100-pixel column is centred at x + 10.
                    int w = Math.min(d.width, width);
                    if (alignment == SwingConstants.CENTER) {
                        c.setBounds(x + (width - w) / 2, y, w, d.height);
                    } else if (alignment == SwingConstants.LEADING || alignment == SwingConstants.LEFT) {
                        c.setBounds(x, y, w, d.height);
                    } else {
                        c.setBounds(x, y, width, d.height);
                    }
                    // y grows by each preferred height and vgap without checking the parent's
                    // height, so rows that do not fit are placed below its bottom edge.
                    y += d.height + vgap;
                }
            }
        }
    }
}
