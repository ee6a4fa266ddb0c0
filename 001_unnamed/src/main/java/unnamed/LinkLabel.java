/*
 * Blue label that opens its url through ProcessRunner when clicked and shows a hand cursor while
 * hovered. Without a url, only the cursor changes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkLabel extends JLabel implements MouseListener {
	private static final Logger logger = LoggerFactory.getLogger(LinkLabel.class);
	
	private String url;
	
	public LinkLabel(String text) {
		super(text);
		setForeground(Color.BLUE);
		addMouseListener(this);
	}
	
	public LinkLabel(String text, String url) {
		this(text);
		this.url = url;
	}

	
	
	public void mouseClicked(MouseEvent e) {
		if (url != null) {
			try {
				ProcessRunner.openInBrowser(url);
			} catch (Exception x) {
				// Exceptions from opening the browser are logged as warnings rather than passed on
				// to the Swing event code.
				logger.warn("",x);
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
		e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent e) {
		e.getComponent().setCursor(Cursor.getDefaultCursor());		
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}

}
