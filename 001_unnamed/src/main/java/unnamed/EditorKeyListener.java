/*
 * Keyboard handling for a document view, chosen by the main frame's current mode. In mode 0 it
 * selects, nudges, resets and deletes boxes. In mode 1 ("text") it edits at the selected article's
 * cursor. In mode 2 ("SCALE") it moves the content inside the selected box. In mode 200 ("Zoom")
 * it swaps between the zoom-in and zoom-out cursors while Ctrl or Meta is held. keyPressed handles
 * navigation, deletion and editing keys. keyTyped inserts printable characters and may switch mode
 * 0 or 2 to mode 1. Changes refresh pages through the Document2 taken from the view, and handled
 * events are repainted and consumed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class EditorKeyListener
    extends KeyAdapter {

  DocumentFrame frame;

  /**
   * view must be assigned first, because frame and editor are both read from it.
   */
  public EditorKeyListener(BoxView imageView) {
    view = imageView;
    frame = view.getView();
    editor = view.getDocument();
  }

  Document2 editor;
  BoxView view;

  /**
   * Whenever a key has nothing to act on, the method returns early and the event is neither
   * repainted nor consumed. Every path that reaches the end repaints the view and consumes the
   * event. This includes any mode without a case, so in those modes every key press is consumed.
   */
  public void keyPressed(KeyEvent evt) {


    // Captured before the mode switch. Mode 0 reads the selection again after acting, and mode 1's
    // default branch uses this value for image resizing.
    BoxElement obj = frame.getSelectedElement();

    switch (Main.getMainFrame().getMode()) {

      // Holding Ctrl or Meta while in zoom mode shows the zoom-out cursor; keyReleased switches
      // back to zoom-in.
      case 200: //Zoom
        if (evt.isControlDown() || evt.isMetaDown()) {
          CursorManager.setZoomOutCursor(view);
        } else {
          CursorManager.setZoomInCursor(view);
        }

        break;

      case 0:

        frame.suspendSync();

        switch (evt.getKeyCode()) {

          // Shift+Tab selects the previous box and Tab the next. Style controls and the flow
          // window then follow the new selection.
          case KeyEvent.VK_TAB:
            if (evt.isShiftDown()) {
              PrevBoxAction.perform();
            } else {
              NextBoxAction.selectNextBox();
            }

            Main.getMainFrame().applyElementStyle(frame.getSelectedGroup());
            frame.repaintFlowWindow();
            break;

          // Home resets every box in the current group, then refreshes the changed and pending
          // pages.
          case KeyEvent.VK_HOME: //home
            ArrayList pg = frame.getGroupedElements();
            ResetBoxAction.resetBoxes(pg);
            editor.updateChangedPages();
            editor.refreshPendingPages();
            break;

          case KeyEvent.VK_LEFT:
            if (evt.isControlDown() || evt.isMetaDown()) {
              // With Ctrl or Meta, the step is five times the plain arrow step (14.173229 versus
              // 2.8346457). The whole grouped selection moves as one undo transaction.
              moveObjects(frame.getGroupedElements(), -14.173229F, 0);
            } else {
              moveObjects(frame.getGroupedElements(), -2.8346457F, 0);
            }
            editor.updateChangedPages();
            editor.refreshPendingPages();
            break;

          case KeyEvent.VK_RIGHT:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObjects(frame.getGroupedElements(), 14.173229F, 0);
            } else {
              moveObjects(frame.getGroupedElements(), 2.8346457F, 0);
            }
            editor.updateChangedPages();
            editor.refreshPendingPages();
            break;

          case KeyEvent.VK_UP:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObjects(frame.getGroupedElements(), 0, -14.173229F);
            } else {
              moveObjects(frame.getGroupedElements(), 0, -2.8346457F);
            }
            editor.updateChangedPages();
            editor.refreshPendingPages();
            break;

          case KeyEvent.VK_DOWN:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObjects(frame.getGroupedElements(), 0, 14.173229F);
            } else {
              moveObjects(frame.getGroupedElements(), 0, 2.8346457F);
            }
            editor.updateChangedPages();
            editor.refreshPendingPages();
            break;

          // Delete and Backspace behave the same here: the selection is removed, then pages and
          // the flow window are refreshed.
          case KeyEvent.VK_DELETE:
          case KeyEvent.VK_BACK_SPACE:
            DeleteAction.deleteSelected();
            editor.updateChangedPages();
            editor.refreshPendingPages();
            frame.repaintFlowWindow();
            break;

          // Escape switches to mode 1 and shows the text cursor, mirroring mode 1's Escape, which
          // returns to mode 0.
          case KeyEvent.VK_ESCAPE:
            Main.getMainFrame().updateMode(1);
            CursorManager.setTextCursor(view);
            break;

          default:

            // Other keys act only on a selected box that has content. Ctrl or Meta with '+' or '-'
            // enlarges or shrinks its image, and any other key returns with the event unconsumed.
            if ( (obj == null) || (obj.getContent() == null)) {
              return;
            }
            if (evt.isControlDown() || evt.isMetaDown()) {
              switch (evt.getKeyChar()) {
                case '+':
                  ZoomInImageAction.enlargeImage(obj);
                  break;
                case '-':
                  ZoomOutImageAction.shrinkImage(obj);
                  break;

                default:
                  return;

              }
              // A resize switches to mode 2. Link mode 2 then invalidates the box and refreshes
              // pages, while any other link mode only refreshes its links.
              Main.getMainFrame().updateMode(2);
              if (obj.getLinkMode() == 2) {
                obj.invalidate();
                editor.updateChangedPages();
                editor.refreshPendingPages();
              } else {
                obj.refreshLinks();
              }
              break;

            } else {
              return;
            }
        }

        // Read again because Tab and delete change the selection; the view scrolls to the new
        // selected box, if there is one.
        obj = frame.getSelectedElement();
        if (obj != null) {
          frame.scrollToElement(obj);
        }

        break;

      case 1: //text

        // cur is null when no article is selected. Every branch that dereferences it first checks
        // art != null and hasMarkedBox, and Escape and the default branch never touch it.
        Article art = frame.getSelectedGroup();
        TextSelection cur = (art == null) ? null : art.getCursor();

        frame.suspendSync();

        switch (evt.getKeyCode()) {
          // Ctrl or Meta with Enter inserts an end style instead of a carriage return. Both need
          // an article with a marked box; otherwise the key is left unconsumed.
          case KeyEvent.VK_ENTER:
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isControlDown() || evt.isMetaDown()) {
                art.insertEndStyle(Main.getMainFrame().getAppliedStyle());
              } else {
                art.appendChar('\r', Main.getMainFrame().getAppliedStyle());
              }
              editor.refreshPendingPages();

            } else {
              return;
            }
            break;

          case KeyEvent.VK_TAB: //append char
            if ( (art != null) && art.hasMarkedBox()) {
              art.appendChar(evt.getKeyChar(), Main.getMainFrame().getAppliedStyle());
              editor.refreshPendingPages();
            } else {
              return;
            }
            break;

          // Ctrl or Meta with Space inserts a no-break space (U+00A0) instead of a plain space.
          case KeyEvent.VK_SPACE: //append char
            if ( (art != null) && art.hasMarkedBox()) {

              if (evt.isControlDown() || evt.isMetaDown()) {
                art.appendChar('\u00a0', Main.getMainFrame().getAppliedStyle());
              } else {
                art.appendChar(' ', Main.getMainFrame().getAppliedStyle());
              }

              editor.refreshPendingPages();
            } else {
              return;
            }
            break;

          // Shift combined with Ctrl or Meta, Shift alone, Ctrl or Meta alone, and no modifier
          // each pick a different cursor method. Every branch ends with clampToLayout, and Right,
          // Home and End follow the same pattern.
          case KeyEvent.VK_LEFT: //cursor left
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown() && (evt.isControlDown() || evt.isMetaDown())) {
                cur.findRunStart();
              } else if (evt.isShiftDown()) {
                cur.stepBack();
              } else if (evt.isControlDown() || evt.isMetaDown()) {
                cur.moveToLineStart();
              } else {
                cur.moveLeft();
              }
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          case KeyEvent.VK_RIGHT: //cursor right
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown() && (evt.isControlDown() || evt.isMetaDown())) {
                cur.findRunEnd();
              } else if (evt.isShiftDown()) {
                cur.stepForward();
              } else if (evt.isControlDown() || evt.isMetaDown()) {
                cur.moveToLineEnd();
              } else {
                cur.moveRight();
              }
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          // Up and Down call the word methods: Shift picks findWordStart or findWordEnd, otherwise
          // moveWordLeft or moveWordRight.
          case KeyEvent.VK_UP: //cursor up
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown()) {
                cur.findWordStart();
              } else {
                cur.moveWordLeft();
              }
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          case KeyEvent.VK_DOWN: //cursor down
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown()) {
                cur.findWordEnd();
              } else {
                cur.moveWordRight();
              }
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          case KeyEvent.VK_HOME: //home
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown() && (evt.isControlDown() || evt.isMetaDown())) {
                cur.findPrevLine();
              } else if (evt.isShiftDown()) {
                cur.findPrevBreak();
              } else if (evt.isControlDown() || evt.isMetaDown()) {
                cur.moveToPrevLine();
              } else {
                cur.moveToPrevBreak();
              }
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          case KeyEvent.VK_END: //end
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown() && (evt.isControlDown() || evt.isMetaDown())) {
                cur.findNextLine();
              } else if (evt.isShiftDown()) {
                cur.findNextBreak();
              } else if (evt.isControlDown() || evt.isMetaDown()) {
                cur.moveToNextLine();
              } else {
                cur.moveToNextBreak();
              }
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          // Shift+Backspace deletes forward, like Delete. Pages are refreshed before the cursor is
          // clamped.
          case KeyEvent.VK_BACK_SPACE: //backspace
            if ( (art != null) && art.hasMarkedBox()) {
              if (evt.isShiftDown()) {
                art.deleteForward();
              } else {
                art.deleteBack();
              }
              editor.refreshPendingPages();
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          case KeyEvent.VK_DELETE: //del
            if ( (art != null) && art.hasMarkedBox()) {
              art.deleteForward();
              editor.refreshPendingPages();
              cur.clampToLayout();
            } else {
              return;
            }
            break;

          case KeyEvent.VK_ESCAPE:
            Main.getMainFrame().updateMode(0);
            CursorManager.setBoxCursor(view);
            break;

          // Same image resize as mode 0's default branch, but without switching mode.
          default:

            if ( (obj == null) || (obj.getContent() == null)) {
              return;
            }
            if (evt.isControlDown() || evt.isMetaDown()) {
              switch (evt.getKeyChar()) {
                case '+':
                  ZoomInImageAction.enlargeImage(obj);
                  break;
                case '-':
                  ZoomOutImageAction.shrinkImage(obj);
                  break;

                default:
                  return;

              }
              if (obj.getLinkMode() == 2) {
                obj.invalidate();
                editor.updateChangedPages();
                editor.refreshPendingPages();
              } else {
                obj.refreshLinks();
              }
              break;

            } else {
              return;
            }

        }

        // With an article selected, every key that reaches this point updates the style controls
        // from it and scrolls to its cursor.
        if (art != null) {
          Main.getMainFrame().applyElementStyle(art);
          frame.scrollToPoint(cur);
        }
        break;

      // In this mode, arrows shift the content inside the box by 1, or 5 with Ctrl or Meta,
      // through moveObject rather than moving the box itself.
      case 2: // SCALE

        frame.suspendSync();
        // With no selected box, handling stops and the event stays unconsumed.
        obj = frame.getSelectedElement();
        if (obj == null) {
          return;
        }

        switch (evt.getKeyCode()) {

          case KeyEvent.VK_LEFT:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObject(obj, -5, 0);
            } else {
              moveObject(obj, -1, 0);
            }
            break;

          case KeyEvent.VK_RIGHT:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObject(obj, 5, 0);
            } else {
              moveObject(obj, 1, 0);
            }
            break;

          case KeyEvent.VK_UP:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObject(obj, 0, -5);
            } else {
              moveObject(obj, 0, -1);
            }
            break;

          case KeyEvent.VK_DOWN:
            if (evt.isControlDown() || evt.isMetaDown()) {
              moveObject(obj, 0, 5);
            } else {
              moveObject(obj, 0, 1);
            }
            break;

          case KeyEvent.VK_HOME: //home
            ResetImageAction.resetImageOf(obj);
            break;

          case KeyEvent.VK_DELETE:
          case KeyEvent.VK_BACK_SPACE:

            DeleteAction.deleteSelected();
            frame.repaintFlowWindow();

            break;

          case KeyEvent.VK_ESCAPE:
            Main.getMainFrame().updateMode(0);
            CursorManager.setBoxCursor(view);
            break;

          // Without Ctrl or Meta, unlisted keys are ignored. With them, only '+' and '-' do
          // anything.
          default:
            if ( !evt.isControlDown() && !evt.isMetaDown()) {
              return;
            }

            switch (evt.getKeyChar()) {
              case '+':
                ZoomInImageAction.enlargeImage(obj);
                break;
              case '-':
                ZoomOutImageAction.shrinkImage(obj);
                break;

              default:
                return;

            }

        }

        // Every handled key in this mode reaches this point, delete included. Link mode 2
        // invalidates the element and refreshes pages; any other link mode only refreshes links.
        if (obj.getLinkMode() == 2) {
          obj.invalidate();
          editor.updateChangedPages();
          editor.refreshPendingPages();
        } else {
          obj.refreshLinks();
        }

        break;
    }

    view.repaint();
    evt.consume();
  }

  /**
   * Releasing any key in zoom mode restores the zoom-in cursor, undoing the zoom-out cursor that
   * Ctrl or Meta set on press.
   */
  public void keyReleased(KeyEvent evt) {
    switch (Main.getMainFrame().getMode()) {
      case 200: //Zoom
        CursorManager.setZoomInCursor(view);
        break;
    }
  }

  public void keyTyped(KeyEvent evt) {

    Article a = frame.getSelectedGroup();
    if (a == null || !a.hasMarkedBox()) {
      return;
    }

    char ch = evt.getKeyChar();

    // Undefined and control characters are skipped here, because Enter, Tab, Backspace and Escape
    // are handled in keyPressed.
    if (ch == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(ch)) {
      return;
    }

    // With InputEvent's mask bits (Shift 1, Ctrl 2, Meta 4, Alt 8), this skips Ctrl, Meta or Alt,
    // alone or with Shift. Plain and Shift-only typing pass, and so do combinations such as
    // Ctrl+Alt (10).
    int m = evt.getModifiers();

    if (m == 9 || m == 8 || m == 5 || m == 4 || m == 3 || m == 2) {
      return;
    }

    // In mode 0, typing with a box selected switches to text mode. In mode 2, only a box without
    // content switches. In every other mode, including 1, space characters are dropped here
    // because keyPressed already appends them for the Space key.
    if (Main.getMainFrame().getMode() == 0) {
      if (frame.getSelectedElement() != null) {
        Main.getMainFrame().updateMode(1);
      }
    } else if (Main.getMainFrame().getMode() == 2) {
      BoxElement obj = frame.getSelectedElement();
      if (obj != null && obj.getContent() == null) {
        Main.getMainFrame().updateMode(1);
      }
    } else if (Character.isSpaceChar(ch)) {
      return;
    }

    // Inserts at the article's cursor with the applied style, refreshes pages, and then scrolls to
    // the updated cursor.
    a.insertCharAtCursor(ch,
        Main.getMainFrame().getAppliedStyle());
    editor.refreshPendingPages();
    frame.scrollToPoint(a.getCursor());
    frame.suspendSync();
    view.repaint();
    evt.consume();

  }

  /**
   * A null or empty list does nothing. Only the first element's undo manager is opened and
   * committed, and that transaction surrounds the moves of every element in the list.
   */
  public static void moveObjects(ArrayList pg, float x, float y) {

    if ( (pg == null) || (pg.size() == 0)) {
      return;
    }

    BoxElement obj = (BoxElement) pg.get(0);

    obj.getUndoManager().beginTransaction();
    obj.moveBy(x, y);

    for (int i = 1; i < pg.size(); i++) {
      ((BoxElement) pg.get(i)).moveBy(x, y);
    }
    obj.getUndoManager().commitTransaction();
  }

  /**
   * Shifts only the box's content through alignPosition, inside the content's own undo
   * transaction. A null box, or a box without content, is left untouched.
   */
  public static void moveObject(BoxElement obj, float x, float y) {

    if (obj == null) {
      return;
    }

    Document3 content = obj.getContent();
    if (content == null) {
      return;
    }

    content.getUndoManager().beginTransaction();
    content.alignPosition(x, y);
    content.getUndoManager().commitTransaction();
  }
}
