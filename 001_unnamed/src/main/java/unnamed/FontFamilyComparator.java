/*
 * Orders fonts by family name, then by numeric style, so one family's PLAIN, BOLD, ITALIC and
 * BOLD|ITALIC faces follow in that order.
 */
package unnamed;

import java.awt.Font;
import java.util.Comparator;

final class FontFamilyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        Font f1 = (Font) o1;
        Font f2 = (Font) o2;

        int comp = f1.getFamily().compareTo(f2.getFamily());
        if (comp == 0) {
            comp = f1.getStyle() - f2.getStyle();
        }
        return comp;
    }
}
