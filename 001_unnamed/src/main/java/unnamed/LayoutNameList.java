package unnamed;

/**
 * The layout modes offered by the layout menu: 0 one page per row, 1 all pages in one row, n
 * pages per row from 2 on. LayoutAction reads the mode from the item label.
 */
public class LayoutNameList {

    public static String[] layoutNames = {"0", "1", "2", "3", "4"};
}
