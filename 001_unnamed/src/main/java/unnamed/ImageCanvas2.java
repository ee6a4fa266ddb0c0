/*
 * Draws the owning ImageViewer's currentImage centred at its own size over the background, and
 * draws nothing while currentImage is null.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImageCanvas2 extends JPanel {

	final ImageViewer owner;
	
	
	ImageCanvas2(ImageViewer owner) {
		super();
		this.owner = owner;
	}


	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (owner.currentImage != null) {
			int x = (int)((getWidth()-owner.currentImage.getWidth())/2.0f);
			int y = (int)((getHeight()-owner.currentImage.getHeight())/2.0f);
			g.drawImage(owner.currentImage, x, y, null);
		}
	}
	
}
