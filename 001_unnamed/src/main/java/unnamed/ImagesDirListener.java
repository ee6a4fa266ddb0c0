/*
 * Stores the text of the field that fired the action as the page's ImagesDir attribute. The event
 * source must be a JTextField, or the cast throws.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

class ImagesDirListener implements ActionListener {

    final WizardPage settings;

    ImagesDirListener(WizardPage settings) {
        this.settings = settings;
    }

    public void actionPerformed(final ActionEvent ae) {
        JTextField filed = (JTextField) ae.getSource();
        settings.setAttribute("ImagesDir", filed.getText());
    }
}
