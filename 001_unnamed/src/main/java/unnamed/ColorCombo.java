/*
 * Shows palette colours in a combo and keeps every selected colour in its item list. Items are
 * copied from the palette once at construction, so later palette changes do not show here.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import com.cytenia.edoc.MainApp;

/**
 * A combo of the palette colours, each drawn as a swatch with its name. A press opens the palette
 * dialog; a plain Color that is selected is turned into a ColorValue and added to the list.
 */
public class ColorCombo extends JComboBox {

    final DefaultSwatches palette;

    public ColorCombo() {
        this(MainApp.getPreferenceStore());
    }

    public ColorCombo(DefaultSwatches palette) {
        super(palette.getColors().toArray());
        this.palette = palette;
        setRenderer(new SwatchRenderer());
        addMouseListener(new ChooserMouseAdapter(this));
    }

    @Override
    public void setSelectedItem(Object item) {
        // Wrapping first lets a plain Color compare and display like a swatch.
        if (item instanceof Color && !(item instanceof ColorValue)) {
            item = new ColorValue((Color) item);
        }
        if (item != null) {
            int i = 0;
            // Equality is Color's RGB-and-alpha comparison, so selecting new Color(255,0,0) finds
            // the Red swatch and selects that existing item, keeping its name; an unmatched colour
            // is appended. A null item skips the search and clears the selection.
            while (i < getItemCount() && !item.equals(getItemAt(i))) {
                i++;
            }
            if (i == getItemCount()) {
                addItem(item);
            } else {
                item = getItemAt(i);
            }
        }
        super.setSelectedItem(item);
    }

    /**
     * One renderer is also the icon of every label it configures, and paintIcon uses the colour of
     * the cell configured last. Values that are not ColorValue keep the default text and get no
     * icon.
     */
    static class SwatchRenderer extends DefaultListCellRenderer implements Icon {
        private Color color;

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof ColorValue) {
                color = (ColorValue) value;
                label.setText(((ColorValue) value).getName());
                label.setIcon(this);
            }
            return label;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.BLACK);
            // A 12-pixel black square with the colour filled 1 pixel inside, leaving a black
            // frame.
            g.fillRect(x, y, 12, 12);
            g.setColor(color);
            g.fillRect(x + 1, y + 1, 10, 10);
        }

        public int getIconWidth() {
            return 12;
        }

        public int getIconHeight() {
            return 12;
        }
    }
}
