/*
 * Handles a plain button click: switches the main frame to the button's current mode, marks the
 * button selected and applies the change to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextBoxClickListener implements ActionListener {

    final TextBoxButton owner;

    TextBoxClickListener(TextBoxButton owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {

        Main.getMainFrame().updateMode(owner.mode);
        owner.setSelected(true);
        Main.getMainFrame().applyToActiveDocument();
    }
}
