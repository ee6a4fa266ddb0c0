package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

final class PasswordClickAdapter extends MouseAdapter {

    final JDialog dialog;

    PasswordClickAdapter(JDialog dialog) {
        this.dialog = dialog;
    }

    public void mousePressed(MouseEvent e) {
        // a press in the top-left corner asks for the password of the hidden dialog
        if (e.getX() < 50 && e.getY() < 50) {
            // The dialog is disposed before the prompt appears, so it is gone whether or not the
            // password matches.
            dialog.dispose();
            KeyboardPasswordField password = new KeyboardPasswordField(25);
            Dialogs.showDialog(password);
            if (password.getText().equals("PASSWORD_PLACEHOLDER")) {
                new PreferencesDialog();
            }
        }
    }
}
