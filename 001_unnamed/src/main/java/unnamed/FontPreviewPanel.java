/*
 * Paints a sample sentence in the font family, size, bold, italic, colour and outline settings
 * currently shown in the exporter's controls, centred in the panel. Every paint reads the controls
 * again, which is why the setting listeners call repaint after a change.
 */
package unnamed;

import com.cytenia.edoc.MainApp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

class FontPreviewPanel extends JPanel {

    final ArticleExporter owner;

    FontPreviewPanel(ArticleExporter owner) {
        this.owner = owner;
    }

    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setRenderingHints(MainApp.getRenderingHints());

        String name = (String) owner.fontFamilyCombo.getSelectedItem();
        // Size is 18 when the size combo is empty, and any value is then clamped to the range 1 to
        // 1024, so 2000 becomes 1024 and 0 becomes 1.
        int size = 18;

        if (((String) owner.fontSizeCombo.getSelectedItem()).length() > 0) {
            // The int cast truncates a fractional size such as 12.5 to 12.
            size = (int) ValueConverter.toDouble(owner.fontSizeCombo.getSelectedItem());
        }
        size = ValueConverter.clamp(1, size, 1024);

        int modifiers = 0;

        // Font.BOLD and Font.ITALIC are separate bits, so adding both gives the bold-italic style
        // 3.
        if (owner.boldCheck.isSelected()) {
            modifiers += Font.BOLD;
        }
        if (owner.italicCheck.isSelected()) {
            modifiers += Font.ITALIC;
        }

        Font font = new Font(name, modifiers, size);

        g2.setColor((Color) owner.fontColorCombo.getSelectedItem());

        GlyphVector gv = font.createGlyphVector(g2.getFontRenderContext(), "L'herbe \u00e9tait noire");
        // The logical bounds of the glyphs give the width and height used for centring.
        Rectangle2D r = gv.getLogicalBounds();

        // The baseline centres 80% of the text height: for a 100-pixel panel and 30-pixel bounds,
        // (100 - 24) / 2 + 24 = 62.
        if (owner.outlineCheck.isSelected()) {
            g2.draw(gv.getOutline((int) (getWidth() - r.getWidth()) / 2.0f,
                    (int) ((getHeight() - r.getHeight() * 0.8f) / 2 + r.getHeight() * 0.8f)));
        } else {
            g2.drawGlyphVector(gv,
                    (float) ((getWidth() - r.getWidth()) / 2.0),
                    (float) ((getHeight() - r.getHeight() * 0.8f) / 2 + r.getHeight() * 0.8f));
        }
    }
}
