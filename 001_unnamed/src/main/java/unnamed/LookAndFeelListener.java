/*
 * Switches to the look and feel chosen in the preferences dialog, updates the dialog's component
 * tree so it redraws in the new style, then shows it again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class LookAndFeelListener implements ActionListener {

    final PreferencesDialog owner;

    LookAndFeelListener(PreferencesDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {

        LookAndFeels.setLookAndFeel((String) owner.lookCombo.getValue());
        SwingUtilities.updateComponentTreeUI(owner);
        owner.setVisible(true);
    }
}
