/*
 * Keeps a selection over one Article's items as two indices: start is the caret that hit tests,
 * steps and scans move, and end is the anchor; either may be the larger. The move methods run a
 * scan that shifts start and then copy its result into end, which collapses the selection, while
 * extendSelectionTo and the word selectors set the two ends apart. Caret geometry adds the page
 * offset of the containing run's column to an item's position. Both paint methods draw only while
 * the static activeLayout is this layout, and each call handles one run.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class TextSelection {


    /**
     * Shared by every instance and set through setActiveLayout; the paint methods draw nothing for
     * the selections of any other layout.
     */
    private static Article activeLayout;


    private Article layout;
    /**
     * Item indices into layout, in either order; getMin and getMax give them sorted.
     */
    private int start, end;


    public TextSelection(final Article layout) {
        this.layout = layout;
        start = 0;
        end = 0;
    }


    private Document2 getView() {
        return layout.getDocument();
    }


    public boolean isXorSelection() {
        return Preferences.getBoolean("Display.IsXorSelection", false);
    }

    public int getStart() {
        return start;
    }

    public void setStart(final int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(final int end) {
        this.end = end;
    }

    public void setCaret(final int caret) {
        start = caret;
        end = caret;
    }

    public static void setActiveLayout(final Article activeLayout) {
        TextSelection.activeLayout = activeLayout;
    }

    /**
     * Valid means 0 through getLastLine inclusive; the caret getters return 0 otherwise.
     */
    public boolean isStartValid() {
        return start >= 0 && start <= layout.getLastLine();
    }

    /**
     * Needs a text run that contains start, and otherwise returns 0. The item position is rotated
     * by minus the run's rotation before the page left is added: at pi/2, cos is 0 and sin is -1,
     * so x becomes the item's y position.
     */
    public double getCaretX() {
        if (isStartValid()) {
            BoxElement run = findRunAt(start);
            if (run != null) {
                Element2 s = layout.getItem(start);
                double rotation = run.getTextRotation();
                if (rotation != 0) {
                    return Math.cos(-rotation) * s.getXPos() - Math.sin(-rotation) * s.getYPos()
                            + getView().getPageSequence().getPageLeft(run.getColumn());
                } else {
                    return s.getXPos() + getView().getPageSequence().getPageLeft(run.getColumn());
                }
            }
        }
        return 0;
    }

    /**
     * Uses the sine row of the same rotation, so at pi/2 the result is minus the item's x position
     * plus the page top.
     */
    public double getCaretY() {
        if (isStartValid()) {
            BoxElement run = findRunAt(start);
            if (run != null) {
                Element2 s = layout.getItem(start);
                double rotation = run.getTextRotation();
                if (rotation != 0) {
                    return Math.sin(-rotation) * s.getXPos() + Math.cos(-rotation) * s.getYPos()
                            + getView().getPageSequence().getPageTop(run.getColumn());
                } else {
                    return s.getYPos() + getView().getPageSequence().getPageTop(run.getColumn());
                }
            }
        }
        return 0;
    }

    public double getCaretHeight() {
        if (isStartValid()) {
            Element2 s = layout.getItem(start);
            return s.getStyle().getEffectiveSize();
        }
        return 0;
    }

    /**
     * A miss (-1) leaves the selection unchanged; a hit collapses both ends onto the index.
     */
    public void setCaretAt(final double x, final double y) {
        int index = layout.hitTest(x, y);
        if (index == -1) {
            return;
        }
        start = index;
        end = index;
    }

    public void extendSelectionTo(final double x, final double y) {
        int index = layout.hitTest(x, y);
        if (index == -1) {
            return;
        }
        start = index;
    }

    /**
     * Linear scan that returns the first box with text whose half-open range startIndex to
     * endIndex holds index, or null.
     */
    public BoxElement findRunAt(final int index) {
        for (int i = 0; i < layout.getBoxCount(); i++) {
            BoxElement run = (BoxElement)layout.getBoxes().get(i);
            if (run.hasText() && index >= run.startIndex && index < run.endIndex) {
                return run;
            }
        }
        return null;
    }

    public int getMin() {
        return Math.min(start, end);
    }

    public int getMax() {
        return Math.max(start, end);
    }

    public final void paintSelection(final Graphics2D graphics, final BoxElement run, final double zoom) {
        if (activeLayout != layout) {
            return;
        }
        if (start == end) {
            return;
        }
        int min = getMin();
        int max = getMax();
        // This is a half-open overlap test: a selection from 3 to 6 and a run from 6 to 10 share
        // no item, so nothing is drawn.
        if (min < run.endIndex && max > run.startIndex) {

            if (isXorSelection()) {
                graphics.setColor(Color.black);
                graphics.setXORMode(Color.white);
            } else {
                graphics.setColor(Color.PINK);
            }

            // The first rectangle starts at the caret x of the first selected item in the run and
            // reaches from 0.9 of the effective size above that item's y to 0.3 below it; its
            // width is set when its line closes.
            int index = Math.max(run.startIndex, min);
            Element2 e = layout.getItem(index);
            TextStyle style = e.getStyle();
            Rectangle2D.Double rect = new Rectangle2D.Double(caretXFor(index, run.startIndex) * zoom,
                    (e.getYPos() - style.getEffectiveSize() * (float)0.9) * zoom, 0,
                    style.getEffectiveSize() * (float)1.2 * zoom);
            // The final rectangle ends at caretXFor(last), so for min 3 and max 6 on one line a
            // single rectangle runs from the caret x of 3 to that of 6.
            int last = Math.min(run.endIndex - 1, max);
            // one rectangle is filled per visual line of the selection
            while (index < last) {
                Element2 prev = e;
                e = layout.getItem(++index);
                // A change of y starts a new visual line, so the open rectangle is closed and
                // filled, and a fresh one begins at e.
                if (e.getYPos() != prev.getYPos()) {
                    // After a type 1 item, an isFlagOne item closes the line at caretXFor of prev
                    // rather than past prev's extent.
                    if (e.isFlagOne() && prev.getType() == 1) {
                        rect.width = caretXFor(index - 1, run.startIndex) * zoom - rect.x;
                    } else {
                        // The width is at least 4 times zoom. An isFlagEight prev replaces it with
                        // prev's spacing plus the measured side bearing and width of a hyphen.
                        rect.width = Math.max(4 * zoom, (prev.getXPos() + prev.getAscent() + prev.getHeight() + prev.getDescent()) * zoom - rect.x);
                        if (prev.isFlagEight()) {
                            TextMetrics hyphen = TextMetrics.measure(prev.getStyle(), '-');
                            rect.width = (prev.getSpacing() + hyphen.getLsb() + hyphen.getWidth2()) * zoom - rect.x;
                        }
                    }
                    graphics.fill(rect);

                    TextStyle nextStyle = e.getStyle();
                    rect.x = e.getXPos() * zoom;
                    rect.y = (e.getYPos() - nextStyle.getEffectiveSize() * (float)0.9) * zoom;
                    rect.height = nextStyle.getEffectiveSize() * (float)1.2 * zoom;
                }
            }
            // After the loop, index equals last, so this closes the last line's rectangle.
            rect.width = caretXFor(index, run.startIndex) * zoom - rect.x;
            graphics.fill(rect);
        }

        // This runs even when the run did not overlap the selection.
        if (isXorSelection()) {
            graphics.setComposite(AlphaComposite.SrcOver);
        }
    }

    /**
     * Draws a bar at least 1 unit wide with the same vertical extent as the selection rectangles,
     * but only when start lies in the run's half-open range.
     */
    public final void paintCaret(final Graphics2D graphics, final BoxElement run, final double zoom) {
        if (activeLayout != layout) {
            return;
        }
        if (start < run.startIndex || start >= run.endIndex) {
            return;
        }
        Element2 e = layout.getItem(start);
        TextStyle style = e.getStyle();

        graphics.setColor(Color.red);
        graphics.fill(new Rectangle2D.Double(caretXFor(start, run.startIndex) * zoom, (e.getYPos() - style.getEffectiveSize()
                * (float)0.9) * zoom, Math.max(1.0, zoom), style.getEffectiveSize() * (float)1.2 * zoom));
    }

    /**
     * Both indices are clamped to runStart, so at a run's first item prev and current are the same
     * item and the else branch puts the caret half a unit left of it.
     */
    private double caretXFor(final int index, final int runStart) {
        Element2 prev = layout.getItem(Math.max(runStart, index - 1));
        Element2 current = layout.getItem(Math.max(runStart, index));
        
        // before a type 1 item the caret sits right after the previous item
        if (current.getType() == 1 && !current.isFlagOne() && prev.getType() != 1) {
            return prev.getXPos() + prev.getHeight() + prev.getDescent() + prev.getAscent();
        } else {
            return current.getXPos() - 0.5;
        }
    }

    /**
     * Height is 0.8 of the effective size, truncated to int, taken from current when it isFlagFour
     * and from prev otherwise: a size of 13 gives 10.
     */
    public final Rectangle2D.Double getCharBounds(final int index) {
        Element2 prev = layout.getItem(Math.max(0, index - 1));
        Element2 current = layout.getItem(Math.max(0, index));

        int h = (current.isFlagFour() ? (int)(current.getStyle().getEffectiveSize() * (float)0.8)
                                      : (int)(prev.getStyle().getEffectiveSize() * (float)0.8));

        // This mirrors caretXFor: a zero-width box just after prev, on prev's y, or else current's
        // box, whose width is the sum of height, descent and ascent.
        if (current.getType() == 1 && !current.isFlagOne() && prev.getType() != 1) {
            return new Rectangle2D.Double(prev.getXPos() + prev.getHeight() + prev.getDescent()
                    + prev.getAscent(), prev.getYPos(), 0.0, h);
        } else {
            return new Rectangle2D.Double(current.getXPos(), current.getYPos(), current.getHeight() + current.getDescent()
                    + current.getAscent(), h);
        }
    }


    /**
     * Both indices are bounded by 0 and getLastLine through ValueConverter.clamp.
     */
    public final int clampToLayout() {
        start = ValueConverter.clamp(0, start, layout.getLastLine());
        end = ValueConverter.clamp(0, end, layout.getLastLine());
        return start;
    }

    /**
     * Each move method lets a scan shift start and then copies the result into end, so the
     * selection collapses at the new caret.
     */
    public final int moveLeft() {
        end = stepBack();
        return start;
    }

    public final int moveRight() {
        end = stepForward();
        return start;
    }

    public final int moveWordLeft() {
        end = findWordStart();
        return start;
    }

    public final int moveWordRight() {
        end = findWordEnd();
        return start;
    }

    /**
     * No bounds check is made: stepping back from 0 gives -1, which findWordStart, findWordEnd,
     * findRunStart and findRunEnd return as it is.
     */
    public final int stepBack() {
        start -= 1;
        return start;
    }

    public final int stepForward() {
        start += 1;
        return start;
    }

    /**
     * Walks start back to the item on the line before the nearest earlier isFlagOne item whose x
     * is closest to the starting x. If the walk reaches a second isFlagOne item, it ends on that
     * item; reaching index 0 ends it at 0.
     */
    public final int findWordStart() {
        if (start == -1) {
            return -1;
        }
        if (start == 0) {
            return 0;
        }
        Rectangle2D startRect = getCharBounds(start);
        Rectangle2D lastRect = startRect;
        int lineBreaks = 0;
        if (layout.getItem(start).isFlagOne()) {
            lineBreaks += 1;
        }
        while (stepBack() > 0) {
            Element2 elem = layout.getItem(start);
            Rectangle2D rect = getCharBounds(start);
            if (lineBreaks > 1) {
                return stepForward();
            }
            // Once a break has been crossed, the first item on another row at or left of the
            // starting x is weighed against lastRect, its right neighbour: with a start x of 50
            // and items at 40 and 58, the distances are 10 and 8, so the walk steps forward to 58
            // if that item lies above the start row.
            if (lineBreaks > 0 && Math.abs(rect.getY() - startRect.getY()) > 0.001 && rect.getX() <= startRect.getX()) {
                if (Math.abs(lastRect.getX() - startRect.getX()) < Math.abs(rect.getX() - startRect.getX())
                        && lastRect.getY() < startRect.getY()) {
                    return stepForward();
                } else {
                    return start;
                }
            }
            if (elem.isFlagOne()) {
                lineBreaks += 1;
            }
            lastRect = rect;
        }
        return start;
    }

    /**
     * Forward mirror of findWordStart that is capped at getLastLine; a second isFlagOne item makes
     * it step back onto the item before that one.
     */
    public final int findWordEnd() {
        if (start == -1) {
            return -1;
        }
        Rectangle2D startRect = getCharBounds(start);
        Rectangle2D lastRect = startRect;
        int lineBreaks = 0;
        while (stepForward() < layout.getLastLine()) {
            if (layout.getItem(start).isFlagOne()) {
                lineBreaks += 1;
            }
            if (lineBreaks > 1) {
                return stepBack();
            }

            Rectangle2D rect = getCharBounds(start);
            // Chooses the nearer of rect and its left neighbour, taking the neighbour only when it
            // lies below the start row, so a next line that already begins at or right of the
            // start x gives its first item.
            if (lineBreaks > 0 && Math.abs(rect.getY() - startRect.getY()) > 0.001 && rect.getX() >= startRect.getX()) {
                if (Math.abs(lastRect.getX() - startRect.getX()) < Math.abs(rect.getX() - startRect.getX())
                        && lastRect.getY() > startRect.getY()) {
                    return stepBack();
                } else {
                    return start;
                }
            }
            lastRect = rect;
        }
        return start;
    }

    public int moveToLineStart() {
        end = findRunStart();
        return start;
    }

    public int moveToLineEnd() {
        end = findRunEnd();
        return start;
    }

    /**
     * The reference class is that of the item before the original start, and start stops on the
     * first item after a class change, or at 0.
     */
    public int findRunStart() {
        if (start == -1) {
            return -1;
        }
        int oldType = layout.getItem(Math.max(0, start - 1)).getType();
        boolean runType = CharClass.isWordType(oldType);
        while (start > 0) {
            int curType = layout.getItem(start - 1).getType();
            if (CharClass.isWordType(curType) != runType) {
                return start;
            }
            start -= 1;
        }
        return start;
    }

    /**
     * Stops on the first item whose word class differs from the starting item's, or at
     * getLastLine.
     */
    public int findRunEnd() {
        if (start == -1) {
            return -1;
        }
        boolean runType = CharClass.isWordType(layout.getItem(start).getType());
        while (start < layout.getLastLine()) {
            if (CharClass.isWordType(layout.getItem(start).getType()) != runType) {
                break;
            }
            start += 1;
        }
        return start;
    }

    public int moveToPrevBreak() {
        end = findPrevBreak();
        return start;
    }

    /**
     * Moves back at least one item and lands on the nearest isFlagOne item, or at 0, whereas
     * findNextBreak stops one item before its isFlagOne item.
     */
    public int findPrevBreak() {
        while (start > 0) {
            start -= 1;
            if (layout.getItem(start).isFlagOne()) {
                return start;
            }
        }
        return start;
    }

    public int moveToPrevLine() {
        end = findPrevLine();
        return start;
    }

    public int findPrevLine() {
        while (start > 0) {
            start -= 1;
            if (layout.getItem(start).isFlagFour()) {
                return start;
            }
        }
        return start;
    }

    public int moveToNextBreak() {
        end = findNextBreak();
        return start;
    }

    /**
     * Moves forward at least one item and stops when the following item, clamped to getLastLine,
     * isFlagOne.
     */
    public int findNextBreak() {
        while (start < layout.getLastLine()) {
            start += 1;
            if (layout.getItem(Math.min(layout.getLastLine(), start + 1)).isFlagOne()) {
                return start;
            }
        }
        return start;
    }

    public int moveToNextLine() {
        end = findNextLine();
        return start;
    }

    public int findNextLine() {
        while (start < layout.getLastLine()) {
            start += 1;
            if (layout.getItem(start).isFlagFour()) {
                return start;
            }
        }
        return start;
    }


    public boolean hasSelection() {
        return start != end;
    }

    /**
     * The anchor goes to 0 and the caret to the last item; an empty layout gives 0 for both.
     */
    public void selectAll() {
        this.end = 0;
        this.start = Math.max(0, layout.getItemCount() - 1);
    }

    /**
     * A miss gives -1, which selectWordAtIndex rejects, so the selection is kept.
     */
    public void setCaretAtPoint(final double x, final double y) {
        int index = layout.hitTest(x, y);
        selectWordAtIndex(index);
    }

    /**
     * Out-of-range indices are ignored. Above 0, start moves back at least one item, so an index
     * that is itself isFlagFour lands on an earlier one.
     */
    public void selectWordAtIndex(final int index) {
        if (index < 0 || index > layout.getItemCount() - 1) {
            return;
        }
        start = index;
        end = index;
        // start moves back to the previous line start, end moves past the next separator
        while (start > 0 && !layout.getItem(--start).isFlagFour()) {
            ;
        }
        while (end < layout.getItemCount() - 1) {
            int type = layout.getItem(end).getType();
            if (CharClass.isSeparator(type)) {
                end += 1;
                break;
            }
            end += 1;
        }
    }

    public void selectWordAtPoint(final double x, final double y) {
        int index = layout.hitTest(x, y);
        this.extendToWord(index);
    }

    /**
     * Out-of-range indices are ignored.
     */
    public void extendToWord(final int index) {
        if (index < 0 || index > layout.getItemCount() - 1) {
            return;
        }
        start = index;
        end = index;
        Element2 elem = layout.getItem(index);
        // The anchor (end) moves back and the caret (start) moves forward while items keep this
        // word class; the caret stops before a paragraph or box break.
        boolean runType = CharClass.isWordType(elem.getType());
        // An isFlagFour item at index skips the backward scan; otherwise that scan takes in the
        // first isFlagFour item it reaches.
        if (!elem.isFlagFour()) {
            for (;;) {
                if (end <= 0) {
                    break;
                }
                elem = layout.getItem(end - 1);
                if (CharClass.isWordType(elem.getType()) != runType) {
                    break;
                }
                end -= 1;
                if (elem.isFlagFour()) {
                    break;
                }
            }
        }
        // The scan also stops at the last item index, so start never exceeds getItemCount minus 1.
        while (start < layout.getItemCount() - 1) {
            elem = layout.getItem(start);
            if (CharClass.isWordType(elem.getType()) != runType || CharClass.isSeparator(elem.getType())) {
                break;
            }
            // The forward scan stops on a later isFlagFour item without taking it in.
            if (elem.isFlagFour() && start > index) {
                break;
            }
            start += 1;
        }
    }

    public void collapseSelection() {
        end = start;
    }
}
