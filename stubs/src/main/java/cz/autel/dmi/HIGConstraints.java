/*
 * Stand-in for the HIGConstraints class of the HIGLayout library (cz.autel.dmi), which no
 * registry serves. Written from its callers: the cell (1-based column and row), its span and an
 * anchor made of the letters l, r, t and b. Both letters of a pair stretch the component over the
 * cell, one letter sticks it to that side at its preferred size, none centres it.
 */
package cz.autel.dmi;

public class HIGConstraints implements Cloneable {
    private static final String FILL = "lrtb";

    int x, y, w, h;
    boolean left, right, top, bottom;

    public HIGConstraints() {
        xywh(1, 1, 1, 1);
    }

    public HIGConstraints xy(int col, int row) {
        return xywh(col, row, 1, 1, FILL);
    }

    public HIGConstraints xy(int col, int row, String anchor) {
        return xywh(col, row, 1, 1, anchor);
    }

    public HIGConstraints xywh(int col, int row, int w, int h) {
        return xywh(col, row, w, h, FILL);
    }

    public HIGConstraints xywh(int col, int row, int w, int h, String anchor) {
        if (col < 1 || row < 1 || w < 1 || h < 1) {
            throw new IllegalArgumentException("Bad cell " + col + "," + row + " span " + w + "x" + h);
        }
        for (char ch : anchor.toCharArray()) {
            if (FILL.indexOf(ch) < 0) {
                throw new IllegalArgumentException("Bad anchor: " + anchor);
            }
        }
        x = col;
        y = row;
        this.w = w;
        this.h = h;
        left = anchor.indexOf('l') >= 0;
        right = anchor.indexOf('r') >= 0;
        top = anchor.indexOf('t') >= 0;
        bottom = anchor.indexOf('b') >= 0;
        return this;
    }

    HIGConstraints copy() {
        try {
            return (HIGConstraints) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
