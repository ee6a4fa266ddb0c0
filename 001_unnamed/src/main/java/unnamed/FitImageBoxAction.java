package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class FitImageBoxAction extends ResourceAction {


    public FitImageBoxAction() {
        super("FitImageBox");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        fitImage();
        Main.getMainFrame().applyToActiveDocument();
    }


    /**
     * Moves each grouped element's content origin to 0,0 and hands the old offset to moveBy. All
     * edits sit in one history step. With no frame or no grouped list nothing happens.
     */
    public static void fitImage() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        ArrayList<BoxElement> groupList = documentFrame.getGroupedElements();
        if (groupList == null) {
            return;
        }

        Document2 document = documentFrame.getDocument();
        document.getUndoManager().beginTransaction();

        Document3 content;
        double posX;
        double posY;

        for (int i = 0; i < groupList.size(); i++) {
            BoxElement boxGroup = groupList.get(i);

            // Elements without content are skipped.
            if ((content = boxGroup.getContent()) != null) {

                boxGroup.onDetached();

                // The position is read before x and y are reset below, so moveBy gets the
                // original offset.
                posX = content.getX();
                posY = content.getY();

                content.setAttribute("x", new Double(0d));
                content.setAttribute("y", new Double(0d));

                boxGroup.moveBy(posX, posY);
            }
        }

        document.getUndoManager().commitTransaction();
        document.updateChangedPages();
        document.refreshPendingPages();
        documentFrame.suspendSync();
    }
}
