/*
 * One panel is reused to stamp every list cell. getListCellRendererComponent copies the item's
 * image, text lines and paints into fields, and paintComponent then draws from those fields alone,
 * so the two must run in that order for each cell. The view mode comes from the list's FileList: 0
 * is icons only, 1 adds a name label and 2 shows four lines of details. Validation, repaint and
 * property-change methods are overridden as no-ops, because the panel is only stamped and never
 * lives in the component tree.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.apache.commons.lang.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThumbnailRenderer
    extends JPanel
    implements ListCellRenderer
{
    private static final Logger LOG = LoggerFactory.getLogger(ThumbnailRenderer.class);
    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getDateInstance(FastDateFormat.MEDIUM);
    private static final Color ACCENT_COLOR = new Color(153, 222, 253);
    private static final Color PALE_TOP = new Color(240, 248, 253);
    private static final Color SELECTED_BOTTOM = new Color(213, 239, 252);
    private static final Color HOVER_BOTTOM = new Color(223, 242, 252);
    private static final Color MARKED_BOTTOM = new Color(245, 190, 130);
    private static final Color MARKED_TOP = new Color(255, 225, 190);
    /**
     * Built lazily in getListCellRendererComponent and kept across cells.
     */
    private Paint selectedPaint, markedPaint, hoverPaint;
    private Border cellBorder;
    private BufferedImage thumbnail;
    /**
     * Details mode overwrites all four entries. Name mode refreshes only the first, leaving stale
     * text in the others that this mode never draws.
     */
    private String[] lines;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint outlinePaint;
    /**
     * Padding seen when the paints were last built; a differing list padding triggers a rebuild.
     */
    private int margin = 0;
    private int viewMode;
    /**
     * The FileList's item count, used in details mode as the width reserved for the thumbnail
     * before the text starts.
     */
    private int cellSize;

    public ThumbnailRenderer()
    {
        setOpaque(false);
        lines = new String[4];
    }

    @Override
    public Component getListCellRendererComponent(
        JList list, Object value, int index, boolean isSelected, boolean hasFocus)
    {
        ThumbnailList tl = (ThumbnailList)list;
        ImageItem item = (ImageItem)value;

        thumbnail = item.getImage();
        viewMode = tl.getSelection().getIconSize();
        cellSize = tl.getSelection().getItemCount();

        // 2: details, 1: icons with name
        if (viewMode == 2) {
            lines[0] = item.getName();
            // Zero in either dimension means the size is unknown, shown as an empty line rather
            // than "0x0".
            lines[1] = item.getWidth() != 0 && item.getHeight() != 0 ?
                    (item.getWidth() + "x" + item.getHeight() + " pixels") : "";
            // For example, a size followed by " - " and the description, or the size alone when
            // the description is null.
            lines[2] = ValueConverter.formatSize(item.getSize())
                    + (item.getDescription() == null ? "" : " - " + item.getDescription());
            lines[3] = DATE_FORMAT.format(item.getLastModified());
        } else if (viewMode == 1) {
            lines[0] = item.getName();
        }

        // The border and gradients are built on first use and rebuilt only when the padding changes. Their length is the
        // fixed cell height at that moment, so a later height change alone keeps the old gradient
        // length.
        if (cellBorder == null || tl.getPadding() != margin) {
            margin = tl.getPadding();
            cellBorder = BorderFactory.createEmptyBorder(margin + 2, margin + 2, margin + 2, margin + 2);
            hoverPaint = new GradientPaint(0, 0, PALE_TOP, 0, tl.getFixedCellHeight(), HOVER_BOTTOM);
            selectedPaint = new GradientPaint(0, 0, PALE_TOP, 0, tl.getFixedCellHeight(), SELECTED_BOTTOM);
            markedPaint = new GradientPaint(0, 0, MARKED_TOP, 0, tl.getFixedCellHeight(), MARKED_BOTTOM);
        }

        setBorder(cellBorder);

        // Selection takes precedence over hover. Hover gets the fill only, with no outline.
        if (isSelected) {
            fillPaint = selectedPaint;
            outlinePaint = ACCENT_COLOR;
        }

        else if (tl.getHoverIndex() == index) {
            fillPaint = hoverPaint;
            outlinePaint = null;
        }

        else {
            fillPaint = null;
            outlinePaint = null;
        }

        // An accepted item gets the marked fill even when selected, while a selected one keeps its
        // accent outline.
        if (tl.getSelection().accepts(item)) {
            fillPaint = markedPaint;
        }

        // Always set, so the text branch in paintComponent always runs.
        textPaint = Color.black;
        return this;
    }

    @Override
    public void paintComponent(Graphics g)
    {
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Height of the name label in mode 1, so the thumbnail can be lifted above it; it stays 0
        // in the other modes.
        float th = 0;

        if (fillPaint != null) {
            g2d.setPaint(fillPaint);
            // Rounded with 10-pixel arcs and inset by the padding on every side, so neighbouring
            // cells keep a gap.
            g2d.fillRoundRect(margin, margin,
                              getWidth() - 2 * margin, getHeight() - 2 * margin, 10, 10);
        }

        if (outlinePaint != null) {
            g2d.setPaint(outlinePaint);
            g2d.drawRoundRect(margin, margin,
                              getWidth() - 2 * margin, getHeight() - 2 * margin, 10, 10);
        }

        if (textPaint != null) {
            if (viewMode == 1) {
                g2d.setColor(Color.BLACK);
                // Clipped to the width inside the border on both sides, then centred horizontally
                // with its baseline one pixel above the padding.
                String s = Dialogs.clipString(g2d.getFontMetrics(), lines[0], getWidth() - 2 * (margin + 2));
                int sw = SwingUtilities.computeStringWidth(g2d.getFontMetrics(), s);
                g2d.drawString(s, Math.round((getWidth() - sw) / 2f),
                               getHeight() - margin - 1 - g2d.getFontMetrics().getDescent());
                th = g2d.getFontMetrics().getHeight();
            } else if (viewMode == 2) {
                g2d.setColor(Color.BLACK);
                int lh = g2d.getFontMetrics().getHeight();
                // Text starts past the thumbnail column. For example, cellSize 100 and margin 5
                // put it at x = 123.
                int x = cellSize + margin + 18;
                // Centres the four-line block vertically. For example, a height of 122 with
                // 16-pixel lines starts at (122-64)/2 = 29, plus the ascent for the first
                // baseline.
                int y = Math.round((getHeight() - (lh * lines.length)) / 2f) + g2d.getFontMetrics().getAscent();
                for (int i = 0; i < lines.length; i++) {
                    g2d.drawString(Dialogs.clipString(g2d.getFontMetrics(),
                                             lines[i], getWidth() - x - (margin + 2)), x, y);
                    y += lh;
                }
            }
        }

        if (thumbnail != null) {
            int x, y;
            if (viewMode == 1) {
                x = Math.round((getWidth() - thumbnail.getWidth()) / 2f);
                // Places the image's bottom edge directly above the name label.
                y = Math.round(getHeight() - margin - 1 - g2d.getFontMetrics().getDescent() - th - thumbnail.getHeight());
            } else if (viewMode == 2) {
                x = margin + 8;
                y = Math.round((getHeight() - thumbnail.getHeight()) / 2f);
            } else {
                x = Math.round((getWidth() - thumbnail.getWidth()) / 2f);
                y = Math.round((getHeight() - thumbnail.getHeight()) / 2f);
            }

            g2d.drawImage(thumbnail, x, y, this);

            // Two white rings and an outer gray one frame the image 1 to 3 pixels outside its
            // edges.
            g2d.setColor(Color.WHITE);
            g2d.drawRect(x - 1, y - 1, thumbnail.getWidth() + 1, thumbnail.getHeight() + 1);
            g2d.drawRect(x - 2, y - 2, thumbnail.getWidth() + 3, thumbnail.getHeight() + 3);
            g2d.setColor(Color.LIGHT_GRAY);
            g2d.drawRect(x - 3, y - 3, thumbnail.getWidth() + 5, thumbnail.getHeight() + 5);
        }
    }

    /**
     * These no-op overrides cut the cost of stamping every cell, since layout and repaint requests
     * on a renderer have no visible effect.
     */
    @Override
    public void validate() {}

    @Override
    public void invalidate() {}

    @Override
    public void repaint() {}

    @Override
    public void revalidate() {}

    @Override
    public void repaint(long th, int x, int y, int width, int height) {}

    @Override
    public void repaint(Rectangle r) { }

    @Override
    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {}

    @Override
    public void firePropertyChange(String propertyName, char oldValue, char newValue) {}

    @Override
    public void firePropertyChange(String propertyName, short oldValue, short newValue) {}

    @Override
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {}

    @Override
    public void firePropertyChange(String propertyName, long oldValue, long newValue) {}

    @Override
    public void firePropertyChange(String propertyName, float oldValue, float newValue) {}

    @Override
    public void firePropertyChange(String propertyName, double oldValue, double newValue) {}

    @Override
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
}
