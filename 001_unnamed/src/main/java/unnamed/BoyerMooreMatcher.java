/*
 * Finds the first occurrence of a fixed pattern in a char array with the Boyer-Moore method. The
 * constructor uppercases the pattern once when case is ignored and builds both shift tables.
 * searchFrom compares right to left and, on a mismatch, moves ahead by the larger of the two
 * shifts.
 */
package unnamed;

public class BoyerMooreMatcher implements PatternMatcher
{
    private char[] pattern;
    private boolean ignoreCase;
    /**
     * Chars that share a low byte share one slot. That slot holds the rightmost pattern index
     * among them, and slots never set stay 0.
     */
    private int[] badCharShift;
    private int[] goodSuffixShift;

    public BoyerMooreMatcher(String pattern, boolean ignoreCase) {
        this.badCharShift = new int[256];
        this.ignoreCase = ignoreCase;
        if (ignoreCase) {
            this.pattern = pattern.toCharArray();
            for (int i = 0; i < this.pattern.length; ++i) {
                this.pattern[i] = Character.toUpperCase(this.pattern[i]);
            }
        } else {
            this.pattern = pattern.toCharArray();
        }
        this.buildTables(this.pattern);
    }

    // Builds the bad-character table (keyed by the low byte) and the good-suffix shift table
    private void buildTables(char[] ch) {
        final int n = ch.length;
        int k;
        for (k = 0; k < n; ++k) {
            this.badCharShift[ch[k] & '\u00ff'] = k;
        }
        k = n + 1;
        this.goodSuffixShift = new int[k];
        final int suffix[] = new int[k];
        int j = k;
        suffix[n] = j;
        for (int i = n; i > 0; --i) {
            while (j <= n && ch[i - 1] != ch[j - 1]) {
                if (this.goodSuffixShift[j] == 0) {
                    this.goodSuffixShift[j] = j - i;
                }
                j = suffix[j];
            }
            j--;
            suffix[i - 1] = j;
        }
        // Entry j of goodSuffixShift ends as the shift for a mismatch at pattern index j. This
        // loop moves each value down one slot, reading it before it is overwritten.
        j = suffix[0];
        for (int i = 0; i <= n; ++i) {
            if (i > 0) {
                this.goodSuffixShift[i - 1] = ((this.goodSuffixShift[i] == 0) ? j : this.goodSuffixShift[i]);
            }
            if (i == j) {
                j = suffix[j];
            }
        }
    }

    @Override
    public int[] search(char[] chars) {
        final int i = this.searchFrom(chars, 0, chars.length);
        return (i == -1) ? null : new int[] { i, i + this.pattern.length };
    }

    public int searchFrom(char[] chars, int from, int to) {
        // Last start at which the pattern still fits before to. An empty pattern matches at from
        // at once.
        int n = to - this.pattern.length;
        outer:
        while (from <= n) {
            for (int j = this.pattern.length - 1; j >= 0; --j) {
                final int xj = from + j;
                char ch = this.ignoreCase ? Character.toUpperCase(chars[xj]) : chars[xj];
                if (ch != this.pattern[j]) {
                    // Example, "ABC" in "XXABC": the test at index 2 sees 'A', so k = 2 - 0 = 2,
                    // which beats the good-suffix shift of 1. from becomes 2, the next pass
                    // matches, and search returns {2, 5}.
                    final int k = j - this.badCharShift[ch & '\u00ff'];
                    from += ((k > this.goodSuffixShift[j]) ? k : this.goodSuffixShift[j]);
                    continue outer;
                }
            }
            return from;
        }
        return -1;
    }
}
