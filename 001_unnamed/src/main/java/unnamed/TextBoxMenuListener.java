/*
 * Handles a menu choice by mapping the chosen item, by identity, to a mode code and showing its
 * icon on the button. It then has the main frame apply that mode, marks the button selected and
 * applies the change to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class TextBoxMenuListener implements ActionListener {

    final TextBoxButton owner;

    TextBoxMenuListener(TextBoxButton owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {

        // Events from anything other than a menu item reapply the current mode without changing
        // it.
        if (ev.getSource() instanceof JMenuItem) {

            JMenuItem item = (JMenuItem) ev.getSource();

            if (item == owner.rectangleItem) {
                owner.mode = 5;
            } else if (item == owner.circleItem) {
                owner.mode = 11;
            } else if (item == owner.polygonItem) {
                owner.mode = 7;
            } else if (item == owner.roundRectItem) {
                owner.mode = 13;
            } else if (item == owner.starItem) {
                owner.mode = 15;
            } else if (item == owner.balloonItem) {
                owner.mode = 17;
            }

            // An unrecognised item still changes the icon, while the mode keeps its previous
            // value.
            owner.setIcon(item.getIcon());
        }

        Main.getMainFrame().updateMode(owner.mode);
        owner.setSelected(true);
        Main.getMainFrame().applyToActiveDocument();
    }
}
