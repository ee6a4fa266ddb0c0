/*
 * When the path field fires an action, its text is saved as the texture directory preference and
 * the dialog's file list reloads from it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class PathChangeListener implements ActionListener
{

    final TexturePanel owner;

    PathChangeListener(TexturePanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Preferences.setString("Directory.Textures", owner.pathField.getText());
        owner.textureView.loadDirectory(new File(owner.pathField.getText()));
    }
}
