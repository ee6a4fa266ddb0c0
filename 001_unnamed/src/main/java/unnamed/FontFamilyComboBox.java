/*
 * Combo box of installed font family names, drawn with FontNameRenderer. It is editable and shows
 * 12 rows on the desktop; in touch mode it is read-only and shows 18 rows.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;

public class FontFamilyComboBox extends JComboBox {

    /**
     * Computed once when the class loads and shared by every instance; a later change to
     * Display.LogicalFonts does not reach this array.
     */
    public static String[] fontFamilies = listFontFamilies();

    public FontFamilyComboBox() {
        this(null);
    }

    public FontFamilyComboBox(String actionName) {
        super(fontFamilies);

        setRenderer(new FontNameRenderer());
        setEditable(!AppInfo.isTouchMode());
        setMaximumRowCount(AppInfo.isTouchMode() ? 18 : 12);

        if (actionName != null) {
            setAction(Main.getApp().getActionManager().getAction(actionName));
        }
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public static String[] listFontFamilies() {
        String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        // Unless that preference is true, Java's five logical families are dropped. out is sized
        // for the worst case and only the first cnt names are copied, so 100 names including all
        // five give 95.
        if (!Preferences.getBoolean("Display.LogicalFonts", false)) {
            String[] out = new String[families.length];
            int cnt = 0;
            for (int i = 0; i < families.length; i++) {
                String name = families[i];
                if (!"Serif".equals(name) && !"SansSerif".equals(name) && !"Monospaced".equals(name) && !"Dialog".equals(name) && !"DialogInput".equals(name))
                    out[(cnt++)] = name;
            }
            families = new String[cnt];
            System.arraycopy(out, 0, families, 0, cnt);
        }
        return families;
    }

}
