/*
 * Paints a sample sentence in the font, size, style, colour and outline mode currently chosen in
 * the owning TextFormatPanel, centred in this panel. The controls are read afresh on every paint,
 * so a repaint after any change is enough to update it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;

import com.cytenia.edoc.MainApp;

import javax.swing.JPanel;

class PreviewPanel3 extends JPanel {

    final TextFormatPanel owner;

    PreviewPanel3(TextFormatPanel owner) {
        this.owner = owner;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(MainApp.getRenderingHints());

        String fontName = (String) owner.fontBox.getSelectedItem();

        // Falls back to 18 for an empty size box; otherwise the parsed value is truncated to int
        // (12.7 becomes 12) and passed to ValueConverter.clamp with the bounds 1 and 1024.
        int fontSize = 18;
        if (((String) owner.sizeBox.getSelectedItem()).length() > 0) {
            fontSize = ValueConverter.clamp(1, (int) ValueConverter.toDouble(owner.sizeBox.getSelectedItem()), 1024);
        }

        // Adding works as a bitwise union because PLAIN is 0 and BOLD and ITALIC are distinct
        // bits.
        int fontStyle = Font.PLAIN;
        if (owner.boldBox.isSelected()) {
            fontStyle += Font.BOLD;
        }
        if (owner.italicBox.isSelected()) {
            fontStyle += Font.ITALIC;
        }

        Font font = new Font(fontName, fontStyle, fontSize);

        g2.setColor((Color) owner.colorBox.getSelectedItem());

        GlyphVector glyphVector = font.createGlyphVector(g2.getFontRenderContext(), "L'herbe \u00e9tait noire");
        Rectangle2D bounds = glyphVector.getLogicalBounds();

        // The baseline sits 80% of the text height below a centred top, e.g. panel height 100 and
        // bounds height 20 give (100 - 16) / 2 + 16 = 58.
        if (owner.outlineBox.isSelected()) {
            g2.draw(glyphVector.getOutline(
                    (int) (getWidth() - bounds.getWidth()) / 2,
                    (int) ((getHeight() - bounds.getHeight() * 0.8f) / 2.0 + bounds.getHeight() * 0.8f)));
        } else {
            g2.drawGlyphVector(glyphVector,
                    (float) ((getWidth() - bounds.getWidth()) / 2.0),
                    (float) ((getHeight() - bounds.getHeight() * 0.8f) / 2.0 + bounds.getHeight() * 0.8f));
        }

    }
};
