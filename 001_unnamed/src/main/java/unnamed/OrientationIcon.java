package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Box;

class OrientationIcon extends Box {
    final PageSetupDialog dialog;

    OrientationIcon(PageSetupDialog dialog, int i) {
        super(i);
        this.dialog = dialog;
    }

    /**
     * With portrait selected w is 5, giving a 30x40 rectangle at (10,5); otherwise w is 0, giving
     * 40x30 at (5,10), and both stay centred on (25,25). The null check skips all painting until
     * PageSetupDialog has built portraitButton, which it does after creating this icon.
     */
    public void paint(Graphics g) {
        if (dialog.portraitButton != null) {
            super.paint(g);

            int w = dialog.portraitButton.isSelected() ? 5 : 0;

            g.setColor(Color.white);
            g.fillRect(5 + w, 10 - w, 40 - 2 * w, 30 + 2 * w);
            g.setColor(Color.black);
            g.drawRect(5 + w, 10 - w, 40 - 2 * w, 30 + 2 * w);
        }
    }

    public Dimension getPreferredSize() {
        return new Dimension(50, 50);
    }
}
