package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows an image. Can flip through a list of images.
 * 
 */
public class ImageViewer extends Window implements KeyListener, MouseListener, MouseMotionListener {

	private static final Logger logger = LoggerFactory.getLogger(ImageViewer.class);
	
	private JLabel closeLabel;
	private ImageCanvas2 canvas;
	
	// list of images to flip through
	private ArrayList images;
	private ImageItem initialItem;
	BufferedImage currentImage;
	private int index;
	private boolean readFromFile = true;
	
	private boolean subsample = true;
	

	/**
	 * Create new image viewer displaying the given image item, from a list.
	 * In the list it is able to flip through subsequent images.
	 */
	public ImageViewer(Window parent, ArrayList images, ImageItem initialItem) {
		super(parent);
		initialize(images, initialItem);		
	}
	
	private void initialize(ArrayList images, ImageItem initialItem) {
		
		this.images = images;
		this.initialItem = initialItem;

		canvas = new ImageCanvas2(this);
		canvas.setBackground(Color.GRAY);
		canvas.addMouseListener(this);
		canvas.addMouseMotionListener(this);
		
		closeLabel = new JLabel(Messages2.get("ImageViewer.Close"));
		closeLabel.setForeground(Color.GREEN);
		closeLabel.setBackground(Color.GRAY);		
		// On macOS the close label gets 25 pixels of empty space above it.
		if (SystemUtils.IS_OS_MAC_OSX) closeLabel.setBorder(BorderFactory.createEmptyBorder(25,0,0,0));

		setLayout(new BorderLayout());
		add(canvas, BorderLayout.CENTER);
		add(closeLabel, BorderLayout.NORTH);
		addKeyListener(new EscapeToCloseListener(this));

		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		
		// The window covers the whole screen from the top-left corner.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds(0,0,d.width, d.height);

		setBackground(Color.GRAY);
		setFocusable(true);
		
		toFront();
		setVisible(true);
		requestFocusInWindow();
		// Computed after the window is shown; no image is loaded here, so the canvas stays empty
		// until reloadImage.
		index = indexOf(initialItem);
	}
	
	/**
	 * Show or hide the close label.
	 */
	public void setCloseLabelVisible(boolean isVisible) {
		closeLabel.setVisible(isVisible);
		validate();
		repaint();
	}

	
	/**
	 * Find index of the specified item in the list of images.
	 * Returns 0 if not found. 
	 */
	public int indexOf(ImageItem image) {
		for(int i=0; i<images.size(); i++) {
			// Identity comparison, not equals; an entry not in the list gives 0, the first image.
			if (image == (ImageItem)images.get(i)) return i;
		}
		return 0;
	}
	
	
	/**
	 * Get image file item currently open.
	 */
	public ImageItem getCurrent() {
		return index<0? initialItem: (ImageItem)images.get(index);
	}

	
	/**
	 * Show next image in the list.
	 */
	public void showNext() {
		// Wraps around the list; with one image nothing happens, and with an empty list the viewer
		// closes.
		if (images.size() > 1) {
			index++;
			if (index >= images.size()) index = 0;
			reloadImage();
		} else {
			if (images.size() <= 0) {
				dispose();
			}
		}
	}
	
	
	/**
	 * Show previous image in the list.
	 */
	public void showPrevious() {
		if (images.size() > 1) {
			index--;
			if (index < 0) index = images.size()-1;
			reloadImage();
		} else {
			if (images.size() <= 0) {
				dispose();
			}
		}
	}

	
	/**
	 * Rotate image by 90 degrees, using currentImage so the image is not 
	 * loaded from file again. Called also when 'r' key hit.
	 */
	public void rotate() {
		if (currentImage != null) {
			Dialogs.setBusy(this,true);
			// first find if canvas is filled up with this image
			float f = Math.min((float)canvas.getWidth()/currentImage.getHeight(),(float)canvas.getHeight()/currentImage.getWidth());
			// if not filled with this image, rotate and scale
			if (f < 1.0f) {
				currentImage = ImageUtils.transformImage(currentImage, f,f, -Math.PI/2);				
			} else {
				// if filled with this image, rotate only
				currentImage = ImageUtils.rotateImage(currentImage, Math.PI/2);
			}
			Dialogs.setBusy(this,false);
			canvas.repaint();
		}
	}
	
	
	private BufferedImage loadImage(int maxWidth, int maxHeight) {
		ImageItem fileEntry = getCurrent();
		if (readFromFile && fileEntry.getPath() != null && fileEntry.getPath().trim().length()>0) {
			File source = new File(fileEntry.getPath());
			ImageHeader header = ImageLoader.readHeader(source);
			if (header != null && header.isReadable()) {
				BufferedImage im = null;
				if (subsample) {
					// Integer division plus one keeps the factor at least 1, e.g. a 4000x3000
					// header into 1000x800 gives max(5, 4) = 5.
					int factor = Math.max(header.getWidth()/maxWidth+1,header.getHeight()/maxHeight+1);
					im = ImageLoader.load(source, new ImageOptions(factor));
				} else {
					im = ImageLoader.load(source, new ImageOptions(1));
					double f = (double)maxWidth/im.getWidth();
					double g = (double)maxHeight/im.getHeight();					
					// Capped at 1.0 so images are only shrunk, never enlarged.
					double h = Math.min(1.0,Math.min(f,g));
					im = ImageUtils.scaleImage(im, h, h);
				}
				// A null load falls through to scaling the entry's own image.
				if (im != null) return im;
			}
		}
		// if not read, or entry does not have a path, transform original image
		double f = (double)maxWidth/fileEntry.getWidth();
		double g = (double)maxHeight/fileEntry.getHeight();
		double h = Math.min(1.0, Math.min(f,g));
		return ImageUtils.scaleImage(fileEntry.getImage(), h, h);
	}
	
	
	public void reloadImage() {
		Dialogs.setBusy(this,true);
		// Loaded at the current canvas size, so the canvas must already be laid out.
		currentImage = loadImage(canvas.getWidth(),canvas.getHeight());
		Dialogs.setBusy(this,false);
		canvas.repaint();
	}
	
	
	public void setReadFromFile(boolean readFromFile) {
		this.readFromFile = readFromFile;
	}
	

	public void keyPressed(KeyEvent e) {
		switch(e.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			dispose();
			break;
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_RIGHT:
			showNext();
			break;
		case KeyEvent.VK_UP:
		case KeyEvent.VK_LEFT:
			showPrevious();
			break;
		case KeyEvent.VK_R:
			rotate();
		}
		// Every key is consumed, including unhandled ones.
		e.consume();
	}


	/**
	 * Any mouse release anywhere closes the viewer.
	 */
	public void mouseReleased(MouseEvent e) {
		dispose();
	}

	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}
	public void mouseClicked(MouseEvent e) {	}
	public void mouseDragged(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {	}
	public void mouseExited(MouseEvent e) {	}
	public void mouseMoved(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	
}
