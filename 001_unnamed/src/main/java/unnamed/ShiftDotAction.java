/*
 * Adds or removes a leading mark and hanging indent on each paragraph touched by the text
 * selection, working only in mode 1. The selection is extended to the end of its last paragraph. A
 * three-state scan then walks the items, and each changed paragraph's attributes are applied with
 * undo inside one transaction. The caret is then placed just after the start of the last processed
 * paragraph.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;

public class ShiftDotAction extends ResourceAction {


    public ShiftDotAction() {
        super("ShiftDot");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        shiftDot();
        Main.getMainFrame().refreshAllDocuments();
    }


    public void shiftDot() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;

        switch (Main.getMainFrame().getMode()) {

            case 1:

                Article article = df.getSelectedGroup();
                if (article == null) return;

                // size is the indent step. It is added to the margin and used as the negative left
                // recess.
                double size = 14.173228740692139;
                double additional = size + size + size;
                int start, end;
                int state = 0;
                TextStyle style = null;
                Element2 firstItem = null;
                Element2 item = null;
                HashMap attrs = null;
                ArrayList tabStops = null;

                attrs = new HashMap();
                attrs.put("recess-left", new Double(-size));
                attrs.put("recess-left-size", new Double(-1));

                df.getDocument().getUndoManager().beginTransaction();
                start = article.getCursor().getMin();
                // end starts at the last selected item. The loop that follows moves it to one past
                // the next separator, or stops at the article's last item. For example, with a
                // cursor max of 6 and a separator at 7, end becomes 8.
                end = article.getCursor().getMax() - 1;
                article.getItem(end);

                while (end < article.getItemCount() - 1 && !CharClass.isSeparator(article.getItem(end++).getType())) ;

                // item is primed with the item before start, so that firstItem in the first
                // iteration is the predecessor. max keeps the index at 0 when the selection starts
                // the article.
                item = article.getItem(Math.max(0, start - 1));

                int i;
                for (i = start; i < end; i++) {
                    firstItem = item;
                    item = article.getItem(i);

                    switch (state) {
                        case 0:
                            // State 0 waits for a paragraph start: an item after a separator, or
                            // the very first item.
                            if (CharClass.isSeparator(firstItem.getType()) || i == 0) {
                                start = i;
                                // A paragraph that begins with a type 55 item has it removed,
                                // along with a directly following type 51 item, and end shrinks to
                                // match. The paragraph then gets a plain margin, no recess and no
                                // tab stops.
                                if (item.getType() == 55) {
                                    article.removeItemAt(i);
                                    end--;
                                    item = article.getItem(i);
                                    if (item.getType() == 51) {
                                        article.removeItemAt(i);
                                        end--;
                                    }
                                    // Stepping back makes the next iteration look at the same
                                    // position again, now in state 2.
                                    i--;
                                    // At this point item is the item that followed the removed
                                    // one. When that was the removed type 51 item, its style is
                                    // still what is read here.
                                    double x = item.getStyle().getMarginLeft() + item.getStyle().getSpaceBefore();
                                    attrs.put("margin-left", new Double(x));
                                    attrs.put("recess-left", new Double(0));
                                    attrs.put("recess-left-size", new Double(0));
                                    tabStops = new ArrayList();
                                    attrs.put("tabulation", tabStops);
                                    state = 2;
                                } else if (!CharClass.isSeparator(item.getType())) {
                                    state = 1;
                                }
                            }
                            break;

                        case 1:
                            if (CharClass.isTabStop(item.getType())) {
                                i = start;
                                style = article.getItem(i).getStyle();
                                article.insertCharAt(i, '\t', style);
                                article.insertCharAt(i, '\u0013', style);
                                // end grows by 2 so the scan still reaches the paragraph's
                                // separator after the two insertions.
                                end = end + 2;
                                // For example, with a margin of 10 and space before of 2, x = 10 +
                                // size + 2. The tab stop and the margin both sit at x, and the
                                // recess pulls the first line back by size.
                                double x = style.getMarginLeft() + size + style.getSpaceBefore();
                                tabStops = new ArrayList(1);
                                tabStops.add(new Spacing(0, x));
                                attrs.put("margin-left", new Double(x));
                                attrs.put("recess-left", new Double(-size));
                                attrs.put("recess-left-size", new Double(-1));
                                attrs.put("tabulation", tabStops);
                                state = 2;
                            } else if (CharClass.isSeparator(item.getType())) {
                                // If a separator comes before any tab-stop item, the paragraph is
                                // left unchanged and the scan returns to state 0.
                                state = 0;
                            }
                            break;

                        case 2:
                            if (CharClass.isSeparator(item.getType())) {
                                // The attributes cover start up to and including the separator.
                                // attrs is reused, and each branch that leads to state 2
                                // overwrites all four keys.
                                article.applyAttributesWithUndo(attrs, start, i + 1);
                                state = 0;
                            }
                            break;

                        default:
                            break;
                    }
                }
                // A paragraph still open when the scan reaches end has its attributes applied
                // here, up to i + 1, where i equals end.
                if (state == 2) article.applyAttributesWithUndo(attrs, start, i + 1);
                df.getDocument().getUndoManager().commitTransaction();
                df.getDocument().refreshPendingPages();
                df.suspendSync();
                article.getCursor().setCaret(start + 1);
                break;

            default:
                break;
        }
    }

}
