package unnamed;

/**
 * Sorts characters into the classes the text items are built from. Classes from 50 up are
 * layout marks that the files hold as elements, not as text.
 */
public class CharClass {

    public static int classify(char c) {
        switch (c) {
            case ' ':       return 1;
            case '\u00a0':  return 2;
            case '-':       return 6;
            case '\u0014':  return 20;
            case '\u0015':  return 30;
            case '\t':      return 51;
            case '\n':
            case '\r':      return 52;
            case '\f':      return 53;
            case '\u0013':  return 55;
            case '\u0016':  return 60;
            case '\u0017':  return 61;
            case '\u0018':  return 62;
            case '\u0019':  return 63;
            default:        return Character.isLetterOrDigit(c) ? 3 : 4;
        }
    }

    /**
     * Paragraph and box breaks.
     */
    public static boolean isSeparator(int type) {
        return type == 52 || type == 53;
    }

    /**
     * Blanks that end a word (StatsDialog counts a word at each one that follows a character).
     */
    public static boolean isWordType(int type) {
        return type == 1 || type == 2;
    }

    public static boolean isTabStop(int type) {
        return type == 51;
    }
}
