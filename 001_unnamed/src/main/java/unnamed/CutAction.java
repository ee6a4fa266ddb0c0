/*
 * Cuts the active document frame's selection and then applies the result to that document. In mode
 * 0 the grouped boxes are copied into clipboard pages kept in MainApp.pendingFiles and taken out
 * of their articles inside one undo transaction. In modes 1 and 2 the canvas's transfer handler
 * moves the selection to the system clipboard.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class CutAction
  extends ResourceAction
{

  public CutAction()
  {
    super("Cut");
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    cutSelection();
    Main.getMainFrame().applyToActiveDocument();
  }

  public static void cutSelection()
  {
    DocumentFrame documentframe = Main.getMainFrame().getActiveDocument();
    if (documentframe == null)
    {
      return;
    }
    UndoManager undomanager;
    ArrayList arraylist;
    switch (Main.getMainFrame().getMode())
    {
      case 0:
        arraylist = documentframe.getGroupedElements();
        if (arraylist == null)
        {
          return;
        }
        undomanager = documentframe.getDocument().getUndoManager();
        undomanager.beginTransaction();
        Object lastArticle = null;
        Object page = null;
        // Starts a fresh list, dropping whatever an earlier cut stored there.
        MainApp.pendingFiles = new ArrayList();
        for (int i = 0; i < arraylist.size(); i++)
        {
          BoxElement boxelement = (BoxElement) arraylist.get(i);
          Article article = boxelement.getItemList();
          // Consecutive boxes of one article share a page: boxes A1, A2, B1 give two pages, the
          // first holding A1 and A2.
          if (article == lastArticle && page != null)
          {
            ((ClipboardPage) page).addBox((BoxElement) boxelement.copy());
          }
          else
          {
            lastArticle = article;
            page = new ClipboardPage((Article) article.copy(), (BoxElement) boxelement.copy());
            MainApp.pendingFiles.add(page);
          }

          // A negative result marks a protected box, which gets a warning.
          if ((article.removeBoxIfEmpty(boxelement)) < 0)
          {
            Dialogs.showWarning((Object) Messages2.get("Delete.Box.Protected"));
          }
          if (article.getBoxCount() == 0)
          {
            documentframe.getDocument().removeArticle(article);
          }
        }

        undomanager.commitTransaction();
        documentframe.selectElement(null);
        documentframe.getDocument().updateChangedPages();
        documentframe.getDocument().refreshPendingPages();
        documentframe.suspendSync();
        break;
      case 1:
      case 2:
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Action 2 is TransferHandler.MOVE, which asks for a cut rather than a copy.
        documentframe.getCanvas().getTransferHandler().exportToClipboard(documentframe.getCanvas(), clipboard, 2);
        break;
	}
  }

}
