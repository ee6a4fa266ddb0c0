/*
 * A toolbar that switches between a vertical layout with labelled buttons and a horizontal one
 * with icons only, and draws a small toggle box in its top-left corner. ToolBarMouseListener flips
 * the orientation when that box is clicked. Each switch swaps layout and border and updates button
 * texts and label visibility for the components already added.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

class OrientationToolBar extends JToolBar {

    final ImagePanel panel;

    public OrientationToolBar(ImagePanel imagePanel) {
        this.panel = imagePanel;
        addMouseListener(new ToolBarMouseListener(this, imagePanel));
    }

    @Override
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);
        // Small box in the corner that toggles the orientation
        g.setColor(Color.WHITE);
        // White fill at 3..11 inside a gray outline covering 2..12, the same corner area that
        // ToolBarMouseListener tests with x and y below 13.
        g.fillRect(3, 3, 9, 9);
        g.setColor(Color.GRAY);
        g.drawRect(2, 2, 10, 10);

        // Horizontal mode draws a plus sign, vertical mode only the minus.
        if (getOrientation() == SwingConstants.HORIZONTAL) {
            g.drawLine(7, 4, 7, 10);
        }
        g.drawLine(4, 7, 10, 7);
    }

    @Override
    public void setOrientation(int orientation) {

        super.setOrientation(orientation);

        Component[] components = getComponents();

        if (orientation == SwingConstants.VERTICAL) {
            // The 10 px top inset keeps the first button clear of the corner box.
            setLayout(new ThumbLayout(SwingConstants.CENTER, 3, 2));
            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(10, 0, 0, 0)));

            for (int i = 0; i < components.length; i++) {
                if (components[i] instanceof JButton) {
                    JButton b = (JButton) components[i];
                    b.setFont(b.getFont().deriveFont(10f));
                    // Button text comes from the message key made of its action command plus
                    // ".text", for example "DirImage.text".
                    b.setText(Messages2.get(b.getActionCommand() + ".text"));
                } else if (components[i] instanceof JLabel) {
                    ((JLabel) components[i]).setVisible(true);
                }
            }

        } else {
            setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
            // The 10 px left inset leaves room for the corner box, and texts are removed so only
            // the icons remain.
            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 10, 0, 0)));

            for (int i = 0; i < components.length; i++) {
                if (components[i] instanceof JButton) {
                    ((JButton) components[i]).setText(null);
                } else if (components[i] instanceof JLabel) {
                    ((JLabel) components[i]).setVisible(false);
                }
            }
        }
        // Needed because the layout and border change after the components are in place.
        revalidate();
        repaint();
    }
}
