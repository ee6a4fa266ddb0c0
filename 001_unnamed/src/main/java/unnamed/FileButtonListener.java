/*
 * Dialogs.createFileButton builds this listener, passing open as true only for mode "open". Each
 * click builds a new FileChooser seeded from the field's text and adds the one filter. An approved
 * choice is written back into the field; cancel leaves the field untouched.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * The file button of Dialogs: chooses a file, starting at the field's path, and puts it in the
 * field.
 */
final class FileButtonListener implements ActionListener {

    final Component owner;
    final JTextField field;
    final FileFilter filter;
    final boolean open;

    FileButtonListener(Component owner, JTextField field, FileFilter filter, boolean open) {
        this.owner = owner;
        this.field = field;
        this.filter = filter;
        this.open = open;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FileChooser chooser = new FileChooser(owner, "");
        File file = new File(field.getText());
        // A bare file name or an empty field has no parent, so the chooser keeps its default
        // directory.
        if (file.getParent() != null) {
            chooser.setCurrentDirectory(file.getParent());
        }
        chooser.setSelectedFile(field.getText());
        chooser.addFileFilter(filter);
        int answer = open ? chooser.showOpenDialog() : chooser.showSaveDialog();
        if (answer == JFileChooser.APPROVE_OPTION) {
            field.setText(chooser.getSelectedFile().getPath());
            // postActionEvent fires the field's action listeners as if Enter had been pressed, so
            // they see the new path at once.
            field.postActionEvent();
        }
    }
}
