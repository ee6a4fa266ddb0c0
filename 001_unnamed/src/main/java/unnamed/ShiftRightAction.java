/*
 * Indents each paragraph touched by the selection in the selected article; it acts only in
 * main-frame mode 1. For each paragraph start, it derives a left margin above the current one and
 * applies it together with a matching tabulation entry. All edits share one undo transaction,
 * after which pending pages are refreshed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;

public class ShiftRightAction extends ResourceAction {

    public ShiftRightAction() {
        super("ShiftRight");
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        applyTabulation();
        Main.getMainFrame().applyToActiveDocument();
    }

    public void applyTabulation() {

        DocumentFrame doc = Main.getMainFrame().getActiveDocument();
        if (doc == null) {
            return;
        }

        // Local final constants, so they are constant expressions and can serve as case labels in
        // the switch below.
        final int SEARCH_BEGINNING = 0;
        final int APPLY_TABULATION = 1;

        switch (Main.getMainFrame().getMode()) {
        case 1: {
            Article article = doc.getSelectedGroup();
            if (article != null) {
                // half a centimetre, in points
                double tabWidth = 14.173228740692139;
                double dh = tabWidth + tabWidth;

                HashMap attMap = new HashMap();
                doc.getDocument().getUndoManager().beginTransaction();
                int currentPos = article.getCursor().getMin();
                int to = article.getCursor().getMax() - 1;
                int state = SEARCH_BEGINNING;
                int from = currentPos;
                article.getItem(to);
                // extend the range up to the next separator
                while (to < (article.getItemCount() - 1) && !CharClass.isSeparator(article.getItem(to++).getType())) {
                }

                // After the loop, to is one past the first separator at or after max-1, because
                // the post-increment also runs on the separator; it is count-1 if none is found.
                // Example: max 5 with a separator at 5 gives 6. it starts on the item before the
                // selection, so the first prevIt shows whether the selection begins a paragraph.
                Element2 it = article.getItem(Math.max(0, currentPos - 1));
                while (currentPos < to) {
                    Element2 prevIt = it;
                    it = article.getItem(currentPos);
                    switch (state) {
                    case SEARCH_BEGINNING:
                        // Only a paragraph start is processed: the previous item is a separator,
                        // or this is item 0.
                        if (!CharClass.isSeparator(prevIt.getType()) && currentPos != 0) {
                            currentPos++;
                            break;
                        }
                        // currentPos is not advanced here, so the next pass reads this same item
                        // in APPLY_TABULATION.
                        from = currentPos;
                        double width = it.getStyle().getMarginLeft();
                        double mod = Math.max(0.0, -it.getStyle().getSpaceBefore());
                        double tab = dh + mod;
                        // Example: with margin-left 30 and space-before 0, tab starts near 28.35,
                        // which is not above 30, so it steps to about 56.69.
                        while (tab <= width)
                            tab += dh;
                        ArrayList size2 = new ArrayList(1);
                        size2.add(new Spacing(0, tab));
                        attMap.put("tabulation", size2);

                        attMap.put("margin-left", new Double(tab));
                        state = APPLY_TABULATION;
                        break;
                    case APPLY_TABULATION:
                        if (CharClass.isSeparator(it.getType())) {
                            // Applies from the paragraph start through its separator; attMap is
                            // refilled at each paragraph start before it is applied.
                            article.applyAttributesWithUndo(attMap, from, currentPos + 1);
                            state = SEARCH_BEGINNING;
                        }
                        currentPos++;
                        break;
                    }
                }
                // Covers a final paragraph whose separator lies outside the scanned range.
                if (state == APPLY_TABULATION) {
                    article.applyAttributesWithUndo(attMap, from, currentPos + 1);
                }

                doc.getDocument().getUndoManager().commitTransaction();
                doc.getDocument().refreshPendingPages();
                doc.suspendSync();

            }
            break;
        }
        }

    }

}
