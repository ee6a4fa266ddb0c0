/*
 * Finds a pattern in text, returning match bounds, or null when absent.
 */
package unnamed;

public interface PatternMatcher
{
    public int[] search(char[] text);
}
