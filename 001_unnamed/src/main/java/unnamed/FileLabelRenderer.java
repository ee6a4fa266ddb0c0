/*
 * Renders a File list entry as a folder icon with its caption underneath. The caption is chosen by
 * checking the semicolon-separated directory lists in Preferences in a fixed order: CDROM, then
 * USB key, then memory card. The first match gives the type label plus the directory's 1-based
 * position in its list. A file found in none of the lists shows its plain name.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FileLabelRenderer extends JLabel implements ListCellRenderer {

    private Font smallFont;

    public FileLabelRenderer() {

        smallFont = getFont().deriveFont(11.0f);
        setOpaque(true);
        setHorizontalAlignment(CENTER);
        setVerticalTextPosition(BOTTOM);
        setHorizontalTextPosition(CENTER);
        setFont(smallFont);
        setIcon(Preferences.getIcon("Folder.ico"));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * Compares each entry through File.equals, so entries must match the file's abstract path
     * exactly. For example, the list "D:\;E:\" with file E:\ and desc "CDROM" gives "CDROM (2)".
     * When nothing matches it returns null so the caller tries the next list.
     */
    private String describeIfListed(File file, String list, String desc) {

        String[] paths = list.split(";");

        for (int i = 0; i < paths.length; i++) {

            File dir = new File(paths[i]);
            if (dir.equals(file)) {
                return desc + " (" + (i + 1) + ")";
            }
        }

        return null;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        String s = null;
        File file = (File) value;

        s = describeIfListed(file, Preferences.getString("Directory.Images.Cdrom"), "CDROM");

        if (s == null) {
            s = describeIfListed(file, Preferences.getString("Directory.Images.Usb"), "Clef USB");
        }

        if (s == null) {
            s = describeIfListed(file, Preferences.getString("Directory.Images.Pcmcia"), "Carte mémoire");
        }

        if (s == null) {
            s = file.getName();
        }

        // One label instance is reused for every cell, so text and colours are reset on each call.
        setText(s);

        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        return this;
    }
}
