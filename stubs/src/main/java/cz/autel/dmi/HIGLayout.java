/*
 * Stand-in for the HIGLayout layout manager (cz.autel.dmi), which no registry serves. Written from
 * its callers: a grid of columns and rows numbered from 1. A width or height above 0 is a size in
 * pixels, 0 takes the largest preferred size of the components in that single column or row, and
 * -n gives the column or row the same size as column or row n. Extra space, or missing space down
 * to the minimum sizes, is shared in proportion to the weights.
 */
package cz.autel.dmi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.LinkedHashMap;
import java.util.Map;

public class HIGLayout implements LayoutManager2 {
    private final int[] widths;
    private final int[] heights;
    private final int[] colWeights;
    private final int[] rowWeights;
    private final Map<Component, HIGConstraints> constraints = new LinkedHashMap<>();

    public HIGLayout(int[] widths, int[] heights) {
        this.widths = widths.clone();
        this.heights = heights.clone();
        colWeights = new int[widths.length];
        rowWeights = new int[heights.length];
    }

    public void setColumnWeight(int col, int weight) {
        colWeights[check(col, widths)] = weight;
    }

    public void setRowWeight(int row, int weight) {
        rowWeights[check(row, heights)] = weight;
    }

    private static int check(int index, int[] specs) {
        if (index < 1 || index > specs.length) {
            throw new IllegalArgumentException("Index out of grid: " + index);
        }
        return index - 1;
    }

    public void addLayoutComponent(Component comp, Object cons) {
        if (!(cons instanceof HIGConstraints)) {
            throw new IllegalArgumentException("HIGConstraints expected");
        }
        HIGConstraints c = ((HIGConstraints) cons).copy();
        if (c.x + c.w - 1 > widths.length || c.y + c.h - 1 > heights.length) {
            throw new IllegalArgumentException("Cell out of grid: " + c.x + "," + c.y);
        }
        constraints.put(comp, c);
    }

    public void addLayoutComponent(String name, Component comp) {
        throw new IllegalArgumentException("HIGConstraints expected");
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return total(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return total(parent, true);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }

    private Dimension total(Container parent, boolean minimum) {
        Insets in = parent.getInsets();
        return new Dimension(sum(sizes(parent, true, minimum)) + in.left + in.right,
                sum(sizes(parent, false, minimum)) + in.top + in.bottom);
    }

    private static int sum(int[] a) {
        int s = 0;
        for (int v : a) {
            s += v;
        }
        return s;
    }

    /** Natural sizes of the columns (horizontal) or rows, linked groups made equal. */
    private int[] sizes(Container parent, boolean horizontal, boolean minimum) {
        int[] specs = horizontal ? widths : heights;
        int[] size = new int[specs.length];
        for (int i = 0; i < specs.length; i++) {
            size[i] = Math.max(specs[i], 0);
        }
        for (Map.Entry<Component, HIGConstraints> e : constraints.entrySet()) {
            HIGConstraints c = e.getValue();
            int i = (horizontal ? c.x : c.y) - 1;
            if ((horizontal ? c.w : c.h) != 1 || specs[i] > 0 || !e.getKey().isVisible()) {
                continue;
            }
            Dimension d = minimum ? e.getKey().getMinimumSize() : e.getKey().getPreferredSize();
            size[i] = Math.max(size[i], horizontal ? d.width : d.height);
        }
        int[] group = new int[specs.length];
        for (int i = 0; i < specs.length; i++) {
            group[i] = i;
        }
        for (int i = 0; i < specs.length; i++) {
            if (specs[i] < 0) {
                group[root(group, i)] = root(group, check(-specs[i], specs));
            }
        }
        int[] max = new int[specs.length];
        for (int i = 0; i < specs.length; i++) {
            max[root(group, i)] = Math.max(max[root(group, i)], size[i]);
        }
        for (int i = 0; i < specs.length; i++) {
            size[i] = max[root(group, i)];
        }
        return size;
    }

    private static int root(int[] group, int i) {
        while (group[i] != i) {
            i = group[i];
        }
        return i;
    }

    /** Shares the difference between the available and the preferred size by weight. */
    private static int[] solve(int[] pref, int[] min, int[] weights, int available) {
        int extra = available - sum(pref);
        int totalWeight = sum(weights);
        int[] size = pref.clone();
        if (extra == 0 || totalWeight == 0) {
            return size;
        }
        double done = 0;
        int given = 0;
        for (int i = 0; i < size.length; i++) {
            done += (double) extra * weights[i] / totalWeight;
            int share = (int) Math.round(done) - given;
            given += share;
            size[i] = Math.max(pref[i] + share, min[i]);
        }
        return size;
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int[] cols = solve(sizes(parent, true, false), sizes(parent, true, true), colWeights,
                parent.getWidth() - in.left - in.right);
        int[] rows = solve(sizes(parent, false, false), sizes(parent, false, true), rowWeights,
                parent.getHeight() - in.top - in.bottom);
        for (Map.Entry<Component, HIGConstraints> e : constraints.entrySet()) {
            HIGConstraints c = e.getValue();
            Dimension pref = e.getKey().getPreferredSize();
            int[] h = place(cols, c.x, c.w, in.left, c.left, c.right, pref.width);
            int[] v = place(rows, c.y, c.h, in.top, c.top, c.bottom, pref.height);
            e.getKey().setBounds(h[0], v[0], h[1], v[1]);
        }
    }

    /** Position and length of a component along one axis of its cell. */
    private static int[] place(int[] sizes, int first, int span, int origin, boolean start, boolean end, int pref) {
        int pos = origin;
        for (int i = 0; i < first - 1; i++) {
            pos += sizes[i];
        }
        int cell = 0;
        for (int i = first - 1; i < first - 1 + span; i++) {
            cell += sizes[i];
        }
        if (start && end) {
            return new int[] {pos, cell};
        }
        int len = Math.min(pref, cell);
        if (end) {
            return new int[] {pos + cell - len, len};
        }
        return new int[] {start ? pos : pos + (cell - len) / 2, len};
    }
}
