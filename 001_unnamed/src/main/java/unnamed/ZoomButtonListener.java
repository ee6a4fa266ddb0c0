/*
 * Clicking the corner button moves both rulers and the button label to the next unit, wrapping to
 * the first after the last (with three units, index 2 goes to 0), and then reruns the layout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ZoomButtonListener implements ActionListener
{

    final DocumentFrame owner;

    ZoomButtonListener(DocumentFrame owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        JButton button = (JButton) e.getSource();
        int i = UnitUtils.indexOfUnit(button.getText()) + 1;
        if (i >= UnitUtils.getUnitNames().length)
        {
            i = 0;
        }
        owner.columnRuler.setUnitMode(i);
        owner.rowRuler.setUnit(i);
        button.setText(UnitUtils.getUnitName(i));
        owner.updateLayoutSize();
    }
}
