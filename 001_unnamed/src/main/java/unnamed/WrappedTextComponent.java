/*
 * Paints multi-paragraph text wrapped to the component's width, inside the border insets plus a
 * fixed 5-pixel padding on every side. A single routine, layoutText, both measures and draws:
 * getPreferredSize calls it without graphics and with the maximum width to get a size, and
 * paintComponent calls it with graphics and the actual width to draw. Lines that fill most of the
 * width can optionally be justified.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JComponent;

/**
 * A lightweight component for showing wrapped text.
 * The maximum width of this component can be set by a property.
 */
public class WrappedTextComponent extends JComponent {
    private String text;
    private Insets padding = new Insets(5, 5, 5, 5);
    /**
     * Integer.MAX_VALUE means unbounded, so the preferred width is the widest unwrapped line plus
     * insets and padding.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private boolean justified;

    /**
     * Identity transform with no antialiasing and no fractional metrics; the same context is used
     * for measuring and painting, so line breaks come out the same in both.
     */
    private final FontRenderContext fontRenderContext = new FontRenderContext(null, false, false);

    /**
     * Creates a new <code>WrappedTextComponent</code>.
     *
     * @param text the text to display
     */
    public WrappedTextComponent(String text) {
        this.text = text;
    }

    /**
     * @return the maximum width of the component.
     */
    public int getMaxWidth() {
        return maxWidth;
    }

    /**
     * @param maxWidth the maximum width of the component.
     */
    public void setMaxWidth(int maxWidth) {
        // Zero or negative widths are rejected, since they would leave no room for any text.
        if (maxWidth <= 0) {
            throw new IllegalArgumentException();
        }
        int oldMaxWidth = this.maxWidth;
        this.maxWidth = maxWidth;
        firePropertyChange("maxWidth", oldMaxWidth, this.maxWidth);
    }

    /**
     * @return whether text should be justified to use the entire width of the panel.
     */
    public boolean isJustified() {
        return justified;
    }

    @Override
    public Dimension getPreferredSize() {
        // Measures at the maximum width rather than the current width, so text is only wrapped
        // here once a maximum is set.
        int width = getMaxWidth();
        return layoutText(null, width);
    }

    @Override
    public Dimension getMinimumSize() {
        // Returning the preferred size keeps layouts from shrinking the component below the height
        // its wrapped text needs.
        return getPreferredSize();
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        // Wraps at the current width, which can differ from the maximum used for the preferred
        // size, so painted line breaks may differ from measured ones.
        layoutText((Graphics2D) graphics, getWidth());
    }

    private Dimension layoutText(Graphics2D graphics, int panelWidth) {
        Insets insets = getInsets();
        // Width left for text; with zero border insets and a 200-pixel panel this is 200 - 10 =
        // 190.
        int lineWidth = panelWidth - (insets.left + insets.right + padding.left + padding.right);

        // Starts as the horizontal insets and padding alone; that is the whole width returned when
        // there is no text or no room.
        float maxTextWidth = (insets.left + insets.right + padding.left + padding.right);
        float drawPosX = insets.left + padding.left;
        float drawPosY = insets.top + padding.top;
        if (lineWidth > 0 && text != null && text.length() > 0) {
            float maxParagraphWidth = 0;

            // String.split drops trailing empty strings, so trailing newlines add no extra lines.
            String[] paragraphs = text.split("\n");

            for (int i = 0; i < paragraphs.length; i++) {
                // A blank line is laid out as one space, so it keeps its height.
                AttributedString s = new AttributedString(paragraphs[i].isEmpty() ? " " : paragraphs[i]);

                s.addAttribute(TextAttribute.FONT, getFont());
                AttributedCharacterIterator paragraph = s.getIterator();

                LineBreakMeasurer measurer = new LineBreakMeasurer(paragraph, fontRenderContext);
                // Each pass takes the next line that fits lineWidth, until the paragraph is used
                // up.
                while (measurer.getPosition() < paragraph.getEndIndex()) {
                    TextLayout textLayout = measurer.nextLayout(lineWidth);
                    if (graphics != null) {
                        // Only lines wider than 80 percent of the width are stretched, so with
                        // lineWidth 190 a line must exceed 152; short closing lines stay ragged.
                        if (isJustified() && textLayout.getVisibleAdvance() > 0.8 * lineWidth) {
                            textLayout = textLayout.getJustifiedLayout(lineWidth);
                        }
                        textLayout.draw(graphics, drawPosX, drawPosY + textLayout.getAscent());
                    }
                    // Advances one full line height; the line was drawn with its baseline one
                    // ascent below the previous drawPosY.
                    drawPosY += textLayout.getDescent() + textLayout.getLeading() + textLayout.getAscent();
                    maxParagraphWidth = Math.max(maxParagraphWidth, textLayout.getVisibleAdvance());
                }
            }
            // Adds the widest visible line of all paragraphs to the insets and padding.
            maxTextWidth += maxParagraphWidth;
        }

        // Rounds up so fractional text metrics never clip the last pixel; the height adds the
        // bottom insets and padding after the last line.
        return new Dimension(
                (int) Math.ceil(maxTextWidth),
                (int) Math.ceil(drawPosY) + insets.bottom + padding.bottom
        );
    }
}
