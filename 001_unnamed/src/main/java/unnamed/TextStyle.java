/*
 * Formatting for a text run: font choice, size, colour and rendering flags, plus paragraph layout
 * values such as margins, indents, spacing, hyphenation limits and tab stops. It is also a
 * document node whose attributes are exposed through the TypographyStyle container. Setters that
 * affect the font mark the style dirty, and the next read of a key, the font or the font helper
 * rebuilds both cache keys and the FontHelper; CharElement compares these keys to decide when to
 * measure again. Equality and hashing work on the attribute map, so two separate objects with the
 * same values are equal.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.MainApp;

import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class TextStyle extends BaseNode {
    private boolean registered;
    private String text = "";
    /**
     * Starts true so that the first read of a key or of the font builds the cache.
     */
    private boolean dirty = true;
    private String fontName = "Lucida Sans";
    /**
     * The default size is doubled on large screens.
     */
    private double fontSize = (AppInfo.isLargeScreen()) ? 24.0 : 12.0;
    private boolean bold = false;
    private boolean italic = false;
    private boolean antialiased = false;
    private double tracking = 0.0;
    private double horizontalScale = 1.0;
    /**
     * Zero means no explicit size has been set; see getEffectiveSize for how a non-zero value is
     * used.
     */
    private double explicitSize = 0.0;
    private double lineSpacing = 0.0;
    private boolean underlined = false;
    private boolean outlined = false;
    private double fontScale = 1.0;
    private ColorValue color = ColorValue.BLACK;
    private boolean breakBefore = false;
    private ColorValue background = ColorValue.WHITE;
    private int alignment = 0;
    /**
     * Negative, so getResolvedBaselineShift reads it as 1.2 times the em size.
     */
    private double baselineShift = -1.2F;
    private double paragraphSpacing = 0.8F;
    private double marginLeft = 0.0;
    private double spaceBefore = 0.0;
    private double spaceAfter = 0.0;
    private double marginRight = 0.0;
    private double indentEnd = 0.0;
    private double indentStart = 0.0;
    private double indentBottom = 0.0;
    private boolean hyphenated = false;
    /**
     * Hyphenation limits are stored here and copied with the layout properties; nothing in this
     * class checks or applies them.
     */
    private int hyphenMinBefore = 3;
    private int hyphenMinAfter = 3;
    private int hyphenMinFragment = 3;
    private int hyphenMinWord = 6;
    /**
     * setTabStops replaces this with a fresh copy each time, but getList hands out this live list.
     */
    private ArrayList tabStops = new ArrayList();

    /**
     * With an article parent, the new style inherits the article's current style and then becomes
     * its current style. With null, it keeps the defaults and has no parent.
     */
    public TextStyle(Article parent) {
        if (parent != null) {
            setParent(parent);
            TextStyle otherRun = parent.getCurrentStyle();
            if (otherRun != null) copyFrom(otherRun);
            parent.setCurrentStyle(this);
        }
    }

    /**
     * Unlike the constructor, this sets the parent without reading or replacing the article's
     * current style, so the result keeps the defaults.
     */
    public static final TextStyle fromDocument(Article d) {
        TextStyle run = new TextStyle(null);
        run.setParent(d);
        return run;
    }

    public static final TextStyle copyOf(TextStyle original) {
        TextStyle copy = new TextStyle(null);
        copy.setParent(original.getParent());
        copy.copyFrom(original);
        return copy;
    }

    @Override
    public final XmlElement copy() {
        TextStyle cloned = new TextStyle(null);
        cloned.setParent(getParent());
        cloned.copyFrom(this);
        return cloned;
    }

    /**
     * The keys and helper are copied and dirty is cleared first, but the font setters called next
     * mark the style dirty again, so the cache is rebuilt on the next read.
     */
    public final void copyFrom(TextStyle other) {
        this.fontHelper = other.getTabStops();
        this.fullKey = other.getFullKey();
        this.baseKey = other.getBaseKey();
        this.dirty = false;
        copyFontProperties(other);
        copyLayoutProperties(other);
    }

    /**
     * Of these setters, all except underline, outline, font scale, break-before and background
     * mark the cache dirty.
     */
    public final void copyFontProperties(TextStyle other) {
        setFontName(other.getFontName());
        setFontStyle(other.getFontStyle());
        setFontSize(other.getFontSize());
        setAntialiased(other.isAntialiased());
        setTracking(other.getTracking());
        setHorizontalScale(other.getHorizontalScale());
        setExplicitSize(other.getExplicitSize());
        setLineSpacing(other.getLineSpacing());
        setUnderlined(other.isUnderlined());
        setOutlined(other.isOutlined());
        setFontScale(other.getFontScale());
        setColor(other.getColor());
        setBreakBefore(other.isBreakBefore());
        setBackground(other.getBackground());
    }

    /**
     * Of the layout setters, only setBaselineShift marks the cache dirty; the tab stops are copied
     * into a new list.
     */
    public final void copyLayoutProperties(TextStyle other) {
        setAlignment(other.getAlignment());
        setBaselineShift(other.getBaselineShift());
        setMarginLeft(other.getMarginLeft());
        setSpaceBefore(other.getSpaceBefore());
        setSpaceAfter(other.getSpaceAfter());
        setMarginRight(other.getMarginRight());
        setIndentEnd(other.getIndentEnd());
        setIndentStart(other.getIndentStart());
        setIndentBottom(other.getIndentBottom());
        setHyphenated(other.isHyphenated());
        setHyphenMinBefore(other.getHyphenMinBefore());
        setHyphenMinAfter(other.getHyphenMinAfter());
        setHyphenMinFragment(other.getHyphenMinFragment());
        setParagraphSpacing(other.getParagraphSpacing());
        setHyphenMinWord(other.getHyphenMinWord());
        setTabStops(other.getList());
    }

    /**
     * Looks the name up in the application's style registry. A known style becomes the article's
     * current style; an unknown name creates a new style that inherits the current one and
     * replaces it. The parent must be an Article.
     */
    public final void applyStyleByName(String styleName) {
        TextStyle namedRun = (TextStyle)MainApp.getStyleRegistry().get(styleName);
        if (namedRun == null) {
            new TextStyle((Article)parent);
        } else {
            ((Article)parent).setCurrentStyle(namedRun);
        }
    }

    public void setText2(String s) {
        text = s;
    }

    public String getText3() {
        return text;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean b) {
        registered = b;
    }

    /**
     * Attribute access inherited from BaseNode goes through this container, which also supplies
     * the attribute maps used by equality and hashing.
     */
    @Override
    public final PropertyContainer getKind() {
        return TypographyStyle.INSTANCE;
    }

    /**
     * Each entry of the given map must match this style's attribute of the same name: a null
     * expected value requires null, and any other value must be equal. Attributes missing from the
     * map are ignored, so an empty map always matches.
     */
    public final boolean matchesAll(HashMap otherProperties) {
        Iterator iterator = otherProperties.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            String key = (String)entry.getKey();
            Object expectedValue = entry.getValue();
            Object actualValue = getObjectAttribute(key);
            if (expectedValue == null) {
                if (actualValue != null) return false;
            } else if (!expectedValue.equals(actualValue)) return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by attribute values, not by identity.
        return other instanceof TextStyle ? sameAs((TextStyle)other) : false;
    }

    public final boolean sameAs(TextStyle other) {
        if (other == this) return true;
        else if (other == null) return false;
        else {
            // Each attribute of this style is compared with the same-named attribute of the other
            // style, and null matches only null.
            Iterator iterator = getAttributes().entrySet().iterator();

            while(true) {
                Entry entry;
                while(iterator.hasNext()) {
                    entry = (Entry)iterator.next();
                    Object expectedValue = entry.getValue();
                    Object actualValue = other.getObjectAttribute((String)entry.getKey());
                    if (expectedValue == null) {
                        if (actualValue != null) return false;
                    } else if (!expectedValue.equals(actualValue)) return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Sums the hash codes of the non-null attribute values, ignoring names and order, so
        // styles that sameAs finds equal also get the same hash.
        int hashValue = 0;

        for(Iterator iterator = getAttributes().values().iterator(); iterator.hasNext(); ) {
            Object value = iterator.next();
            if (value != null) hashValue += value.hashCode();
        }

        return hashValue;
    }

    public final boolean equalsExcept(TextStyle other, String excludeName) {
        if (other == this) return true;
        else if (other == null) return false;
        else {
            // Same comparison as sameAs, but the attribute with the given name is skipped, so two
            // styles that differ only in that attribute are equal.
            Iterator iterator = getAttributes().entrySet().iterator();

            while(true) {
                Entry entry;
                while(iterator.hasNext()) {
                    entry = (Entry)iterator.next();
                    String name = (String)entry.getKey();
                    if (name.equals(excludeName)) continue;

                    Object expectedValue = entry.getValue();
                    Object actualValue = other.getObjectAttribute(name);
                    if (expectedValue == null) {
                        if (actualValue != null) return false;
                    } else if (!expectedValue.equals(actualValue)) return false;
                }

                return true;
            }
        }
    }

    public final boolean equalsExcept(TextStyle other, HashMap exclusions) {
        if (other == this) return true;
        else if (other == null) return false;
        else {
            // Skips each attribute whose name is a key of the map; the map's values are never
            // read.
            Iterator iterator = getAttributes().entrySet().iterator();

            while(true) {
                Entry entry;
                while(iterator.hasNext()) {
                    entry = (Entry)iterator.next();
                    String name = (String)entry.getKey();
                    if (exclusions.containsKey(name)) continue;

                    Object expectedValue = entry.getValue();
                    Object actualValue = other.getObjectAttribute(name);
                    if (expectedValue == null) {
                        if (actualValue != null) return false;
                    } else if (!expectedValue.equals(actualValue)) return false;
                }

                return true;
            }
        }
    }

    // Rebuilds the cache keys and the font helper from the current font settings.
    private final void updateCache() {
        dirty = false;
        double scaleFactor = getEffectiveSize();
        int styleFlag = getFontStyle();
        // Example: font name F, bold, effective size 12.0 gives the base key "F_1_12.0_". The full
        // key then adds the colour's RGB value and 0 for antialiased or 1 otherwise, each followed
        // by '_'.
        StringBuffer buffer = new StringBuffer(fontName);
        buffer.append('_').append(styleFlag).append('_').append(scaleFactor).append('_');
        baseKey = buffer.toString();
        buffer.append(color.getRGB()).append('_').append(isAntialiased() ? 0 : 1).append('_');
        fullKey = buffer.toString();
        // The font is made at size 1 and then derived to the effective size as a float. The helper
        // is fetched by base key, so colour and antialiasing do not change which helper is used.
        fontHelper = FontHelper.getInstance((new Font(fontName, styleFlag, 1)).deriveFont((float)scaleFactor), baseKey);
    }

    // Sets the only flag that has no setter of its own: true makes the next key or font read rebuild the cache.
    public final void setValue(boolean b) {
        dirty = b;
    }

    public final String getBaseKey() {
        // Each of these four readers refreshes the cache first when the style is dirty.
        if (dirty) updateCache();
        return baseKey;
    }

    public final String getFullKey() {
        if (dirty) updateCache();
        return fullKey;
    }

    public final Font getFont() {
        if (dirty) updateCache();
        return fontHelper.getFont();
    }

    public final FontHelper getTabStops() {
        if (dirty) updateCache();
        return fontHelper;
    }

    private FontHelper fontHelper;
    private String fullKey;
    private String baseKey;

    public final void setFontName(String name) {
        dirty = true;
        fontName = name;
    }

    public final String getFontName() {
        return fontName;
    }

    /**
     * Codes follow the java.awt.Font constants: 1 bold, 2 italic, 3 both. Any other value,
     * including 0, leaves both off.
     */
    public final void setFontStyle(int styleCode) {
        dirty = true;
        setBold(false);
        setItalic(false);
        if (styleCode == 1) {
            setBold(true);
        } else if (styleCode == 2) {
            setItalic(true);
        } else if (styleCode == 3) {
            setBold(true);
            setItalic(true);
        }

    }

    public final int getFontStyle() {
        // Builds the same code back, so bold and italic together give 3.
        int code = 0;
        if (isBold()) code += 1;
        if (isItalic()) code += 2;
        return code;
    }

    public final void setBold(boolean b) {
        dirty = true;
        bold = b;
    }

    public final boolean isBold() {
        return bold;
    }

    public final void setItalic(boolean b) {
        dirty = true;
        italic = b;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final void setAntialiased(boolean b) {
        dirty = true;
        antialiased = b;
    }

    public final boolean isAntialiased() {
        return antialiased;
    }

    public final void setExplicitSize(double size) {
        dirty = true;
        explicitSize = size;
    }

    public final double getExplicitSize() {
        return explicitSize;
    }

    public final void setHorizontalScale(double scale) {
        dirty = true;
        // A zero scale is stored as 1.0; negative values are kept, and getSkewedSize uses their
        // magnitude.
        if (scale == 0.0) scale = 1.0;
        horizontalScale = scale;
    }

    public final double getHorizontalScale() {
        return horizontalScale;
    }

    public final void setTracking(double track) {
        dirty = true;
        tracking = track;
    }

    public final double getTracking() {
        return tracking;
    }

    public final void setFontSize(double size) {
        dirty = true;
        fontSize = size;
    }

    public final double getFontSize() {
        return fontSize;
    }

    /**
     * The em size is the plain font size, ignoring both the explicit size and the horizontal
     * scale.
     */
    public final double getEmSize() {
        return fontSize;
    }

    public final double getEffectiveSize() {
        // A non-zero explicit size comes first, then a horizontal scale other than 1, and
        // otherwise the plain font size. Example: size 12 with scale -1.5 gives 18.
        if (explicitSize != 0.0) {
            return getScaledSize();
        } else {
            return horizontalScale != 1.0 ? getSkewedSize() : fontSize;
        }
    }

    // A negative explicit size is a multiple of the resolved baseline shift.
    public final double getScaledSize() {
        if (explicitSize < 0.0) {
            // Example: an explicit size of -2 with the default baseline shift (-1.2, so 1.2 em)
            // and font size 12 gives 2 × 14.4 × 1.25 = 36.
            return (-explicitSize) * getResolvedBaselineShift() * 1.25;
        } else {
            return explicitSize;
        }
    }

    public final double getScaledFontSize() {
        return getScaledSize();
    }

    public final void setLineSpacing(double spacing) {
        dirty = true;
        lineSpacing = spacing;
    }

    public final double getLineSpacing() {
        return lineSpacing;
    }

    public final double getSkewedSize() {
        // Used by getEffectiveSize when the horizontal scale is not 1; getSkewedSize2 returns the
        // same value.
        return fontSize * Math.abs(horizontalScale);
    }

    public final double getSkewedSize2() {
        return fontSize * Math.abs(horizontalScale);
    }

    public final void setBaselineShift(double shift) {
        // Marks the cache dirty because the resolved shift feeds getScaledSize and so can change
        // the effective size inside the keys.
        dirty = true;
        baselineShift = shift;
    }

    public final double getBaselineShift() {
        return baselineShift;
    }

    // A negative value is a multiple of the em size.
    public final double getResolvedBaselineShift() {
        // Example: -1.2 with a 12-point font resolves to 14.4.
        return baselineShift < 0.0 ? (-baselineShift) * getEmSize() : baselineShift;
    }

    /**
     * The spacing, margin and indent setters from here on do not change the cache keys and leave
     * dirty untouched.
     */
    public final void setSpaceBefore(double space) {
        spaceBefore = space;
    }

    public final double getSpaceBefore() {
        return spaceBefore;
    }

    public final void setSpaceAfter(double space) {
        spaceAfter = space;
    }

    public final double getSpaceAfter() {
        return spaceAfter;
    }

    public final void setMarginRight(double margin) {
        marginRight = margin;
    }

    public final double getMarginRight() {
        return marginRight;
    }

    public final void setIndentEnd(double indent) {
        indentEnd = indent;
    }

    public final double getIndentEnd() {
        return indentEnd;
    }

    public final double resolveIndentEnd(double containerWidth) {
        // A negative end indent is returned unchanged; otherwise it is added to the container
        // width, so 0 with a width of 500 gives 500.
        return indentEnd < 0.0 ? indentEnd : containerWidth + indentEnd;
    }

    public final void setIndentStart(double indent) {
        indentStart = indent;
    }

    public final double getIndentStart() {
        return indentStart;
    }

    public final void setIndentBottom(double indent) {
        indentBottom = indent;
    }

    public final double getIndentBottom() {
        return indentBottom;
    }

    public final double resolveIndentBottom(double containerHeight) {
        // Same rule as resolveIndentEnd, applied to the bottom indent and the container height.
        return indentBottom < 0.0 ? indentBottom : containerHeight + indentBottom;
    }

    public final void setMarginLeft(double margin) {
        marginLeft = margin;
    }

    public final double getMarginLeft() {
        return marginLeft;
    }

    public final double getResolvedMarginLeft() {
        // Example: -2 with a 12-point em gives 24; a margin of zero or more is used as is.
        return marginLeft < 0.0 ? (-marginLeft) * getEmSize() : marginLeft;
    }

    public final void setParagraphSpacing(double spacing) {
        // Negative values are clamped to 0.
        paragraphSpacing = Math.max(0.0, spacing);
    }

    public final double getParagraphSpacing() {
        return paragraphSpacing;
    }

    public final void setFontScale(double scale) {
        fontScale = scale;
    }

    public final double getFontScale() {
        return fontScale;
    }

    public final void setHyphenated(boolean b) {
        hyphenated = b;
    }

    public final boolean isHyphenated() {
        return hyphenated;
    }

    public final void setHyphenMinBefore(int min) {
        hyphenMinBefore = min;
    }

    public final int getHyphenMinBefore() {
        return hyphenMinBefore;
    }

    public final void setHyphenMinAfter(int min) {
        hyphenMinAfter = min;
    }

    public final int getHyphenMinAfter() {
        return hyphenMinAfter;
    }

    public final void setHyphenMinFragment(int min) {
        hyphenMinFragment = min;
    }

    public final int getHyphenMinFragment() {
        return hyphenMinFragment;
    }

    public final void setHyphenMinWord(int min) {
        hyphenMinWord = min;
    }

    public final int getHyphenMinWord() {
        return hyphenMinWord;
    }

    public final void setTabStops(ArrayList stops) {
        // Stores a copy, so later changes to the caller's list are not seen; a null list makes the
        // ArrayList constructor throw.
        tabStops = new ArrayList(stops);
    }

    public final ArrayList getList() {
        // Returns the live list, so edits made through it change this style's tab stops directly.
        return tabStops;
    }

    public final void setUnderlined(boolean b) {
        underlined = b;
    }

    public final boolean isUnderlined() {
        return underlined;
    }

    public final void setOutlined(boolean b) {
        outlined = b;
    }

    public final boolean isOutlined() {
        return outlined;
    }

    public final void setColor(ColorValue col) {
        // The colour is part of the full key, so changing it invalidates the cache.
        dirty = true;
        color = col;
    }

    public final ColorValue getColor() {
        return color;
    }

    public final void setBreakBefore(boolean b) {
        breakBefore = b;
    }

    public final boolean isBreakBefore() {
        return breakBefore;
    }

    public final void setBackground(ColorValue col) {
        // The background is not part of either key, so it does not mark the cache dirty.
        background = col;
    }

    public final ColorValue getBackground() {
        return background;
    }

    public final void setAlignment(int align) {
        alignment = align;
    }

    public final int getAlignment() {
        return alignment;
    }
}
