package unnamed;

import org.apache.fop.layout.hyphenation.HyphenationException;
import org.apache.fop.layout.hyphenation.HyphenationTree;

/**
 * The hyphenation patterns of one language, read from a pattern file into the ternary search tree
 * of the FOP hyphenation package. The node arrays are offered under the names TernaryTreeIterator
 * reads: kind is the split char of a node (0 ends a key, 0xFFFF ends it in the string pool), equal
 * the low branch, splitChar the equal branch and sibling the high branch.
 */
public class TernaryTree extends HyphenationTree {

    char root;
    char[] kind;
    char[] splitChar;
    char[] equal;
    char[] sibling;
    String strings;

    public TernaryTree(String patternFile) throws HyphenationException {
        loadPatterns(patternFile);
        root = super.root;
        kind = sc;
        splitChar = eq;
        equal = lo;
        sibling = hi;
        strings = new String(kv.getArray(), 0, kv.length());
    }
}
