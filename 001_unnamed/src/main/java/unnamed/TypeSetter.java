/*
 * Lays out an Article's items into its boxes that have text, in box order. It assigns each item a
 * position along the line and a baseline cursorY, and records each box's item range in startIndex
 * and endIndex. compose starts at item 0 and composeFrom resumes near a given item; both call
 * layoutLine, which feeds composeItem one index at a time. composeItem opens lines and spans,
 * places items, and on overflow hands off to breakAtHyphen or alignRun, with tabs going to
 * composeTabs and line ends to finishLine. All of these share their working state in fields, so
 * one call to compose or composeFrom must finish before the next begins.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.GlyphMetrics;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.MainApp;

public class TypeSetter {

    private static final Logger logger = LoggerFactory.getLogger(TypeSetter.class);

    /**
     * The only use shown is its font render context, which is needed to measure the hyphen glyph.
     */
    private Graphics2D graphics = (Graphics2D) MainApp.getScratchGraphics();
    private Article block;
    private Element2[] items;
    private int itemCount;
    private int offset;
    /**
     * elements holds the block's boxes, walked by elementIndex. breakPoints holds the Anchor spans
     * that fetchBreaks found for the current line.
     */
    private ArrayList elements, breakPoints;
    /**
     * The box currently receiving items; its startIndex and endIndex are written as lines open and
     * close.
     */
    private BoxElement currentSegment;
    /**
     * breakCount is the number of spans on the current line. subIndex selects the span being
     * filled, and a new line is opened once subIndex + 1 reaches breakCount.
     */
    private int breakCount;
    private int elementIndex;
    private int subIndex;
    /**
     * Counts new lines opened inside the current box after its first. justifyLine group 1 divides
     * the leftover vertical space by this count.
     */
    private int gapCount;
    private int minIndex;
    /**
     * Inline box items placed during this run. Their contents are positioned after the item loop
     * ends.
     */
    private HashSet pendingRefs;
    private boolean firstOnLine;
    private boolean lineFull;
    private boolean forcedBreak;
    /**
     * 0 means every item was placed, -1 means layout stopped early at a reused line start, and -2
     * means it stopped when boxes or line height ran out.
     */
    private int status;
    private int endIndex;
    private int limitIndex;
    private int savedIndex;
    private int eolIndex;
    private int savedElementIndex;
    /**
     * Taken from an item that was a line start in an earlier layout, before its flags are cleared.
     * refTop is compared with cursorY by the early-stop test.
     */
    private double refTop;
    private double refBottom;
    private int lineStartIndex;
    private int lastGlueIndex;
    /**
     * The running position along the line, increased by item widths and passed as the first
     * argument to setPosition. requiredHeight and availableHeight are the start and end limits of
     * the current span.
     */
    private double pendingHeight;
    private double cursorY;
    private double requiredHeight;
    private double availableHeight;
    /**
     * Created lazily on first use and shared by all instances, since the field is static.
     */
    static Hyphenator hyphenator;
    static final char[] HYPHEN_CHARS = new char[]{'-'};
    /**
     * The hyphen width is cached and recomputed only when the Font reference changes.
     */
    private Font lastFont;
    private double hyphenWidth;
    private boolean hanging;
    private double hangY;
    private double hangTop;
    private double hangBottom;
    /**
     * leadY and trailY are the start and end limits fixed on a paragraph's first line. Later lines
     * reuse them while an indent is active.
     */
    private double leadY;
    private double trailY;
    /**
     * A negative limit is a line count, so -3 keeps the indent for three lines. A positive limit
     * is a cursorY value past which the indent ends.
     */
    private double leftIndentLimit;
    private double rightIndentLimit;
    private double leftLineCount;
    private double rightLineCount;
    private double leftIndent;
    private double rightIndent;
    private double tabWidth = UnitUtils.parseLength("10mm");
    private double tabPosition;
    private int tabType = 0;
    /**
     * Both flags start true and are only read here. They choose between the fallback and stopping
     * branches.
     */
    private boolean lenientBreak = true;
    private boolean zeroHeightAllowed = true;
    /**
     * Counts consecutive hyphenated breaks. Hyphenation is tried only while this count is below
     * the style's getHyphenMinFragment.
     */
    private int hyphenStreak;

    public TypeSetter(Article block) {
        this.block = block;
    }

    /**
     * Returns 0 when no box has text; otherwise returns endIndex from layoutLine.
     */
    public final int compose() {

        this.elements = this.block.getBoxes();
        this.elementIndex = -1;
        this.currentSegment = nextActiveSpan();
        if (this.currentSegment == null) {
            return 0;
        }
        this.items = this.block.getItems().getElements();
        this.itemCount = this.block.getItems().size();
        this.offset = 0;
        cursorY = currentSegment.getStartY() + currentSegment.getTextAngle();
        currentSegment.endIndex = currentSegment.startIndex = 0;
        // Setting limitIndex to itemCount disables the early-stop test, because itemIndex never
        // exceeds it inside the loop.
        this.limitIndex = this.endIndex = this.itemCount;

        return layoutLine(0);
    }

    /**
     * Walks back from itemIndex to the nearest earlier item flagged as a line start and takes the
     * item just before it as the previous line's end. It finds the box holding that end, rebuilds
     * cursorY from it, and resumes layout at the flagged item. pageNum becomes offset, which is
     * added to the box ranges if layout stops early.
     */
    public final int composeFrom(int itemIndex, int pageNum) {

        this.elements = this.block.getBoxes();
        this.elementIndex = -1;
        this.currentSegment = nextActiveSpan();
        if (this.currentSegment == null) {
            return 0;
        }
        this.items = this.block.getItems().getElements();
        this.itemCount = this.block.getItems().size();
        this.offset = pageNum;
        this.endIndex = this.block.lineCount;
        limitIndex = itemIndex + 1;
        // The loop stops before index 0. For example, starting at 10 with item 7 flagged, eol is
        // item 6 and layout resumes at 7.
        while (--itemIndex > 0) {
            if (this.items[itemIndex].isFlagFour()) {
                Element2 eol = this.items[--itemIndex];

                // Skips boxes until itemIndex lies in [startIndex, endIndex). If no box matches,
                // currentSegment ends up null.
                while ((itemIndex < currentSegment.startIndex || itemIndex >= currentSegment.endIndex)
                        && (currentSegment = nextActiveSpan()) != null);

                if (currentSegment != null && currentSegment.getGroupId() == 0) {
                    // For an EOL, the baseline is the end item's y plus paragraph spacing,
                    // matching what finishLine adds. For a page end, cursorY is put one unit past
                    // the box's bottom limit, so the next line's overflow check moves on to the
                    // next box whenever the baseline shift is above -1.
                    if (eol.getType() == 52) {
                        cursorY = eol.getYPos() + eol.getStyle().getParagraphSpacing();
                    } else if (eol.getType() == 53) {
                        cursorY = currentSegment.getEndY() - currentSegment.getScaleFactor() + 1.0;
                    } else {
                        logger.info("TypeSetter.compose() : unknow EOL " + eol.getType());
                    }
                    return layoutLine(itemIndex + 1);
                } else {
                    // When no box holds the line end, or its box has a nonzero group id, layout
                    // restarts from item 0 in the first text box.
                    this.elementIndex = -1;
                    this.currentSegment = nextActiveSpan();
                    cursorY = currentSegment.getStartY() + currentSegment.getTextAngle();
                    return layoutLine(0);
                }
            }
        }
        // No earlier line start was found, and currentSegment is still the first text box, so
        // layout starts over from item 0.
        cursorY = currentSegment.getStartY() + currentSegment.getTextAngle();
        return layoutLine(0);
    }

    /**
     * Resets the per-run state and calls composeItem until it returns itemCount or more.
     * composeItem returns the same index to retry an item on the next span or line, and returns
     * itemCount to stop.
     */
    private int layoutLine(int itemIndex) {

        gapCount = 0;
        minIndex = itemIndex;
        hyphenStreak = 0;
        this.tabType = 0;
        this.hanging = false;
        this.pendingRefs = new HashSet();
        lineFull = false;
        forcedBreak = false;
        firstOnLine = true;
        this.subIndex = 0;
        breakCount = 0;
        status = 0;
        this.savedElementIndex = this.elementIndex;
        eolIndex = 0;
        savedIndex = -1;
        refTop = -1;
        refBottom = -1;

        lineStartIndex = itemIndex;
        lastGlueIndex = -1;

        // The last item takes the style of the one before it. Math.max keeps both indexes at 0
        // when there is only one item.
        Element2 elt = this.items[Math.max(0, itemCount - 2)];
        this.items[Math.max(0, itemCount - 1)].setStyle(elt.getStyle());

        for (; itemIndex < itemCount;) {
            itemIndex = composeItem(itemIndex);
        }

        // All items fit. The current box is closed at itemCount, and its remaining space below
        // cursorY is spread vertically when its group id is nonzero. Every later box gets an empty
        // range at endIndex.
        if (status == 0) {
            endIndex = itemCount;
            currentSegment.endIndex = endIndex;

            if (currentSegment.isEnabled() && currentSegment.getGroupId() != 0) {
                elt = this.items[Math.max(0, itemCount - 1)];
                justifyLine(currentSegment.getEndY() - currentSegment.getScaleFactor() - cursorY);
            }

            while ((currentSegment = nextActiveSpan()) != null) {
                currentSegment.startIndex = currentSegment.endIndex = endIndex;
            }
        } else if (status == -1) {
            this.endIndex += this.offset;
            currentSegment.endIndex += this.offset;

            while ((currentSegment = nextActiveSpan()) != null) {
                currentSegment.startIndex += this.offset;
                currentSegment.endIndex += this.offset;
            }
        }

        // Each inline box's content is placed with its top 0.8 font sizes above the item's
        // baseline, the same rule the overflow check in composeItem uses.
        for (Iterator i = this.pendingRefs.iterator(); i.hasNext();) {
            InlineBoxElement ibe = (InlineBoxElement) i.next();
            BoxElement bes = ibe.getBox().getContent();
            bes.setLocation(ibe.getXPos(), (ibe.getYPos() - (ibe.getStyle().getFontSize() * 0.8f)));
            bes.updateBounds();
            bes.globalSegments = bes.getFullSegments();
        }
        return this.endIndex;
    }

    /**
     * Moves the current box's items [startIndex, endIndex) down by the leftover vertical space
     * extra, in a way chosen by group id. Group ids other than 1, 2 and 3 leave the items where
     * they are.
     */
    private void justifyLine(double extra) {

        int from = currentSegment.startIndex;
        int until = currentSegment.endIndex;

        if (from >= until) {
            return;
        }

        switch (currentSegment.getGroupId()) {
            default:
                break;
            // The first item is skipped. Each later item flagged two (a new line) adds
            // extra/gapCount to a running padding, so each line moves a little further down than
            // the one above it. For example, with extra 30 and gapCount 3, the following lines
            // move by 10, 20 and 30.
            case 1:

                if (gapCount == 0) {
                    return;
                }

                from++;

                double factor = extra / (double) gapCount;
                double padding = 0.0;

                for (int i = from; i < until; i++) {
                    Element2 item = this.items[i];
                    if (item.isFlagTwo()) {
                        padding += factor;
                    }
                    item.moveY(padding);
                }
                break;
            // extra is adjusted by the first item's scaled baseline shift and em size, then
            // halved. There is no break, so the case falls through and case 3 moves every item by
            // that amount.
            case 2:

                TextStyle style = this.items[from].getStyle();
                extra = (extra - style.getResolvedBaselineShift() * style.getFontScale()
                        + style.getEmSize() * 0.6f)
                        / 2.0;
            case 3:

                for (int i = from; i < until; i++) {
                    this.items[i].moveY(extra);
                }
                break;
        }
    }

    /**
     * Handles one item and returns the next index to try. That index is the same one when the item
     * must retry on a new span or line, a later one after a break is chosen, or itemCount to stop.
     */
    private int composeItem(int itemIndex) {

        Element2 item = this.items[itemIndex];

        // An item that was a line start in an earlier layout keeps its old position in refTop and
        // refBottom. This must happen before clearFlags erases that flag.
        if (item.isFlagFour()) {
            eolIndex = itemIndex;
            refBottom = item.getXPos();
            refTop = item.getYPos();
        }

        item.clearFlags();

        /**
         * make room for the new item and/or check if there is room at all
         */
        if (lineFull || firstOnLine) {

            // The first item of a paragraph line gets flag four. The indents are rebuilt from
            // spaceBefore and spaceAfter, and their limits are resolved at the current cursorY.
            if (firstOnLine) {
                item.setFlagFour();
                hyphenStreak = 0;
                this.subIndex = breakCount;
                hanging = false;
                rightLineCount = 0;
                leftLineCount = 0;
                rightIndentLimit = 0;
                leftIndentLimit = 0;
                leftIndent = item.getStyle().getSpaceBefore();
                rightIndent = item.getStyle().getSpaceAfter();

                if (leftIndent != 0) {
                    leftIndentLimit = item.getStyle().resolveIndentEnd(this.cursorY);
                }
                if (rightIndent != 0) {
                    rightIndentLimit = item.getStyle().resolveIndentBottom(this.cursorY);
                }
            } else {
                // During an overflow retry, a type-1 item is parked at the line end and skipped,
                // so it never starts a line.
                if (item.getType() == 1) {
                    item.setPosition(availableHeight, this.cursorY);
                    return itemIndex + 1;
                }
            }

            this.tabPosition = 0;
            this.tabType = 0;
            lineStartIndex = itemIndex;
            item.setFlagOne();

            // When the last span of the line is used, a new line opens. cursorY moves down by the
            // baseline shift, scaled by font scale only for item 0. Otherwise the next span on the
            // same line is tried.
            if ((this.subIndex + 1) >= breakCount) {
                item.setFlagTwo();
                this.subIndex = 0;

                double newCursorY = this.cursorY;

                if (itemIndex == 0) {
                    this.cursorY += item.getStyle().getResolvedBaselineShift() * item.getStyle().getFontScale();
                } else {
                    this.cursorY += item.getStyle().getResolvedBaselineShift();
                }

                // A baseline below the box's bottom limit, or a forced break, closes the box at
                // this item and spreads its leftover space if grouped. Layout then moves to the
                // next box. If there is no next box, layout stops with status -2.
                if ((this.cursorY > (currentSegment.getEndY() - currentSegment.getScaleFactor())) || this.forcedBreak) {

                    forcedBreak = false;
                    currentSegment.endIndex = itemIndex;

                    if (currentSegment.getGroupId() != 0) {
                        // This adds the shift back to cursorY, because it was already applied for
                        // a line that will not be used in this box.
                        double factor = ((currentSegment.getEndY() - currentSegment.getScaleFactor())
                                - cursorY
                                + item.getStyle().getResolvedBaselineShift());
                        if (this.firstOnLine) {
                            factor += item.getStyle().getParagraphSpacing();
                        }
                        justifyLine(factor);
                    }

                    currentSegment = nextActiveSpan();
                    if (currentSegment == null) {
                        endIndex = itemIndex;
                        status = -2;
                        return itemCount;
                    }
                    gapCount = 0;
                    savedIndex = currentSegment.startIndex;
                    // savedIndex keeps the box's earlier startIndex for the early-stop range test.
                    currentSegment.startIndex = itemIndex;
                    newCursorY = currentSegment.getStartY() + currentSegment.getTextAngle();
                    cursorY = newCursorY + item.getStyle().getResolvedBaselineShift() * item.getStyle().getFontScale();
                    // Only a paragraph's first line carries flag four. A paragraph continued in a
                    // new box therefore drops its indents and any hanging block.
                    if (!item.isFlagFour()) {
                        leftIndent = rightIndent = 0;
                        hanging = false;
                    }
                } else if (itemIndex > minIndex) {
                    gapCount++;
                    minIndex = itemIndex;
                }

                // For example, with leftIndentLimit -2 the count reaches 1 and then 2 with the
                // indent kept; on the third line the count is 3, which is above 2, so the indent
                // is cleared.
                if (leftIndent != 0) {
                    if (leftIndentLimit < 0) {
                        if ((++leftLineCount) > (-leftIndentLimit)) {
                            leftIndent = 0;
                        }
                    } else if (cursorY > leftIndentLimit) {
                        leftIndent = 0;
                    }
                }
                if (rightIndent != 0) {
                    if (rightIndentLimit < 0) {
                        if ((++rightLineCount) > (-rightIndentLimit)) {
                            rightIndent = 0;
                        }
                    } else if (cursorY > rightIndentLimit) {
                        rightIndent = 0;
                    }
                }

                // The hanging block ends once the line falls outside hangTop..hangBottom, allowing
                // 0.2 of the shift above the baseline and 0.8 below it.
                if (hanging && ((cursorY + item.getStyle().getResolvedBaselineShift() * 0.2f) < hangTop || (cursorY - item.getStyle().getResolvedBaselineShift() * 0.8f) > hangBottom)) {
                    hanging = false;
                }

                // Looks up the box's spans for the band between the previous cursor (plus 0.1) and
                // the new baseline.
                this.breakCount = fetchBreaks(newCursorY + 0.1f, cursorY);
            } else {
                this.subIndex++;
            }

            // The span start plus the box's offsetX sets the start limit. The first span also adds
            // the left margin, and on a paragraph's first line it adds the indent too, storing the
            // result in leadY for later lines. A hanging block raises the limit to hangY.
            if (this.subIndex == 0) {
                this.requiredHeight = this.startOffsetAt(this.subIndex) + currentSegment.getOffsetX();

                if (hanging) {
                    this.requiredHeight = Math.max(hangY, this.requiredHeight);
                } else if (leftIndent != 0) {
                    if (firstOnLine) {
                        this.requiredHeight += item.getStyle().getResolvedMarginLeft() + leftIndent;
                        leadY = this.requiredHeight;
                    } else {
                        this.requiredHeight = Math.max(leadY, this.requiredHeight);
                    }
                } else {
                    this.requiredHeight += item.getStyle().getResolvedMarginLeft();
                }
            } else {
                this.requiredHeight = this.startOffsetAt(this.subIndex) + currentSegment.getOffsetX();

                if (hanging) {
                    this.requiredHeight = Math.max(hangY, this.requiredHeight);
                } else if (leftIndent != 0) {
                    this.requiredHeight = Math.max(leadY, this.requiredHeight);
                }
            }

            // The span end minus the box's offsetY sets the end limit. The last span also
            // subtracts the right margin, plus the indent on a paragraph's first line, which is
            // stored in trailY.
            if ((this.subIndex + 1) >= breakCount) {
                this.availableHeight = this.endOffsetAt(this.subIndex) - currentSegment.getOffsetY();

                if (rightIndent != 0) {
                    if (this.firstOnLine) {
                        this.availableHeight -= item.getStyle().getMarginRight() + rightIndent;
                        trailY = this.availableHeight;
                    } else {
                        this.availableHeight = Math.min(trailY, this.availableHeight);
                    }
                } else {
                    this.availableHeight -= item.getStyle().getMarginRight();
                }
            } else {
                this.availableHeight = this.endOffsetAt(this.subIndex) - currentSegment.getOffsetY();

                if (rightIndent != 0) {
                    this.availableHeight = Math.min(trailY, this.availableHeight);
                }
            }

            // The span has no room, so the item retries on the next span or line. The 0.1 nudge on
            // a first span keeps a zero baseline shift from reopening the same line again and
            // again.
            if (this.availableHeight <= this.requiredHeight) {
                if (this.subIndex == 0) {
                    if ((item.getStyle().getResolvedBaselineShift() == 0) && (!zeroHeightAllowed)) {
                        logger.info("lineHeight == 0 unable to linefeed - end compo");
                        endIndex = itemIndex;
                        status = -2;
                        return itemCount;
                    }
                    cursorY += 0.1f; // to ensure that height > 0
                }
                firstOnLine = false;
                lineFull = true;
                return itemIndex;
            } else {
                pendingHeight = this.requiredHeight;
                lineFull = false;

                if (firstOnLine) {
                    firstOnLine = false;

                    // Early stop: on a line's first item past limitIndex, before the last item, in
                    // a group-0 box, if this item was a line start before, sits at its old
                    // baseline, and falls within the box's earlier range, layout stops with status
                    // -1.
                    if (itemIndex > limitIndex && itemIndex < endIndex - 1
                            && currentSegment.getGroupId() == 0 && eolIndex == itemIndex
                            && refTop == cursorY && itemIndex - offset >= savedIndex
                            && (itemIndex - offset) < currentSegment.endIndex) {
                        status = -1;
                        return itemCount;
                    }
                }
            }
        }

        // Each item that reaches this point is placed at the running line position and the current
        // baseline.
        item.setPosition(pendingHeight, cursorY);

        switch (item.getType()) {
            case 51: // TAB
                return composeTabs(itemIndex) + 1;
            case 52: // EOL
                return finishLine(itemIndex) + 1;
            case 53: // PAG - EOB
                forcedBreak = true;
                return finishLine(itemIndex) + 1;

            // A type-20 item takes the current box's column number as its text.
            case 20: // column

                ((TextRun) item).setText(String.valueOf(currentSegment.getColumn()));
                break;

            // If the inline box's content would extend below the box's limit, cursorY is rewound
            // by the line's shift, and by paragraph spacing if the line began a paragraph. Layout
            // then restarts at the line start with a forced break, so the line moves to the next
            // box.
            case 30:
                BoxElement bes = ((InlineBoxElement) item).getBox().getContent();
                double lowest = cursorY - (item.getStyle().getFontSize() * 0.8f) + bes.getReferenceY();
                if (lowest > (currentSegment.getEndY() - currentSegment.getScaleFactor())) {
                    lineFull = forcedBreak = true;
                    item = this.items[lineStartIndex];
                    cursorY -= item.getStyle().getResolvedBaselineShift();
                    if (item.isFlagFour()) {
                        cursorY -= item.getStyle().getParagraphSpacing();
                    }
                    return lineStartIndex;
                }
                bes.setColumn(currentSegment.getColumn());
                pendingRefs.add(item);
                break;
        }

        // The item's extent is taken as ascent plus height. If nothing has been placed since the
        // line start, the item retries on the next span or line. Otherwise alignment 0 or 3 goes
        // to breakAtHyphen and all other values go to alignRun, and the returned break index plus
        // 1 is where layout resumes.
        if ((pendingHeight + item.getAscent() + item.getHeight()) > availableHeight) {
            lineFull = true;
            if (lineStartIndex > lastGlueIndex) {
                if ((item.getStyle().getResolvedBaselineShift() == 0) && (this.subIndex == 0)) {
                    if (!zeroHeightAllowed) {
                        logger.info("lineHeight == 0 unable to linefeed - end compo");
                        endIndex = itemIndex;
                        status = -2;
                        return itemCount;
                    }
                    cursorY += 0.1f; // to ensure that height > 0
                }
                return itemIndex;
            }

            int alignement = item.getStyle().getAlignment();

            if ((alignement == 0) || (alignement == 3)) {
                return breakAtHyphen(itemIndex, alignement) + 1;
            } else {
                return alignRun(itemIndex, alignement) + 1;
            }
        } else if (item.getStyle().getExplicitSize() != 0) {
            return markHanging(itemIndex) + 1;
        } else if (item.getStyle().getHorizontalScale() != 1) {
            if (item.getStyle().getHorizontalScale() > 0) {
                return alignAscent(itemIndex) + 1;
            } else {
                return alignDescent(itemIndex) + 1;
            }
        } else {
            lastGlueIndex = itemIndex;
            pendingHeight += item.getWidth();
        }
        return itemIndex + 1;
    }

    /**
     * Picks a break point for an overflowing item. It scans back from the last placed item to the
     * nearest type-1 or type-6 item, then tries to hyphenate the word around the overflow point.
     * The junction's x positions are then spread out when justifying, and the junction becomes
     * lastGlueIndex.
     */
    private int breakAtHyphen(int itemIndex, int alignment) {

        boolean hyphenated = false;
        double margin = 0.0;
        int junctionIndex = this.lastGlueIndex;
        Element2 item = this.items[itemIndex];

        if (item.getType() != 1) {

            for (; junctionIndex >= lineStartIndex; junctionIndex--) {
                int type = this.items[junctionIndex].getType();
                if (type == 1 || type == 6) {
                    break;
                }
            }

            if (item.getStyle().isHyphenated() && (hyphenStreak < item.getStyle().getHyphenMinFragment())) {

                // The word is the run of type-3 items around the overflow point: prefixIndex is
                // just before the run, and suffixIndex is just after it.
                int prefixIndex = this.lastGlueIndex;

                while ((prefixIndex > junctionIndex)
                        && (this.items[prefixIndex].getType() == 3)) {
                    prefixIndex--;
                }

                int suffixIndex = itemIndex;

                while ((suffixIndex < itemCount)
                        && (this.items[suffixIndex].getType() == 3)) {
                    suffixIndex++;
                }

                int minBefore = item.getStyle().getHyphenMinBefore();
                int minTail = item.getStyle().getHyphenMinAfter();

                // Hyphenation is skipped when too few chars precede the overflow point or the word
                // is too short. For example, with minBefore 2 and minTail 2, suffixIndex minus
                // prefixIndex must exceed 4, which means at least 4 chars.
                if (((prefixIndex + minBefore) > itemIndex)
                        || ((suffixIndex - prefixIndex) <= (minBefore + minTail))) {
                } else {
                    char[] chars = new char[(suffixIndex - prefixIndex - 1)];

                    for (int i = 0; i < chars.length; i++) {
                        chars[i] = this.items[(prefixIndex + 1 + i)].getCode();
                    }

                    if (hyphenator == null) {
                        hyphenator = new Hyphenator(
                                Preferences.getString("Hyphen.Locale.Language", LocaleManager.getLocale().getLanguage()),
                                Preferences.getString("Hyphen.Locale.Country", LocaleManager.getLocale().getCountry()), 2, 2);
                    }

                    HyphenatedWord hyphenWord = hyphenator.hyphenate(chars, 0, chars.length, minBefore, minTail - 1);

                    if (hyphenWord != null) {
                        int[] positions = hyphenWord.getHyphenPositions();

                        // Cut points are tried from the last one backward, and the first one
                        // before the overflowing item that still leaves room for the hyphen is
                        // used. For example, with prefixIndex 10, itemIndex 16 and positions
                        // {3,5}, item 15 is tried before item 13.
                        for (int i = positions.length - 1; i >= 0; i--) {
                            int hyphenIndex = prefixIndex + positions[i];

                            if (hyphenIndex < itemIndex) {
                                Element2 partial = this.items[hyphenIndex];
                                Font font = partial.getStyle().getFont();

                                if (lastFont != font) {
                                    lastFont = font;
                                    GlyphMetrics gm = font.createGlyphVector(this.graphics.getFontRenderContext(), HYPHEN_CHARS).getGlyphMetrics(0);
                                    hyphenWidth = gm.getBounds2D().getWidth() + gm.getLSB();
                                }

                                margin = (availableHeight - partial.getXPos() - partial.getWidth())
                                        - hyphenWidth;

                                if (margin > 0) {
                                    hyphenated = true;

                                    // When justifying, setSpacing receives the line end minus the
                                    // hyphen width. Otherwise it receives the item's far edge.
                                    if (alignment == 3) {
                                        partial.setSpacing(availableHeight - hyphenWidth);
                                    } else {
                                        partial.setSpacing(partial.getXPos() + partial.getWidth());
                                    }
                                    junctionIndex = hyphenIndex;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (hyphenated) {
            hyphenStreak++;
        } else {
            hyphenStreak = 0;
        }

        // No break after the line start. Lenient mode breaks just before the overflowing item, and
        // the other mode steps lastGlueIndex back by one.
        if (junctionIndex <= lineStartIndex) {
            if (lenientBreak) {
                junctionIndex = this.lastGlueIndex;
            } else {
                this.lastGlueIndex = junctionIndex - 1;
                return this.lastGlueIndex;
            }
        }

        // Justify: the leftover space is spread over the line. If factor is 0, only type-1 and
        // type-2 items take shares. Otherwise those items take factor shares each and other items
        // take one share each. For example, with margin 12, spaceCount 2, otherCount 4 and factor
        // 4, the step is 12/12 = 1, so each type-1 or type-2 item adds 4. Positions are capped at
        // the line end.
        if (alignment == 3) {
            int activeCount = junctionIndex;
            int spaceCount = 0;

            for (int i = junctionIndex; i >= this.lineStartIndex; i--) {
                if (this.items[i].getType() != 1) {
                    activeCount = i;
                    break;
                }
            }

            if (!hyphenated) {
                Element2 partial = this.items[activeCount];
                margin = (availableHeight - partial.getXPos() - partial.getHeight()
                        - partial.getAscent());
            }

            int otherCount = 1;

            for (int i = lineStartIndex + 1; i < activeCount; i++) {
                int type = this.items[i].getType();
                if (type == 1 || type == 2) {
                    spaceCount++;
                } else {
                    otherCount++;
                }
            }

            double padding = 0.0;
            int factor = this.items[lineStartIndex].getStyle().getHyphenMinWord();

            if (factor == 0) {
                double step = margin / (double) spaceCount;
                for (int i = lineStartIndex + 1; i <= junctionIndex; i++) {
                    Element2 iei = this.items[i];
                    if (iei.getType() == 1 || iei.getType() == 2) {
                        padding += step;
                    }
                    iei.setXPos(Math.min(availableHeight, iei.getXPos() + padding));
                }
            } else {
                double step = margin / ((double) (spaceCount * factor) + otherCount);
                for (int i = lineStartIndex + 1; i <= junctionIndex; i++) {
                    Element2 iei2 = this.items[i];
                    if (iei2.getType() == 1 || iei2.getType() == 2) {
                        padding += (factor * step);
                    } else {
                        padding += step;
                    }
                    iei2.setXPos(Math.min(availableHeight, iei2.getXPos() + padding));
                }
            }
        }

        this.lastGlueIndex = junctionIndex;
        return this.lastGlueIndex;
    }

    /**
     * Scans back from lastGlueIndex to a type-1 item and leaves junctionIndex one before it. The
     * run from the line start is then moved right by the leftover space for alignment 1, or by
     * half of it for alignment 2. Layout resumes at the type-1 item, which composeItem's overflow
     * path parks at the line end.
     */
    private int alignRun(int itemIndex, int alignment) {

        int junctionIndex = this.lastGlueIndex;
        Element2 item = this.items[itemIndex];

        while (item.getType() != 1) {
            if (junctionIndex != lineStartIndex) {
                item = this.items[junctionIndex];
                junctionIndex--;
                continue;
            } else if (lenientBreak) {
                junctionIndex = this.lastGlueIndex;
                break;
            } else {
                this.lastGlueIndex = junctionIndex - 1;
                return this.lastGlueIndex;
            }
        }

        if (alignment != 0) { // not LEFT
            for (int i = junctionIndex; i >= this.lineStartIndex; i--) {
                item = this.items[i];
                if (item.getType() != 1 && item.getType() != 51) {
                    break;
                }
            }

            double margin = (availableHeight - item.getXPos() - item.getHeight()
                    - item.getAscent());

            if (alignment == 2) { // CENTER
                margin /= 2.0;
            }

            for (int i = lineStartIndex; i <= junctionIndex; i++) {
                items[i].moveX(margin);
            }
        }

        this.lastGlueIndex = junctionIndex;
        return this.lastGlueIndex;
    }

    /**
     * Aligns the run lineStartIndex..lastGlueIndex to offset, ignoring trailing items of type 1,
     * 51, 52 and 53 when measuring. Alignment 1 puts the far edge at offset and 2 moves the run by
     * half that gap. Alignment 4 moves the midpoint of the run's start and far edge to offset.
     * Alignment 5 aligns the first '.' item's far edge with offset, or the run's far edge if there
     * is no '.' item.
     */
    private int alignLine(int itemIndex, int alignment, double offset) {

        if (alignment == 0) {
            return this.lastGlueIndex;
        }

        Element2 item = this.items[itemIndex];

        int junctionIndex = this.lastGlueIndex;

        while (junctionIndex >= this.lineStartIndex) {
            item = this.items[junctionIndex];
            if ((item.getType() != 1) && (item.getType() != 51)
                    && (item.getType() != 53) && (item.getType() != 52)) {
                break;
            }
            junctionIndex--;
        }

        double margin = 0.0;

        switch (alignment) {
            case 1:
                margin = offset - (item.getXPos() + item.getHeight() + item.getAscent());
                break;
            case 2:
                margin = (offset - (item.getXPos() + item.getHeight() + item.getAscent())) / 2.0;
                break;
            case 4:

                Element2 iei2 = this.items[this.lineStartIndex];
                margin = offset - (item.getXPos() + item.getHeight() + item.getAscent() + iei2.getXPos()) / 2.0;
                break;

            case 5:

                margin = offset - (item.getXPos() + item.getHeight() + item.getAscent());

                for (int i = this.lineStartIndex; i <= this.lastGlueIndex; i++) {
                    iei2 = this.items[i];
                    if (iei2.getCode() == '.') {
                        margin = offset - (iei2.getXPos() + iei2.getHeight() + iei2.getAscent());
                        break;
                    }
                }
        }

        for (int i = this.lineStartIndex; i <= this.lastGlueIndex; i++) {
            this.items[i].moveX(margin);
        }

        return this.lastGlueIndex;
    }

    /**
     * Ends a line at an EOL or page item. The line is aligned to the span end using the style's
     * alignment, or to the pending tab stop, which is then cleared. Paragraph spacing is added to
     * cursorY, and the next item starts a paragraph line.
     */
    private int finishLine(int itemIndex) {

        this.lastGlueIndex = itemIndex;

        TextStyle style = this.items[itemIndex].getStyle();

        if (this.tabType == 0) {
            alignLine(itemIndex, style.getAlignment(), this.availableHeight);
        } else {
            alignLine(itemIndex, this.tabType, this.tabPosition);
            this.tabType = 0;
        }

        this.cursorY += style.getParagraphSpacing();
        firstOnLine = true;
        return this.lastGlueIndex;
    }

    /**
     * Moves the line to the next tab stop. A pending aligned stop first aligns the text since the
     * previous tab to it. lineStartIndex is moved past the tab, so later alignment moves only the
     * text after it.
     */
    private int composeTabs(int itemIndex) {

        this.lastGlueIndex = itemIndex;

        if (this.tabType != 0) {
            pendingHeight = tabPosition;
            alignLine(itemIndex, this.tabType, pendingHeight);
        }

        ArrayList list = this.items[itemIndex].getStyle().getList();

        // Default stops lie every tabWidth past the box's getCenterX2 plus offsetX. For example,
        // with a base of 0 and pendingHeight 23mm, the stop moves through 10, 20 and 30mm and
        // settles at 30. A stop past the span end marks the line full.
        if (list.isEmpty()) {
            do {
                this.tabPosition = Math.max(tabPosition,
                        (currentSegment.getCenterX2() + currentSegment.getOffsetX()))
                        + this.tabWidth;
                if (this.tabPosition > this.availableHeight) {
                    lineFull = true;
                    return itemIndex;
                }
            } while (pendingHeight > this.tabPosition);
            tabType = 0;
            pendingHeight = this.tabPosition;
            lineStartIndex = itemIndex + 1;
            return itemIndex;
        }

        // The first listed stop that is past pendingHeight and within the span is used. Its index
        // becomes tabType: a stop of type 0 moves pendingHeight there at once, while other types
        // wait for the next tab or line end to align. If no stop qualifies, the line is marked
        // full.
        for (int i = 0; i < list.size(); i++) {
            Spacing spacing = (Spacing) list.get(i);
            tabPosition = spacing.spacing
                    + (currentSegment.getCenterX2() + currentSegment.getOffsetX());
            if (tabPosition > this.availableHeight) {
                break;
            }
            if (pendingHeight < tabPosition) {
                this.tabType = spacing.index;
                if (this.tabType == 0) {
                    pendingHeight = tabPosition;
                }
                this.lineStartIndex = itemIndex + 1;
                return itemIndex;
            }
        }

        lineFull = true;
        return itemIndex;
    }

    /**
     * Starts a hanging block at the given item.
     */
    private int markHanging(int itemIndex) {

        // The item's y moves up by its baseline shift and down by 0.8 of its scaled font size.
        // Later lines then start at hangY while their baseline lies between the current cursorY
        // and that y.
        Element2 item = this.items[itemIndex];

        item.setYPos(item.getYPos()
                - item.getStyle().getResolvedBaselineShift() + 0.8f * item.getStyle().getScaledFontSize());
        this.hangTop = this.cursorY;
        this.hangBottom = item.getYPos();
        this.pendingHeight += item.getWidth();
        this.hangY = this.pendingHeight;
        this.hanging = true;
        this.lineStartIndex = itemIndex + 1;
        this.lastGlueIndex = itemIndex;
        return itemIndex;
    }

    /**
     * The item's y becomes cursorY minus its font size plus getSkewedSize2. After that it advances
     * the line like an ordinary item.
     */
    private int alignAscent(int itemIndex) {

        Element2 item = this.items[itemIndex];

        item.setYPos(this.cursorY - item.getStyle().getFontSize()
                + item.getStyle().getSkewedSize2());
        this.lastGlueIndex = itemIndex;
        this.pendingHeight += item.getWidth();
        return itemIndex;
    }

    private int alignDescent(int itemIndex) {

        // The item's y becomes cursorY plus 0.2 of getSkewedSize2. After that it advances the line
        // like an ordinary item.
        Element2 item = this.items[itemIndex];

        item.setYPos(this.cursorY
                + item.getStyle().getSkewedSize2() * 0.2f);
        this.lastGlueIndex = itemIndex;
        this.pendingHeight += item.getWidth();
        return itemIndex;
    }

    private int fetchBreaks(double top, double depth) {
        // The result becomes breakCount. A count of 0 makes both offset lookups return 0.
        this.breakPoints = currentSegment.getSegmentsBetween(top, depth);
        return this.breakPoints.size();
    }

    /**
     * Returns 0 when subIndex is past the fetched spans.
     */
    private double endOffsetAt(int subIndex) {
        if (subIndex >= breakCount) {
            return 0;
        }
        return ((Anchor) this.breakPoints.get(subIndex)).getEnd();
    }

    private double startOffsetAt(int subIndex) {
        if (subIndex >= breakCount) {
            return 0;
        }
        return ((Anchor) this.breakPoints.get(subIndex)).getStart();
    }

    /**
     * Advances to the next box that has text. When none remain, elementIndex is reset to -1, so
     * the next call starts from the first box again.
     */
    private BoxElement nextActiveSpan() {

        elementIndex++;
        while (elementIndex < elements.size()) {
            BoxElement bes = (BoxElement) elements.get(elementIndex);
            if (bes.hasText()) {
                return bes;
            }
            elementIndex++;
        }

        elementIndex = -1;
        return null;
    }
}
