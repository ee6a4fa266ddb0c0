package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * The dialog which displays document statistics
 */
public class StatsDialog extends JDialog {

    /**
     * Set only when the constructor gets a non-null frame; updateStats reads it again to find the
     * selected article.
     */
    private DocumentFrame model;

    /**
     * updateStats fills these counts. Article and selection counts stay 0 when no article is
     * selected. Selection counts also stay 0 when the article has no selection.
     */
    int articleCharacters = 0;
    int documentCharacters = 0;
    int selectionCharacters = 0;
    int articleLines = 0;
    int documentLines = 0;
    int selectionLines = 0;
    int articleParagraphs = 0;
    int documentParagraphs = 0;
    int selectionParagraphs = 0;
    int articleWords = 0;
    int documentWords = 0;
    int selectionWords = 0;

    /**
     * Constructor
     *
     * @param m The document model this panel will calculate statistics for
     */
    public StatsDialog(DocumentFrame m) {
        // The dialog is modal, so setVisible(true) below blocks until the dialog is closed.
        super(Main.getMainFrame(), Messages2.get("StatsPanel.Title"), true);
        // With a null frame the dialog is created but never filled or shown.
        if (m == null) {
            return;
        }

        model = m;
        Document2 doc = model.getDocument();
        // This must run before the panels are built, because the labels copy the counts once and
        // are never refreshed.
        updateStats(doc);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(buildCountsPanel(), BorderLayout.CENTER);
        getContentPane().add(buildButtonPanel(), BorderLayout.SOUTH);

        WindowListener wc = new StatsWindowCloser(this);
        addWindowListener(wc);

        // pack comes first so restoreBounds can replace the packed size with the size saved under
        // the key closeDialog uses.
        pack();

        Dialogs.restoreBounds((Component) this, "StatsPanel");
        setVisible(true);

    }

    /**
     * Construct a JPanel with a button for closing the dialog.
     * @return the panel with buttons to close the dialog.
     */
    private JPanel buildButtonPanel() {
        JButton okButton = new JButton(Messages2.get("Ok"));
        okButton.addActionListener(new StatsOkListener(this));

        // Column 4 is weighted to take all extra width, which keeps the OK button in column 5
        // against the right edge.
        int[] cols = new int[]{5, 0, 5, 0, 0, 7};
        int[] rows = new int[]{10, 0, 10};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints higc = new HIGConstraints();
        layout.setColumnWeight(4, 1);
        JPanel boxPane = new JPanel(layout);
        boxPane.add(okButton, higc.xy(5, 2));

        return boxPane;
    }

    /**
     * Builds the panel which holds the character count displays.
     * @return JPanel with char count displays
     */
    private JPanel buildCountsPanel() {
        // The selection, article and document panels are stacked in rows 2, 4 and 6, with 5-pixel
        // gaps between them.
        int[] cols = new int[]{5, 0, 5};
        int[] rows = new int[]{5, 0, 5, 0, 5, 0, 5};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints higc = new HIGConstraints();
        JPanel innerPane = new JPanel(layout);

        innerPane.add(buildSelectionPanel(), higc.xy(2, 2));
        innerPane.add(buildArticlePanel(), higc.xy(2, 4));
        innerPane.add(buildDocumentPanel(), higc.xy(2, 6));

        return innerPane;

    }

    /**
     * Builds the selection preview panel.
     * @return JPanel with selection interface
     */
    private JPanel buildSelectionPanel() {
        // Labels sit right-aligned in columns 2 and 6 and values left-aligned in columns 4 and 8.
        // Column 5 is a 15-pixel gap between the two pairs.
        int[] cols = new int[]{5, 0, 5, 0, 15, 0, 5, 0, 5};
        int[] rows = new int[]{5, 0, 0, 5};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints higc = new HIGConstraints();
        JPanel panel = new JPanel(layout);
        TitledBorder bord = new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("StatsPanel.Selection"));
        panel.setBorder(bord);
        panel.add(new JLabel(Messages2.get("StatsPanel.Characters") + " :"), higc.xy(2, 2, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Words") + " :"), higc.xy(2, 3, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Lines") + " :"), higc.xy(6, 2, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Paragraphs") + " :"), higc.xy(6, 3, "r"));
        // The values are turned into text here, so later changes to the counts never reach these
        // labels.
        panel.add(new JLabel(selectionCharacters + ""), higc.xy(4, 2, "l"));
        panel.add(new JLabel(selectionWords + ""), higc.xy(4, 3, "l"));
        panel.add(new JLabel(selectionLines + ""), higc.xy(8, 2, "l"));
        panel.add(new JLabel(selectionParagraphs + ""), higc.xy(8, 3, "l"));

        return panel;
    }

    /**
     * Builds the article preview panel.
     * @return JPanel with article values
     */
    private JPanel buildArticlePanel() {
        int[] cols = new int[]{5, 0, 5, 0, 15, 0, 5, 0, 5};
        int[] rows = new int[]{5, 0, 0, 5};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints higc = new HIGConstraints();
        JPanel panel = new JPanel(layout);
        TitledBorder bord = new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("StatsPanel.Article"));
        panel.setBorder(bord);
        panel.add(new JLabel(Messages2.get("StatsPanel.Characters") + " :"), higc.xy(2, 2, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Words") + " :"), higc.xy(2, 3, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Lines") + " :"), higc.xy(6, 2, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Paragraphs") + " :"), higc.xy(6, 3, "r"));
        panel.add(new JLabel(articleCharacters + ""), higc.xy(4, 2, "l"));
        panel.add(new JLabel(articleWords + ""), higc.xy(4, 3, "l"));
        panel.add(new JLabel(articleLines + ""), higc.xy(8, 2, "l"));
        panel.add(new JLabel(articleParagraphs + ""), higc.xy(8, 3, "l"));

        return panel;
    }

    /**
     * Builds the document character count panel.
     * @return JPanel with document total values
     */
    private JPanel buildDocumentPanel() {
        int[] cols = new int[]{5, 0, 5, 0, 15, 0, 5, 0, 5};
        int[] rows = new int[]{5, 0, 0, 5};
        HIGLayout layout = new HIGLayout(cols, rows);
        HIGConstraints higc = new HIGConstraints();
        JPanel panel = new JPanel(layout);
        TitledBorder bord = new TitledBorder(BorderFactory.createEtchedBorder(),
                Messages2.get("StatsPanel.Document"));
        panel.setBorder(bord);
        panel.add(new JLabel(Messages2.get("StatsPanel.Characters") + " :"), higc.xy(2, 2, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Words") + " :"), higc.xy(2, 3, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Lines") + " :"), higc.xy(6, 2, "r"));
        panel.add(new JLabel(Messages2.get("StatsPanel.Paragraphs") + " :"), higc.xy(6, 3, "r"));
        panel.add(new JLabel(documentCharacters + ""), higc.xy(4, 2, "l"));
        panel.add(new JLabel(documentWords + ""), higc.xy(4, 3, "l"));
        panel.add(new JLabel(documentLines + ""), higc.xy(8, 2, "l"));
        panel.add(new JLabel(documentParagraphs + ""), higc.xy(8, 3, "l"));

        return panel;
    }

    /**
     * Close the dialog gracefully, saving bounds.
     */
    public void closeDialog() {
        // Saves under the same "StatsPanel" key the constructor restores from. Both the OK button
        // and window closing end up here.
        Dialogs.saveBounds((Component) this, "StatsPanel");
        dispose();
    }

    /**
     * Update the statistics to the current values of the document and selection.
     *
     * @param doc The document we will be checking statistics on
     *
     */
    private void updateStats(Document2 doc) {
        // Each article adds at least 1 word, line and paragraph, so an empty article still counts
        // as one of each.
        ArrayList<Article> groups = doc.getArticles();
        for (int i = 0; i < groups.size(); i++) {
            Article gsi = groups.get(i);
            int len = gsi.getItemCount();

            documentCharacters += len;
            int[] counts = countStats(gsi);
            documentWords += Math.max(1, counts[0]);

            // scale the counted lines to the whole article when only part of it is laid out
            if (gsi.lineCount > 0) {
                // Multiplying before dividing keeps integer precision: 3 counted lines, 300 items
                // and lineCount 100 give 3 * 300 / 100 = 9.
                documentLines += Math.max(1, counts[1]) * gsi.getItemCount() / gsi.lineCount;
            } else {
                documentLines += Math.max(1, counts[1]);
            }
            documentParagraphs += Math.max(1, counts[2]);
        }

        // Article and selection counts come only from the selected article; without one they stay
        // 0.
        Article gs = model.getSelectedGroup();
        if (gs == null) {
            return;
        }

        articleCharacters = gs.getItemCount();
        int[] articleCounts = countStats(gs);
        articleWords = Math.max(1, articleCounts[0]);

        if (gs.lineCount > 0) {
            articleLines = Math.max(1, articleCounts[1]) * gs.getItemCount() / gs.lineCount;
        } else {
            articleLines = Math.max(1, articleCounts[1]);
        }

        articleParagraphs = Math.max(1, articleCounts[2]);

        if (!gs.hasSelection()) {
            return;
        }

        // The selection runs from start up to but not including end, so characters = end - start;
        // 10 to 25 gives 15.
        int start = gs.getCursor().getMin();
        int end = gs.getCursor().getMax();
        selectionCharacters = end - start;
        int[] selCounts = countStatsRange(gs, start, end);
        selectionWords = Math.max(1, selCounts[0]);
        // Unlike article lines, selection lines are not scaled by lineCount.
        selectionLines = Math.max(1, selCounts[1]);
        selectionParagraphs = Math.max(1, selCounts[2]);
    }

    /**
     * Counts the whole article, items 0 through getItemCount() - 1.
     */
    private int[] countStats(Article group) {
        return countStatsRange(group, 0, group.getItemCount());
    }

    /*
     * Word, line, and paragraph counting algorithm:
     * Iterate over all items in range
     *  Count a line for each flagged item below the article's line count
     *  On a line break that follows other items, count a paragraph,
     *    and also a word if it follows a character
     *  On a word character that follows a character, count a word
     */
    private int[] countStatsRange(Article group, int start, int end) {
        // The range includes start and excludes end. Returns {words, lines, paragraphs}. Items
        // after the last line break add no word or paragraph, and callers raise each 0 to 1.
        int words = 0;
        int lines = 0;
        int paragraphs = 0;

        // 0 if there was a character in the previous location
        // 1 if there was a word character in the previous location
        // 2 if there was a line break in the previous location, or at the start
        int prevLoc = 2;

        // Example, with W an item isWordCharacter accepts and B a line break: x y W z B gives 2
        // words and 1 paragraph. A W or B right after B adds nothing, so blank lines are not
        // counted as paragraphs.
        for (int i = start; i < end; i++) {
            // lineCount is compared with the absolute index i, not i - start, so items at or past
            // lineCount never add a line.
            Element2 ci = group.getItem(i);

            // count lines
            if (ci.isFlagOne() && i < group.lineCount) {
                lines++;
            }

            // count words and paragraphs
            if (CharClass.isSeparator(ci.getType())) {
                if (prevLoc == 0) {
                    words++;
                    paragraphs++;
                } else if (prevLoc == 1) {
                    paragraphs++;
                }

                prevLoc = 2;
            } else if (CharClass.isWordType(ci.getType())) {
                if (prevLoc == 0) {
                    words++;
                }

                prevLoc = 1;
            } else {
                prevLoc = 0;
            }

        }

        return new int[]{words, lines, paragraphs};
    }
}
