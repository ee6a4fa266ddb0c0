/*
 * Paints a live preview of the settings in the owning dialog, in this order: opacity compositing,
 * fill, rule, border and mask. Each model is built from the dialog's current controls and is
 * skipped when its builder returns null. Drawing goes through a copy of the graphics context, so
 * the composite and translation do not leak into other painting.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JPanel;

class PreviewPanel extends JPanel {

    final BoxPropertiesDialog owner;

    PreviewPanel(BoxPropertiesDialog arg) {
        super();
        this.owner = arg;
    }

    @Override
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g.create();

        // Index 0 of the alpha type combo means no compositing. Higher indices map to a composite
        // rule, and the opacity percentage becomes a 0–1 alpha, so 50 becomes 0.5.
        int alpha = owner.alphaTypeCombo.getSelectedIndex();
        if (alpha > 0) {
            float xalpha = ValueConverter.toFloat(owner.opacityCombo.getSelectedItem()) / 100;
            g2d.setComposite(AlphaComposite.getInstance(BoxElement.toCompositeRule(alpha), xalpha));
        }

        // The inset is 10 pixels plus half the border width, truncated: a width of 6 gives m = 13,
        // and a width of 5 gives 12.
        int m = 10 + (int) (ValueConverter.toFloat(owner.borderWidthCombo.getSelectedItem(), 1) / 2);
        Rectangle rect = new Rectangle(m, m, getWidth() - 2 * m, getHeight() - 2 * m);

        ShapeDrawer fill = owner.buildFillModel();
        if (fill != null) {
            Shape clip = g2d.getClip();
            // Clipping to the inset rectangle keeps the fill out of the margin; the previous clip
            // is restored afterwards.
            g2d.setClip(rect);
            fill.draw(g2d, rect, 0);
            g2d.setClip(clip);
        }

        LineRule line = owner.buildRuleModel();
        if (line != null) {
            Shape clip = g2d.getClip();
            line.drawIndexed(g2d, rect, 0);
            g2d.setClip(clip);
        }

        StrokeStyle border = owner.buildBorderModel();
        if (border != null) {
            border.drawWithPattern(g2d, rect, 0);
        }

        MaskImage image = owner.buildMaskModel();
        if (image != null) {
            // The translation is applied last, so it affects only the mask drawing.
            g2d.translate(m, m);
            image.drawMask(g2d, rect, 0);
        }
        g2d.dispose();
    }
}
