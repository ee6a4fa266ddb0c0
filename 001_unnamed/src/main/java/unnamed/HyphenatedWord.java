/*
 * Pairs a word with cut offsets and prints it with a hyphen at each one. toString needs the
 * offsets ascending and within the word, or substring throws. For example, "example" with {2,4}
 * prints "ex-am-ple".
 */
package unnamed;

public class HyphenatedWord {

    int[] hyphenPositions;
    String word;
    int positionCount;

    HyphenatedWord(String word, int[] hyphenPositions) {
        this.word = word;
        this.hyphenPositions = hyphenPositions;
        this.positionCount = hyphenPositions.length;
    }

    public int[] getHyphenPositions() {
        return this.hyphenPositions;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        int start = 0;

        for (int i = 0; i < this.positionCount; i++) {
            buffer.append(this.word.substring(start, this.hyphenPositions[i]) + "-");
            start = this.hyphenPositions[i];
        }

        buffer.append(this.word.substring(start));

        return buffer.toString();
    }
}
