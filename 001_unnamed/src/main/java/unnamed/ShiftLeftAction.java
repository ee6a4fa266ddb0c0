package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;

public class ShiftLeftAction extends ResourceAction {


    public ShiftLeftAction() {
        super("ShiftLeft");
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        shiftLeft();
        Main.getMainFrame().refreshAllDocuments();
    }


    /**
     * Moves each paragraph touched by the selection one step to the left, snapping its left margin
     * to a grid of steps of twice size. Only mode 1 does anything. The selection is extended to
     * the end of its last paragraph, and every paragraph's new margin and tab stops are applied
     * with undo inside one transaction.
     */
    public void shiftLeft() {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if (df == null) return;

        Article article = null;

        switch (Main.getMainFrame().getMode()) {

            case 1:
                article = df.getSelectedGroup();
                if (article == null) return;
                ArrayList tabStops;
                double size = 14.173228740692139;
                double additional = size + size;
                int start, end;
                int state = 0;
                Element2 firstItem, item;
                HashMap attrs = new HashMap();

                df.getDocument().getUndoManager().beginTransaction();
                start = article.getCursor().getMin();
                // end begins at the last selected item. The loop that follows pushes it to one
                // past the next separator, or to the article's last item.
                end = article.getCursor().getMax() - 1;
                article.getItem(end);

                while (end < article.getItemCount() - 1 && !CharClass.isSeparator(article.getItem(end++).getType())) ;

                // The item before start primes firstItem, so the first iteration can tell whether
                // start begins a paragraph.
                item = article.getItem(Math.max(0, start - 1));

                int i;
                for (i = start; i < end; i++) {
                    firstItem = item;
                    item = article.getItem(i);

                    switch (state) {
                        case 0:
                            if (CharClass.isSeparator(firstItem.getType()) || i == 0) {
                                start = i;
                                // max is the current margin minus half a step. min starts at the
                                // negated space before (at least 0) and climbs in whole steps
                                // while it stays at or below max. For example, with a margin of 60
                                // and space before of 0: max is about 45.83, min goes from 0 to
                                // about 28.35 and stops, giving the new margin.
                                double max = item.getStyle().getMarginLeft() - additional / 2;
                                double min = Math.max(0, -item.getStyle().getSpaceBefore());
                                while (min + additional <= max) min += additional;
                                tabStops = new ArrayList(1);
                                // A margin of 0 gets no tab stop, so the paragraph is left with an
                                // empty tab list.
                                if (min > 0) tabStops.add(new Spacing(0, min));
                                attrs.put("tabulation", tabStops);
                                attrs.put("margin-left", new Double(min));
                                state = 1;
                                // the same item is examined again in state 1
                                i--;
                            }
                            break;

                        case 1:
                            // State 1 runs until the paragraph's separator, then applies the
                            // margin and tab stops from start through that separator.
                            if (CharClass.isSeparator(item.getType())) {
                                article.applyAttributesWithUndo(attrs, start, i + 1);
                                state = 0;
                            }
                    }
                }
                // A final paragraph without a separator before end is applied here, up to i + 1,
                // where i equals end.
                if (state == 1) article.applyAttributesWithUndo(attrs, start, i + 1);
                df.getDocument().getUndoManager().commitTransaction();
                df.getDocument().refreshPendingPages();
                df.suspendSync();
                break;

            default:
                break;
        }
    }

}
