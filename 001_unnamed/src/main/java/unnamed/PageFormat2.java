/*
 * Holds one page format: page size, four margins, spacing and gap settings, wire drawing settings
 * (shape, orientation, fill, colour, sizes) and an ordered list of PageMasterReference rules.
 * Child elements arrive through addChild, which hands them to addRule. Rules are looked up by
 * name, and getRuleWires turns a page number into the pages of the matching master. The margin
 * getters can swap left and right by page parity when alternating is on, so one set of values
 * serves mirrored layouts.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import com.cytenia.edoc.AppInfo;

public class PageFormat2 extends BaseNode {

    /**
     * Labels for the wire shape, orientation and fill choices, fetched through Messages2 once,
     * when the class is loaded.
     */
    public static final String[] WIRE_SHAPES = {Messages2.get("Wire.Round"), Messages2.get("Wire.Square"), Messages2.get("Wire.Circle")};
    public static final String[] WIRE_ORIENTATIONS = {Messages2.get("Wire.Horizontal"), Messages2.get("Wire.Vertical")};
    public static final String[] WIRE_FILL_STYLES = {Messages2.get("Wire.Draw"), Messages2.get("Wire.Fill")};
    public static final String[] SKIP_PAGE_OPTIONS = {Messages2.get("Wire.AllPages"), Messages2.get("Wire.WoFirstPage"),
        Messages2.get("Wire.WoLastPage"), Messages2.get("Wire.WoFirstLastPages")};

    private String name = "Default";
    /**
     * Raw list of PageMasterReference children. addRule is the only method here that adds to it,
     * and getRules returns this list itself.
     */
    private ArrayList rules = new ArrayList();
    /**
     * Lengths hold whatever UnitUtils.parseLength returns for the millimetre strings; the default
     * page is A4 portrait.
     */
    private double pageWidth = UnitUtils.parseLength("210mm");
    private double pageHeight = UnitUtils.parseLength("297mm");
    private boolean alternating = false;
    private boolean showBorder = true;
    /**
     * The margins are fixed by AppInfo.isCompactMode when the object is built. Compact mode gives
     * 3mm top and bottom and zero at the sides; otherwise every side gets 5mm.
     */
    private double topMargin = AppInfo.isCompactMode() ? UnitUtils.parseLength("3mm") : UnitUtils.parseLength("5mm");
    private double leftMargin = AppInfo.isCompactMode() ? 0.0 : UnitUtils.parseLength("5mm");
    private double rightMargin = AppInfo.isCompactMode() ? 0.0 : UnitUtils.parseLength("5mm");
    private double bottomMargin = AppInfo.isCompactMode() ? UnitUtils.parseLength("3mm") : UnitUtils.parseLength("5mm");
    private boolean spaced = false;
    private boolean fullPages = false;
    private double spacing = UnitUtils.parseLength("5mm");
    private double gapBefore = 0.0;
    private double gapAfter = 0.0;
    private int startRule = 1;
    private int lastRule = -1;
    private int wireCount = 1;
    private int wireStep = 1;
    private boolean visible = false;
    private double circleSize = UnitUtils.parseLength("10mm");
    private double lineWidth = UnitUtils.parseLength("3mm");
    private double wireLength = UnitUtils.parseLength("10mm");
    /**
     * Each instance starts with its own light grey ColorValue; setColour replaces the reference
     * and makes no copy.
     */
    private ColorValue colour = new ColorValue(Color.LIGHT_GRAY);
    private int drawMode = 0;
    private int shapeIndex = 0;
    private int orientation = 0;
    private int dashStyle = 0;

    public PageFormat2(final XmlElement xmlEl) {
        super(xmlEl);
    }

    @Override
    public void addChild(final XmlElement el) {
        // The cast has no check. Anything but a PageMasterReference throws ClassCastException
        // after setParent has already run.
        el.setParent(this);
        addRule((PageMasterReference) el);
    }

    public void setName(final String value) {
        name = value;
    }

    public String getName() {
        return name;
    }

    public void setPageWidth(final double value) {
        pageWidth = value;
    }

    public double getPageWidth() {
        return pageWidth;
    }

    public void setPageHeight(final double value) {
        pageHeight = value;
    }

    public double getPageHeight() {
        return pageHeight;
    }

    /**
     * Page width plus the left and right margins; getContentHeight adds top and bottom the same
     * way. PageSequence2 uses these as the size of one page cell. Example with the non-compact
     * defaults: 210mm + 5mm + 5mm = 220mm, in parsed units.
     */
    public double getContentWidth() {
        return pageWidth + leftMargin + rightMargin;
    }

    public double getContentHeight() {
        return pageHeight + topMargin + bottomMargin;
    }

    public void setStartRule(final int value) {
        startRule = value;
    }

    public int getStartRule() {
        return startRule;
    }

    public void setLastRule(final int value) {
        lastRule = value;
    }

    public int getLastRule() {
        return lastRule;
    }

    public void setWireCount(final int value) {
        wireCount = value;
    }

    public int getWireCount() {
        return wireCount;
    }

    public void setWireStep(final int value) {
        wireStep = value;
    }

    public int getWireStep() {
        return wireStep;
    }

    public void setSpaced(final boolean value) {
        spaced = value;
    }

    public boolean isSpaced() {
        return spaced;
    }

    public void setFullPages(final boolean value) {
        fullPages = value;
    }

    public boolean isFullPages() {
        return fullPages;
    }

    public void setSpacing(final double value) {
        spacing = value;
    }

    public double getSpacing() {
        return spacing;
    }

    public void setGapBefore(final double value) {
        gapBefore = value;
    }

    public double getGapBefore() {
        return gapBefore;
    }

    public void setGapAfter(final double value) {
        gapAfter = value;
    }

    public double getGapAfter() {
        return gapAfter;
    }

    public void setAlternating(final boolean value) {
        alternating = value;
    }

    public boolean isAlternating() {
        return alternating;
    }

    public void setShowBorder(final boolean value) {
        showBorder = value;
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setRightMargin(final double value) {
        rightMargin = value;
    }

    public void setLeftMargin(final double value) {
        leftMargin = value;
    }

    public void setTopMargin(final double value) {
        topMargin = value;
    }

    public void setBottomMargin(final double value) {
        bottomMargin = value;
    }

    public double getTopMargin() {
        return topMargin;
    }

    public double getBottomMargin() {
        return bottomMargin;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    /**
     * Returns the right margin only when alternating is on and the page number is even; otherwise
     * it returns the left margin. Example: with alternating on, page 2 gives rightMargin and page
     * 3 gives leftMargin.
     */
    public double getFirstMargin(final int pageNumber) {
        if (alternating && ValueConverter.isEven(pageNumber)) {
            return rightMargin;
        }
        return leftMargin;
    }

    /**
     * Mirrors getFirstMargin, with one extra case. When alternating and spaced are both on, page 1
     * also takes leftMargin. Example: alternating and spaced, page 1 gets leftMargin here and from
     * getFirstMargin; without spacing, this method gives rightMargin.
     */
    public double getSecondMargin(final int pageNumber) {
        if (alternating && (ValueConverter.isEven(pageNumber) || (isSpaced() && (pageNumber == 1)))) {
            return leftMargin;
        }
        return rightMargin;
    }

    public ArrayList getRules() {
        return rules;
    }

    /**
     * Sets the parent, then appends. Duplicate names are kept, and findRule returns the earliest
     * of them.
     */
    public void addRule(final PageMasterReference el) {
        el.setParent(this);
        rules.add(el);
    }

    /**
     * Scans in insertion order; compareTo equal to zero means the names match exactly, including
     * case. Returns the master resolved from the first match, or null when no reference has that
     * name. A null rule throws NullPointerException on the first comparison whenever the list is
     * non-empty.
     */
    public PageMaster findRule(final String rule) {
        for (int i = 0; i < rules.size(); i++) {
            final PageMasterReference ref = (PageMasterReference) rules.get(i);

            if (rule.compareTo(ref.getName()) == 0) {
                return ref.resolveMaster();
            }
        }

        return null;
    }

    /**
     * The literal names "even" and "odd" are the only named fallbacks that getRuleWires consults.
     */
    public PageMaster findEvenRule() {
        return findRule("even");
    }

    public PageMaster findOddRule() {
        return findRule("odd");
    }

    /**
     * Tries, in order: a rule named by the page number's decimal text, then "even" for even pages,
     * then "odd" for any page still unmatched. So an odd rule also serves even pages when there is
     * no even rule. Example: page 4 with only "odd" and "7" defined returns the odd master's
     * pages. If nothing matches, the last branch returns a fresh empty list.
     */
    public ArrayList getRuleWires(final int pageNumber) {
        PageMaster rule = findRule(String.valueOf(pageNumber));

        if (rule != null) {
            return rule.getPages();
        }

        if (ValueConverter.isEven(pageNumber)) {
            rule = findEvenRule();
            if (rule != null) {
                return rule.getPages();
            }
        }

        rule = findOddRule();
        if (rule != null) {
            return rule.getPages();
        }
        return new ArrayList();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public double getCircleSize() {
        return circleSize;
    }

    public void setCircleSize(final double value) {
        circleSize = value;
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(final double value) {
        lineWidth = value;
    }

    public ColorValue getColour() {
        return colour;
    }

    public void setColour(final ColorValue value) {
        colour = value;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public void setDrawMode(final int value) {
        drawMode = value;
    }

    public int getShapeIndex() {
        return shapeIndex;
    }

    public void setShapeIndex(final int value) {
        shapeIndex = value;
    }

    public double getWireLength() {
        return wireLength;
    }

    public void setWireLength(final double value) {
        wireLength = value;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(final int value) {
        orientation = value;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(final int value) {
        dashStyle = value;
    }

    /**
     * Every instance reports the same shared PageSequenceMasterFo instance as its kind.
     */
    @Override
    public PropertyContainer getKind() {
        return PageSequenceMasterFo.INSTANCE;
    }
}
