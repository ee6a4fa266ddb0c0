/*
 * Paints a pre-rendered page thumbnail at the panel origin and, in layout mode 1, a centred page
 * label beneath it.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class PageImagePanel extends JPanel {

    final BufferedImage image;
    final String label;
    final PageThumbPanel owner;

    PageImagePanel(PageThumbPanel owner, BufferedImage img, String strLabel) {
        super();
        this.owner = owner;
        image = img;
        label = strLabel;
    }

    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;

        g2.drawImage(image, 0, 0, null);

        if (owner.layoutMode == 1) {
            int strWidth = g2.getFontMetrics().stringWidth(label);
            // For a 100 px image and a 30 px label, x = 35; y = height + 9 falls in the 12 px
            // strip createPagePanel adds in this mode.
            g2.drawString(label, (image.getWidth() - strWidth) / 2, image.getHeight() + 9);
        }
    }
}
