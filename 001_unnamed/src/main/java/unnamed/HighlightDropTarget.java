/*
 * Drop listener for a SpacerPanel that colours the panel green while a drag is over it and
 * auto-scrolls it toward the pointer. The panel's own TransferHandler decides whether a drag is
 * accepted and performs the import on drop.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

import javax.swing.TransferHandler;

public class HighlightDropTarget extends DropTargetAdapter {
    
    private SpacerPanel component;

    public HighlightDropTarget(SpacerPanel component) {
        this.component = component;
    }
    
    @Override
    public void dragEnter(DropTargetDragEvent e) {
        component.setBackground(Color.GREEN);
    }
    
    @Override
    public void dragExit(DropTargetEvent  e) {
        // A null background makes the Swing component inherit its parent's colour again.
        component.setBackground(null);
    }
    
    @Override
    public void dragOver(DropTargetDragEvent e) {
        Point p = e.getLocation();
        // Example: a pointer at (100, 50) asks to show the rectangle (70, 40, 60, 20), which is
        // centred on it.
        component.scrollRectToVisible(new Rectangle(p.x-30, p.y-10, 60, 20));
        
        if (component.getTransferHandler().canImport(component, e.getCurrentDataFlavors())) {
            e.acceptDrag(e.getDropAction());
        }
        else e.rejectDrag();
    }
        
    @Override
    public void drop(DropTargetDropEvent e) {
        TransferHandler handler = component.getTransferHandler();
        component.setBackground(null);
        // The drop is accepted before the transferable is read, and dropComplete then reports
        // importData's boolean outcome.
        e.acceptDrop(e.getDropAction());
        Transferable tr = e.getTransferable();
        if (tr == null) {
           return;
        }
        e.dropComplete(handler.importData(component, tr));
    }
}
