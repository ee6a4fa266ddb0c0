/*
 * Drop listener that only scrolls its panel toward the drag pointer and rejects every drag, so
 * nothing is dropped onto the panel.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JPanel;

public class ScrollingDropTarget extends DropTargetAdapter {
    
    private JPanel panel;

    public ScrollingDropTarget(JPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void dragOver(DropTargetDragEvent e) {
        Point p = e.getLocation();
        
        // The 60x20 rectangle is centred on the pointer so that it stays in view.
        panel.scrollRectToVisible(new Rectangle(p.x-30, p.y-10, 60, 20));
        e.rejectDrag();
    }
        
    @Override
    public void drop(DropTargetDropEvent e) {
        
    }
}
