/*
 * Fills its whole area with the rule color preference, or the document frame's default color, read
 * at each paint so a changed preference shows on the next repaint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

class CornerFiller extends JComponent
{

    final DocumentFrame owner;

    CornerFiller(DocumentFrame owner)
    {
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g)
    {
        g.setColor(new Color(Preferences.getInt("Display.RuleColor", DocumentFrame.defaultRuleColor.getRGB())));
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
