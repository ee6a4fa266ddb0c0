package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Action to lower the selected box below the other boxes of its column.
 */
public class LowerBoxAction extends ResourceAction {

    public LowerBoxAction() {
        super("LowerBox");
    }

    public void actionPerformed(ActionEvent e) {
        lowerBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Lower the selected box below the other boxes of its column.
     */
    public static void lowerBox() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if(documentFrame == null)
            return;

        Document2 document = documentFrame.getDocument();

        BoxElement selectedElement = documentFrame.getSelectedElement();
        lowerLevel(selectedElement, selectedElement == null ? null : document.getSelectableOnPage(selectedElement.getColumn()));
        document.updateChangedPages();
        document.refreshPendingPages();
        documentFrame.suspendSync();
    }

    /**
     * Set the level of a box to one below the lowest level of the other boxes.
     */
    public static void lowerLevel(BoxElement element, ArrayList elementsInColumn) {
        if(element == null || elementsInColumn == null)
            return;

        int currentLevel = element.getRow();
        // Starting one above the current level means a box alone in its column is left unchanged.
        int minLevel = currentLevel+1;

        int i = 0;

        for( ; i < elementsInColumn.size(); i++ ) {
            BoxElement tmpElement = (BoxElement)elementsInColumn.get(i);

            if( element != tmpElement )
                minLevel = Math.min(tmpElement.getRow(), minLevel);
        }

        // Example: this box at 4 and others at 2 and 6 give minLevel 2, so the box is set to 1.
        // With this box at 1 and others at 2 and 3, minLevel stays 2 and nothing changes. A tie
        // still lowers it.
        if(minLevel <= currentLevel)
        {
            // The change gets its own undo batch so it undoes as one step.
            element.getUndoManager().beginTransaction();
            element.setAttribute("level", new Integer(minLevel-1));
            element.getUndoManager().commitTransaction();
            element.invalidate();
        }
    }
}
