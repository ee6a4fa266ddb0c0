/*
 * Searches an Article's text for a string in fixed-size chunks and selects each match through the
 * Article's cursor. A match is replaced by cutting that selection and inserting the replacement.
 * Each search builds a new BoyerMooreMatcher.
 */
package unnamed;

public class TextFinder
{
    private static int chunkSize = 2048;
    private Article text;
    private boolean ignoreCase;

    public TextFinder(Article text, boolean ignoreCase) {
        this.text = text;
        this.ignoreCase = ignoreCase;
    }

    public int find(String stext) {
        return this.findFrom(stext, 0);
    }

    public int findFrom(String stext, int from) {
        final PatternMatcher pm = new BoyerMooreMatcher(stext, this.ignoreCase);
        // chunks overlap by the length of the searched text
        for (char[] chars = this.text.getCharsRange(from, TextFinder.chunkSize); chars != null; 
        		chars = this.text.getCharsRange(from, TextFinder.chunkSize)) {
            final int[] indices = pm.search(chars);
            if (indices != null) {
                this.select(from + indices[0], from + indices[1]);
                // Returns the match end in text coordinates, not its start.
                return from + indices[1];
            }
            // Example: with a 5-char search text, the chunk after the one at 0 starts at 2043, so
            // a match crossing 2048 lies whole in the next chunk.
            from = from + TextFinder.chunkSize - stext.length();
        }
        return -1;
    }

    public int replaceIfEqual(String find, String replace, int start, int end) {
        final char[] chars = this.text.getCharsRange(start, end - start);
        if (chars != null) {
            // Besides the equality test, this relies on the cursor selection covering start to
            // end, because cutSelection removes whatever is selected.
            final int n = (this.ignoreCase ? find.compareToIgnoreCase(new String(chars)) : find.compareTo(new String(chars)));
            if (n == 0) {
                this.text.cutSelection();
                this.text.insertText(replace);
                this.text.updateLineCount();
                return this.findFrom(find, start + replace.length());
            }
        }
        return this.findFrom(find, start);
    }

    public int replaceAll(String find, String replace) {
        int count = 0;
        int from;
        int n = 0;
        while ((from = this.findFrom(find, n)) != -1) {
            ++count;
            this.text.cutSelection();
            this.text.insertText(replace);
            // Resumes right after the inserted text: a match of "abc" ending at 13 and replaced by
            // "xy" gives 12.
            n = from - find.length() + replace.length();
        }
        // The line count is updated once, after all replacements.
        this.text.updateLineCount();
        return count;
    }

    protected void select(int from, int to) {
        final TextSelection cursor = this.text.getCursor();
        cursor.setEnd(from);
        cursor.setStart(to);
    }
}
