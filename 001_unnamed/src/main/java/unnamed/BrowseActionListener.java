/*
 * Handles a browse button by reading its target text field and a cached directory chooser from the
 * button's client properties. The chooser is built on first use from the parent frame and the
 * field's current text. An approved choice is written back to the field.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

final class BrowseActionListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {

        JButton src = (JButton) e.getSource();
        JTextField textField = (JTextField) src.getClientProperty("BrowseTextField");
        MacDirChooser fc = (MacDirChooser) src.getClientProperty("BrowseFileChooser");

        if (fc == null) {
            fc = new MacDirChooser((Frame) src.getClientProperty("BrowseParent"),
                    textField.getText());
            // Storing the chooser on the button means later clicks reuse it instead of building a
            // new one.
            src.putClientProperty("BrowseFileChooser", fc);
        }

        int approved = fc.showDialog();
        if (approved == JFileChooser.APPROVE_OPTION) {
            textField.setText(fc.getSelectedFile().getPath());
            // Firing the field's action event lets its listeners react as if the user had typed
            // the path.
            textField.postActionEvent();
        }
    }
}
