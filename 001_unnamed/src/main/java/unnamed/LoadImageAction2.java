/*
 * Opens a texture chooser and stores its result, possibly null, in the owning dialog. It then
 * refreshes the fill preview icon.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

class LoadImageAction2 implements ActionListener {

    final BoxPropertiesDialog owner;

    LoadImageAction2(BoxPropertiesDialog arg) {
        this.owner = arg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TexturePanel texture = new TexturePanel();
        owner.texture = texture.showAndGetTexture();
        // The texture is stored even when the fill preview panel has not been built yet; only the
        // preview update is skipped.
        if (owner.fillPreviewPanel != null) {
            // A null texture clears the icon.
            owner.texturePreview.setIcon(owner.texture == null ? null : new ImageIcon(owner.texture.getImage()));
            owner.fillPreviewPanel.repaint();
        }
    }
}
