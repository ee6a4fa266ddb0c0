/*
 * Opens a TexturePanel to choose a texture. A non-null result replaces the dialog's texturePaint
 * and its preview icon, while a null result leaves the earlier texture in place. The preview
 * repaints either way, so it matches the current choice.
 */
package unnamed;

import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

class TextureChooseListener
    implements ActionListener {

    final BackgroundDialog dialog;

    TextureChooseListener(BackgroundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent param) {
        TexturePaint texturePaint = new TexturePanel().showAndGetTexture();
        if (texturePaint != null) {
            this.dialog.texturePaint = texturePaint;
            this.dialog.texturePreviewLabel.setIcon(new ImageIcon(texturePaint.getImage()));
        }
        if (this.dialog.previewPanel != null) {
            this.dialog.previewPanel.repaint();
        }
    }
    
}
