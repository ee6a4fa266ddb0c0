/*
 * Deletes the selection in the active document frame: either whole boxes, or only the images of
 * linked boxes, depending on the main frame's mode. deleteSelected picks the path. Each path asks
 * for confirmation when its preference allows it, runs its changes inside one undo transaction,
 * and then updates and refreshes pages and suspends sync. After that the main frame reapplies the
 * active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class DeleteAction extends ResourceAction {

  /**
  * Constructor
  */
  public DeleteAction() {
    super("Delete");
  }

  public void actionPerformed(ActionEvent e) {
    deleteSelected();
  }

  public static void deleteSelected() {
    // With no active document nothing happens, and applyToActiveDocument is not called either.
    DocumentFrame doc = Main.getMainFrame().getActiveDocument();
    if( doc == null) return;

    // Mode 0 deletes boxes. Modes 1 and 2 delete images when linked boxes exist and boxes
    // otherwise. Any other mode deletes nothing but still reapplies the document.
    switch (Main.getMainFrame().getMode()) {

    case 0:
        deleteItems(doc);
        break;

    // in these view modes the linked images are deleted, if there are any
    case 1:
    case 2:
	    ArrayList imageboxes = doc.getLinkedElements();
        if (imageboxes == null || imageboxes.size() == 0) {
            deleteItems(doc);
        } else {
            deleteImages(doc);
        }
        break;
     }
     Main.getMainFrame().applyToActiveDocument();
  }

  private static void deleteItems(DocumentFrame document) {

    Document2 doc = document.getDocument();
    UndoManager undo = doc.getUndoManager();
    ArrayList elements = document.getGroupedElements();

    if (elements == null) return;

    // Confirmation is on unless the preference is false. Only YES_OPTION goes ahead, so choosing
    // No or closing the dialog cancels.
    if (Preferences.getBoolean("General.ConfirmDeleteBox", true)) {
       int choice = JOptionPane.showOptionDialog(
              Main.getMainFrame(),
              Messages2.get("Delete.Box.Confirm"),
              Messages2.get("Delete.Box.ConfirmTitle") + " - " + document.getTitle(),
              JOptionPane.YES_NO_OPTION,
              JOptionPane.WARNING_MESSAGE,
              null, null, null
       );
       if (choice != JOptionPane.YES_OPTION) return;
    }

    // One transaction holds every removal, so undo reverts the whole batch in one step.
    undo.beginTransaction();
    for (int i = 0; i < elements.size(); i++) {
        document.selectElement(null);

        BoxElement element = (BoxElement) elements.get(i);
        Article article = element.getItemList();

        // Boxes that have a container stay in place and produce one message each.
        if (element.hasContainer()) {
            Dialogs.showMessage((Object) Messages2.get("Delete.Box.Anchor"));
            continue;
        }

        // A result of -2 is reported as protected, and the loop still goes on to the empty-article
        // check.
        if (article.removeBoxIfEmpty(element) == -2) {
            Dialogs.showMessage((Object) Messages2.get("Delete.Box.Protected"));
        }

        // An article left without boxes is removed from the document.
        if (article.getBoxCount() == 0) {
            doc.removeArticle(article);
        }
    }
    undo.commitTransaction();

    doc.updateChangedPages();
    doc.refreshPendingPages();
    document.suspendSync();
  }

  private static void deleteImages(DocumentFrame document) {

    Document2 doc = document.getDocument();
    UndoManager undo = doc.getUndoManager();
    BoxElement selectedElement;

    ArrayList elements = document.getLinkedElements();

    if (elements == null || elements.size() == 0) return;

    if (Preferences.getBoolean("General.ConfirmDeleteImage", true)) {
       int choice = JOptionPane.showOptionDialog(
              Main.getMainFrame(),
              Messages2.get("Delete.Image.Confirm"),
              Messages2.get("Delete.Image.ConfirmTitle") + " - " + document.getTitle(),
              JOptionPane.YES_NO_OPTION,
              JOptionPane.WARNING_MESSAGE,
              null, null, null
       );
       if (choice != JOptionPane.YES_OPTION) return;
    }

    undo.beginTransaction();
    for (int i = 0; i < elements.size(); i++) {
        selectedElement = (BoxElement) elements.get(i);
        // A null image attribute removes only the picture; the box itself stays.
        selectedElement.setAttribute("image", null);
        selectedElement.invalidate();
    }
    undo.commitTransaction();

    doc.updateChangedPages();
    doc.refreshPendingPages();
    document.suspendSync();
  }
}
