/*
 * Draws each font-name list entry as the name plus a sample rendered in that font. Fonts are held
 * in a static map shared by every renderer, keyed by name. Each font is therefore built once, at
 * the style of the renderer that first meets it and one point larger than that renderer's font.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FontNameRenderer extends FontSamplePanel implements ListCellRenderer {

    private static Map fontCache = new HashMap();

    public FontNameRenderer() {
        super();
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // A focused cell uses the selection colours even when it is not selected.
        if ((cellHasFocus) || (isSelected))  {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        // A value that is not a String leaves the previous name and sample on this reused
        // component.
        if (value instanceof String) {
            String fontName = (String) value;
            Font font = (Font) fontCache.get(fontName);
            if (font == null) {
                font = new Font(fontName, getFont().getStyle(), getFont().getSize() + 1);
                fontCache.put(fontName, font);
            }
            showFontSample(font);
            setNameText(fontName);
        }

        return this;
    }
}
